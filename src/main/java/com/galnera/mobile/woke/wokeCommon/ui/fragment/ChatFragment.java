/*
 * Chat list screen. The base list fragment asks setAdapter for a MessageAdapter and loadData for
 * the rows, which here are five fixed MessageTopObj entries delivered at once through
 * callBack.onSuccess. The base class's top text view is hidden after the base initView has run.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.fragment.BaseTitleListFragment;
import com.galnera.mobile.woke.wokeCommon.entity.MessageTopObj;
import com.galnera.mobile.woke.wokeCommon.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */
public class ChatFragment extends BaseTitleListFragment<MessageTopObj> {

    @Override
    protected void initView(View view) {
        super.initView(view);
        getBase_top_text().setVisibility(View.GONE);
    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener() {
        // No row click listener is supplied.
        return null;
    }

    @Override
    public ArrayAdapter setAdapter() {
        return new MessageAdapter(getActivity());
    }

    @Override
    public String initTitle(TextView getTop_title) {
        return "聊天";
    }

    @Override
    public String initRightView(TextView getTop_right) {
        return null;
    }

    @Override
    public void loadData(CallBack<MessageTopObj> callBack) {
        // Nothing is fetched: the list is built in place and handed over synchronously, so the
        // callback runs before loadData returns.
        List<MessageTopObj> messageTopObjList = new ArrayList<>();
        messageTopObjList.add(new MessageTopObj("用户名称", "今天", "你好，在吗？"));
        messageTopObjList.add(new MessageTopObj("用户名称1", "今天", "你好，在吗？"));
        messageTopObjList.add(new MessageTopObj("用户名称2", "今天", "你好，在吗？"));
        messageTopObjList.add(new MessageTopObj("用户名称3", "今天", "你好，在吗？"));
        messageTopObjList.add(new MessageTopObj("用户名称4", "今天", "你好，在吗？"));
        callBack.onSuccess(messageTopObjList);
    }

}
