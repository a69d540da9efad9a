/*
 * Shows a list of category names chosen by an integer type: 0 gives two entries and 1 gives three.
 * The one-argument constructor stores the type in the arguments bundle and onCreate reads it back,
 * so it survives recreation. onCreateView then picks the array, and initView attaches an adapter
 * that reads the shared data field for its count, items and row text. Row views are recycled
 * through a tag that holds their TextView.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnera.mobile.woke.wokeCommon.R;

public class SelectCategotyFragment extends Fragment {
    private ListView release_lv;
    private View view;
    private String[] data;
    private ListViewAdapter adapter;
    private int type;

    /**
     * The system recreates the fragment through this constructor; type then comes back from the
     * arguments in onCreate.
     */
    public SelectCategotyFragment() {
    }

    /**
     * Arguments are set here, before the fragment is attached, so that onCreate can restore type
     * when the system rebuilds the fragment.
     */
    public SelectCategotyFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    private void initView() {
        release_lv = (ListView) view.findViewById(R.id.release_lv);
        adapter = new ListViewAdapter();
        release_lv.setAdapter(adapter);
        release_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflating with a null parent means the root ignores the container's layout parameters.
        view = inflater.inflate(R.layout.select_category, null);
        switch (type) {
            case 0:
                data = new String[]{"网站定制开发", "行业网站开发"};
                break;
            case 1:
                data = new String[]{"Android开发", "IOS开发", "WP开发"};
                break;
        }

        // initView has to run after data is chosen, because the adapter reads data as soon as the
        // list asks for its count.
        initView();
        return view;
    }

    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, since the items are a plain array.
            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent) {
            ListViewHolder holder;
            // A recycled row already carries its holder in its tag, so findViewById runs once per
            // newly inflated row rather than on every bind.
            if (convertView != null) {
                holder = (ListViewHolder) convertView.getTag();
            } else {
                holder = new ListViewHolder();
                convertView = View.inflate(getActivity(), R.layout.select_category_item, null);
                holder.framelayout_tv = (TextView) convertView.findViewById(R.id.framelayout_tv);
                convertView.setTag(holder);
            }
            holder.framelayout_tv.setText(data[position]);
            return convertView;
        }

    }

    /**
     * Holds the row's TextView so that recycled rows can skip the lookup.
     */
    class ListViewHolder {
        TextView framelayout_tv;
    }
}
