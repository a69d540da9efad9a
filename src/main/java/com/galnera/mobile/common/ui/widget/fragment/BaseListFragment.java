/*
 * List fragment with back navigation that shows a ListView inside a network-state view and loads
 * its items through a subclass callback. initView finds the views and wraps the net view with
 * default no-data and no-network panels whose retry calls onClick. It then installs the subclass
 * adapter and item listener and calls load. load shows progress and posts loadRunnable after 500
 * ms; the runnable shows the no-network panel or calls loadData with this fragment as the
 * callback. onSuccess stores the list and sends message 1000 so the handler fills the adapter on
 * the handler's thread. onError changes the net view directly on the calling thread.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.util.PhoneModelUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseBackFragment implements EmptyDataBean.RetryClickListen, CallBack<T> {

    private RelativeLayout base_list_rl;
    private ListView base_listview;
    private RelativeLayout base_top_rl;
    private TextView base_top_text;
    private RelativeLayout bottom_view;

    private BaseNetView baseNetView;
    private ArrayAdapter<T> arrayAdapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    private List<T> list;

    private Handler handler;

    public RelativeLayout getBase_list_rl() {
        return base_list_rl;
    }

    public ListView getBase_listview() {
        return base_listview;
    }

    public RelativeLayout getBase_top_rl() {
        return base_top_rl;
    }

    public TextView getBase_top_text() {
        return base_top_text;
    }

    public RelativeLayout getBottom_view() {
        return bottom_view;
    }

    @Override
    public View initContentView() {

        return View.inflate(getContext(), R.layout.activity_base_list_layout, null);

    }

    @Override
    protected void initView(View contentView) {
        // The handler is created with no looper argument, so it binds to the thread running
        // initView. It must exist before load runs below.
        handler = new MyHandler<T>(new WeakReference<BaseListFragment<T>>(this));

        base_top_text = (TextView) contentView.findViewById(R.id.base_top_text);
        base_listview = (ListView) contentView.findViewById(R.id.base_listview);
        base_list_rl = (RelativeLayout) contentView.findViewById(R.id.base_list_rl);
        bottom_view = (RelativeLayout) contentView.findViewById(R.id.bottom_view);
        base_top_rl = (RelativeLayout) contentView.findViewById(R.id.base_top_rl);

        // Both default panels take this fragment as their retry listener, so a retry reaches
        // onClick and then load.
        baseNetView = BaseNetViewUtils.InitNetView(getActivity(), contentView.findViewById(R.id.base_net_view), BaseNetViewUtils.getDefaultNoData(this), BaseNetViewUtils.getDefaultNoNet(this));


        arrayAdapter = setAdapter();
        onItemClickListener = setOnItemClickListener();
        // A null adapter leaves the list empty, and setData then ignores every result.
        if (arrayAdapter != null) {
            base_listview.setAdapter(arrayAdapter);
        }
        if (onItemClickListener != null) {
            base_listview.setOnItemClickListener(onItemClickListener);
        }
        load();
    }

    public void load() {

        baseNetView.showProgress();
        // Removing any pending run first means rapid repeated calls, such as several retries
        // within 500 ms, produce a single load, 500 ms after the last call.
        handler.removeCallbacks(loadRunnable);
        handler.postDelayed(loadRunnable, 500);

    }

    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!PhoneModelUtils.getInstance(getContext()).hasNetWork(getContext())) {
                baseNetView.showNoNetView();
            } else {
                // The subclass may report from any thread: onSuccess hands the result to the
                // handler, while onError updates the net view directly.
                loadData(BaseListFragment.this);
            }
        }
    };

    /**
     * 加载数据
     *
     * @param callBack
     */
    public abstract void loadData(CallBack<T> callBack);

    public abstract ArrayAdapter<T> setAdapter();

    public abstract AdapterView.OnItemClickListener setOnItemClickListener();


    @Override
    public void onClick() {
        load();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Cancels a pending delayed load so loadRunnable does not run against a destroyed
            // view.
            handler.removeCallbacks(loadRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onSuccess(List<T> list) {
        // A second onSuccess before the first message is handled overwrites this field, so both
        // messages then render the newer list.
        this.list = list;

        handler.sendEmptyMessage(1000);
    }


    @Override
    public void onError() {
        baseNetView.showNoDataView();

    }

    /**
     * Replaces the whole adapter content. A null list or a null adapter leaves it unchanged.
     */
    public void setData(List<T> list) {
        if (list != null && arrayAdapter != null) {
            arrayAdapter.clear();
            arrayAdapter.addAll(list);
            arrayAdapter.notifyDataSetChanged();

        }
    }

    /**
     * handleMessage reads the outer fragment's list and baseNetView fields directly. The weak
     * reference serves only as a null check before doing so.
     */
    private class MyHandler<T> extends Handler {


        private WeakReference<BaseListFragment<T>> contextWeakReference;

        public MyHandler(WeakReference<BaseListFragment<T>> baseListFragmentWeakReference) {
            this.contextWeakReference = baseListFragmentWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (contextWeakReference.get() != null) {
                switch (msg.what) {

                    case 1000:

                        // A null or zero-size result shows the no-data panel. For example, three
                        // items are copied into the adapter and the progress state is completed.
                        if (list != null && list.size() > 0) {

                            setData(list);
                            baseNetView.loadComplete();
                        } else {
                            baseNetView.showNoDataView();
                        }

                        break;
                }
            }

        }
    }


}
