/*
 * Shows the employer's followed shops as a list. loadData reads the stored user, asks the remote
 * employer API for the shops followed by that user's employer id, and passes the list to the base
 * list callback only when the result code is 0. Any other code shows the server message as a
 * toast, and a stream error is only logged, so in both cases the callback is never called. Tapping
 * a row opens the shop info screen for that row's talent id.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.activity.BaseListActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.FollowShop;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.RedPacket.ConcernShopAdapter;
import com.mobile.colorful.woke.employer.ui.RedPacket.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class ConcernShopActivity extends BaseListActivity<FollowShop> {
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
        return "关注店铺";
    }

    @Override
    protected void initView() {
        super.initView();
        // Zero divider height and a hidden top text give the list its plain, unseparated look.
        getBase_listview().setDividerHeight(0);
        getBase_top_text().setVisibility(View.GONE);
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void loadData(final CallBack<FollowShop> callBack) {
        // The remote call starts only after the local user is emitted. If that source emits
        // nothing, no request is made and the callback is never reached.
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(user -> fetchFollowShops(callBack, user));
    }

    /**
     * Takes a raw CallBack so the untyped list from the API can be passed on.
     * user.getUserEmployer() must be non-null, because its employer id keys the request.
     */
    static void fetchFollowShops(final CallBack callBack, final User user) {
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().getListFollowShopByEmployerId(user.getUserEmployer().getEmployerId()).subscribe(
                result -> handleFollowShopResult(callBack, result),
                throwable -> logError(throwable));
    }

    /**
     * Result code 0 counts as success. The raw cast of getData() to List checks no element type,
     * so the items must really be FollowShop for the adapter and for the cast in the click
     * handler.
     */
    static void handleFollowShopResult(final CallBack callBack, final ApiResult result) {
        if (result.getResult() == 0) {
            callBack.onSuccess((List) result.getData());
        } else {
            EmployerApplication.showToast(result.getMessage());
        }
    }

    /**
     * Errors are written to the log only: no toast, and no callback call.
     */
    static void logError(final Throwable throwable) {
        Log.e("ConcernShopActivity", "throwable: " + throwable);
    }

    @Override
    public ArrayAdapter<FollowShop> setAdapter() {
        return new ConcernShopAdapter(this);
    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter at the tapped position, so it matches what the
                // row shows.
                FollowShop followShop = (FollowShop) parent.getAdapter().getItem(position);
                EmployerShopInfoActivity.startShopInfo(ConcernShopActivity.this, followShop.getTalentId());
            }
        };
    }

    /**
     * Builds four ShopInfo rows with identical fixed texts. head_icon is decoded again for each
     * row, giving four separate bitmaps.
     */
    private List<ShopInfo> data() {
        List<ShopInfo> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Bitmap head = BitmapFactory.decodeResource(getResources(), R.drawable.head_icon);
            ShopInfo shopInfo = new ShopInfo("大热推广旗舰啦啦啦啦啦啦", "会员服务商", "9235关注", "9555近三个月成交", head);
            list.add(shopInfo);
        }
        return list;
    }
}
