/*
 * Lists the logged-in employer's collected services on top of BaseListActivity. loadData first
 * reads the locally stored User, then requests that employer's collection list from the remote
 * source. It hands the data to the callback, which fills the ServiceCollectionAdapter returned by
 * setAdapter. onResume calls load, so the list is fetched again each time the screen returns to
 * the front. initView hides the base top text and removes list dividers. data builds four sample
 * ServiceInfo items that carry the launcher icon.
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
import com.mobile.colorful.woke.employer.entity.CollectionSerList;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.RedPacket.ServiceCollectionAdapter;
import com.mobile.colorful.woke.employer.ui.RedPacket.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ServiceCollectionActivity extends BaseListActivity<CollectionSerList>{
    private static final String TAG=ServiceCollectionActivity.class.getSimpleName();
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String initTitle(TextView titleText) {
        return "服务收藏";
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    public BaseNetView initBaseNetView(View v) {
        return null;
    }
    /**
     * Decodes the same launcher bitmap again for each item, four decodes in all.
     */
    private List<ServiceInfo> data(){
        List<ServiceInfo>list=new ArrayList<>();
        for (int i=0;i<4;i++){
            Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            ServiceInfo serviceInfo=new ServiceInfo("【一点餐饮/娱乐/旅游VI设计】专属全套定制 VI视觉设计系统","¥8000/起","成交23339笔",bitmap);
            list.add(serviceInfo);
        }
        return list;
    }

    @Override
    protected void initView() {
        super.initView();
        getBase_top_text().setVisibility(View.GONE);
        // A height of 0 removes the gap between rows, leaving spacing to the item layout.
        getBase_listview().setDividerHeight(0);
    }

    /**
     * The two requests are chained. The employer id comes from the locally stored User, so the
     * remote call only starts once the local source emits a user.
     */
    @Override
    public void loadData(final CallBack<CollectionSerList> callback) {
        //本地服务数据
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().subscribe(new Action1<User>() {
            @Override
            public void call(User user) {
                //查找用户服务收藏列表
                RemoteDataSourceManager.getEmployerApiRemoteDataSource().getCollectionServiceListObj(user.getUserEmployer().getEmployerId()).subscribe(new Action1<ApiResult<List<CollectionSerList>>>() {
                    @Override
                    public void call(ApiResult<List<CollectionSerList>> listApiResult) {
                        // A result code of 0 means success and passes the list to the callback.
                        // Any other code toasts the server message and does not call the callback.
                        // Both error handlers also only log, so on failure the list gets no
                        // onSuccess or onError.
                        if (listApiResult.getResult() == 0) {
                            callback.onSuccess(listApiResult.getData());
                        }else {
                            EmployerApplication.showToast(listApiResult.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "loadData: ",throwable );
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, "loadData: ",throwable );
            }
        });

    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener() {
        return null;
    }

    @Override
    public ArrayAdapter<CollectionSerList> setAdapter() {
        return new ServiceCollectionAdapter(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }
}
