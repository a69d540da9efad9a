/*
 * Shows a consult list from fixed local data rather than a request. loadData hands five identical
 * ConsultItemInfo entries from data() straight to the list callback, and no click listener is
 * supplied.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.activity.BaseListActivity;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.ui.RedPacket.ConsultAdapter;
import com.mobile.colorful.woke.employer.ui.RedPacket.ConsultItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsultActivity extends BaseListActivity<ConsultItemInfo> {
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public String initRightView(TextView rightTextView) {
        return null;
    }

    @Override
    public BaseNetView initBaseNetView(View rootView) {
        return null;
    }

    @Override
    public String initTitle(TextView titleTextView) {
        return "咨询";
    }

    @Override
    public void loadData(CallBack<ConsultItemInfo> callBack) {
        // onSuccess is called synchronously during loadData, because no network or background work
        // is involved.
        callBack.onSuccess(data());
    }

    @Override
    public ArrayAdapter<ConsultItemInfo> setAdapter() {
        return new ConsultAdapter(this);
    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener() {
        return null;
    }

    private List<ConsultItemInfo> data() {
        List<ConsultItemInfo> data = new ArrayList<>();
        // Five entries. Each one decodes head_icon separately, so five bitmaps are created.
        for (int i = 0; i < 5; i++) {
            Bitmap head = BitmapFactory.decodeResource(getResources(), R.drawable.head_icon);
            ConsultItemInfo itemInfo = new ConsultItemInfo("中级客服", "客服信息的介绍", "提问", head);
            data.add(itemInfo);
        }
        return data;
    }
}
