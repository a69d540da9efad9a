/*
 * Shows a titled list of message categories built from two fixed MessageTopObj entries, which
 * loadData hands to the base list fragment and MessageAdapter draws. Tapping row 0 or row 1 opens
 * the first or second activity class given to the constructor, so the row order in loadData must
 * match that pair.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.fragment.BaseTitleListFragment;
import com.galnera.mobile.woke.wokeCommon.entity.MessageTopObj;
import com.galnera.mobile.woke.wokeCommon.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseTitleListFragment<MessageTopObj> {
    private Class<?> firstActivityClass;
    private Class<?> secondActivityClass;

    public MessageFragment(Class<?> firstActivityClass, Class<?> secondActivityClass) {
        this.firstActivityClass = firstActivityClass;
        this.secondActivityClass = secondActivityClass;
    }

    @Override
    public String initTitle(TextView title) {
        return "消息";
    }

    @Override
    public String initRightView(TextView rightView) {
        // No right-hand label text is supplied.
        return null;
    }

    @Override
    public void loadData(CallBack callBack) {
        List<MessageTopObj> messageTopObjslist = new ArrayList<>();
        messageTopObjslist.add(new MessageTopObj("交易通知", "2017-9-7", " "));
        messageTopObjslist.add(new MessageTopObj("系统通知", "2017-9-7", "您好   一会就韩剧一会四"));
        // The list goes straight to the callback with no network request, so onSuccess runs before
        // loadData returns.
        callBack.onSuccess(messageTopObjslist);
    }

    @Override
    public ArrayAdapter setAdapter() {
        return new MessageAdapter(getActivity());
    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("message", "onItemClick: >>>");
                // Rows are matched by position alone; any row past index 1 opens nothing.
                if (i == 0) {
                    ActivityUtils.startActivity(getActivity(), firstActivityClass);
                }
                if (i == 1) {
                    ActivityUtils.startActivity(getActivity(), secondActivityClass);
                }
            }
        };
    }

    @Override
    protected void initView(View view) {
        // The base setup runs first so its header and list views exist before they are hidden and
        // restyled.
        super.initView(view);
        getBase_top_text().setVisibility(View.GONE);
        getBase_listview().setDividerHeight(0);
    }

}
