/*
 * Shows the red packets offered for one talent service and marks which of them the given employer
 * has already received. The two start methods put the service and employer id into the Intent, and
 * SuperCreate reads them back. loadData then chains two requests: the service's packets, then the
 * packets this employer received for that service. It merges both by packet id into an ordered
 * map, flattens that into finallyRedPaket and passes it to the callback. The callback feeds the
 * ServerRedPacketAdapter built with the same service and employer id. A non-zero result or a
 * thrown error shows a toast and calls onError.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.BaseNetView;
import com.galnera.mobile.common.ui.view.CallBack;
import com.galnera.mobile.common.ui.widget.activity.BaseListActivity;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.redPacket.RedPacket;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.adapter.ServerRedPacketAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 类说明：查看优惠界面
 *
 */

public class ServiceInfoRedPacketActivity extends BaseListActivity<RedPacket> {

    private static final String TAG=ServiceInfoRedPacketActivity.class.getSimpleName();


    /**
     * Null until SuperCreate finds the "talentServer" extra. While it stays null, loadData does
     * nothing.
     */
    private TalentServer talentServer;
    /**
     * Stays 0 when the Intent carries no employerId extra, since both the field default and the
     * getIntExtra fallback are 0.
     */
    private int employerId;//登录雇主id
    private List<RedPacket> serverRedPaket;//服务红包
    private List<RedPacket> setReceiverRedPaket;//领取红包
    private List<RedPacket> finallyRedPaket;//服务所有的红包
    /**
     * Keyed "map" plus the index of the service packet, so each service packet fills exactly one
     * slot. The LinkedHashMap keeps those slots in server order.
     */
    private Map<String,RedPacket> map;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // Each extra is read only when present, so a missing one leaves its field at the default.
        if (getIntent()!=null) {
            if (getIntent().hasExtra("talentServer")) {
                talentServer = (TalentServer) getIntent().getSerializableExtra("talentServer");
            }
            if (getIntent().hasExtra("employerId")) {
                employerId = getIntent().getIntExtra("employerId", 0);
            }
        }
    }

    @Override
    public String initTitle(TextView titleText) {
        return "查看优惠";
    }

    @Override
    public BaseNetView initBaseNetView(View v) {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        getBase_list_rl().setBackgroundResource(R.color.bg_grey);
        getBase_listview().setDividerHeight(0);//设置分割线高度为0
        getBase_top_text().setVisibility(View.GONE);
    }

    @Override
    public void loadData(final CallBack callback) {
        // Returns without calling the callback, so the list receives neither data nor an error.
        if (talentServer==null){
            return;
        }
        // All four collections are recreated on every load, so a reload does not add to the
        // previous run's merged list.
        serverRedPaket=new ArrayList<>();
        setReceiverRedPaket=new ArrayList<>();
        finallyRedPaket=new ArrayList<>();
        map=new LinkedHashMap<>();
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().talentServerRedpacketObj(talentServer.getTalentServerId())
                .subscribe(new Action1<ApiResult<List<RedPacket>>>() {
                    @Override
                    public void call(ApiResult<List<RedPacket>> listApiResult) {
                        // The received-packets request is made only after the service packets
                        // arrive, because the merge below walks serverRedPaket.
                        if (listApiResult.getResult()==0){
                            serverRedPaket = listApiResult.getData();
                            //获取服务已领红包
                            RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                                    .talentSerReceiveRedpacketObj(talentServer.getTalentServerId(),employerId)
                                    .subscribe(new Action1<ApiResult<List<RedPacket>>>() {
                                        @Override
                                        public void call(ApiResult<List<RedPacket>> listApiResult) {
                                            if (listApiResult.getResult()==0){
                                                setReceiverRedPaket=listApiResult.getData();
                                                // For each service packet i, the inner loop looks
                                                // for the same id in the received list. On a match,
                                                // the received copy gets status 1 and takes the
                                                // service packet's record id when that is not null.
                                                // It then replaces slot i and the loop stops. Each
                                                // non-matching j before that sets the service
                                                // packet's status to 0 and stores it in slot i, so
                                                // with no match the slot holds the service packet.
                                                // Example: service ids [5, 7] and received [7] give
                                                // map0 = service 5 with status 0 and map1 = received
                                                // 7 with status 1.
                                                for (int i=0;i<serverRedPaket.size();i++) {
                                                    if (!setReceiverRedPaket.isEmpty()) {
                                                        for (int j=0;j<setReceiverRedPaket.size();j++) {
                                                            if (serverRedPaket.get(i).getRedPacketId()==(setReceiverRedPaket.get(j).getRedPacketId())){
                                                                setReceiverRedPaket.get(j).setReceiverStatus(1);
                                                                if (serverRedPaket.get(i).getRedPacketRecordId()!=null) {
                                                                    Log.e(TAG, "添加领取记录: "+serverRedPaket.get(i).getRedPacketRecordId());
                                                                    setReceiverRedPaket.get(j).setRedPacketRecordId(serverRedPaket.get(i).getRedPacketRecordId());
                                                                }
                                                                map.put("map" + i, setReceiverRedPaket.get(j));
                                                                break;
                                                            }
                                                            serverRedPaket.get(i).setReceiverStatus(0);
                                                            map.put("map" +i, serverRedPaket.get(i));
                                                        }
                                                    }else{
                                                        // When nothing was received, every service packet is
                                                        // stored as is except for status 0.
                                                        serverRedPaket.get(i).setReceiverStatus(0);
                                                        map.put("map" +i, serverRedPaket.get(i));
                                                    }
                                                }
                                                // The list follows the insertion order of the
                                                // "map"+i keys, which is the server's order.
                                                for ( Map.Entry<String, RedPacket> entry:map.entrySet()){
                                                    finallyRedPaket.add(entry.getValue());
                                                }
                                                // The whole merged list reaches the callback in a
                                                // single call.
                                                callback.onSuccess(finallyRedPaket);
                                            }else {
                                                // A non-zero code on the second request is handled
                                                // like one on the first: toast the server message
                                                // and report an error.
                                                EmployerApplication.showToast(listApiResult.getMessage());
                                                callback.onError();
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            Log.e(TAG, "throwable: "+throwable );
                                            callback.onError();
                                            // Only an error whose message equals this exact
                                            // network text is shown verbatim. Every other error
                                            // becomes a generic request-failed toast.
                                            if ("无网络,请检查网络".equals(throwable.getMessage())){
                                                EmployerApplication.showToast(throwable.getMessage());
                                            }else{
                                                EmployerApplication.showToast("请求异常");
                                            }

                                        }
                                    });
                        }else {
                            EmployerApplication.showToast(listApiResult.getMessage());
                            callback.onError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "throwable: "+throwable );
                        callback.onError();
                        if ("无网络,请检查网络".equals(throwable.getMessage())){
                            EmployerApplication.showToast(throwable.getMessage());
                        }else{
                            EmployerApplication.showToast("请求异常");
                        }
                    }
                });

    }

    @Override
    public AdapterView.OnItemClickListener setOnItemClickListener() {
        return null;
    }

    @Override
    public ArrayAdapter setAdapter() {
        // The adapter gets the same service and employer id that loadData uses for its requests.
        ServerRedPacketAdapter adapter=new ServerRedPacketAdapter(this,talentServer,employerId);
        return adapter;
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    /**
     * The cast requires context to be an Activity; any other Context throws ClassCastException.
     */
    public static void startSerInfoRedBag(Context context,TalentServer talentServer,int employerId){
        Intent intent=new Intent(context,ServiceInfoRedPacketActivity.class);
        intent.putExtra("talentServer",talentServer);
        intent.putExtra("employerId",employerId);
        ActivityUtils.startActivity((Activity) context,intent);
    }

    /**
     * Puts the same extras as startSerInfoRedBag, but passes 1 as the request code so the caller
     * can start it for a result.
     */
    public static void startSerInfoRedBagForResult(Context context,TalentServer talentServer,int employerId){
        Intent intent=new Intent(context,ServiceInfoRedPacketActivity.class);
        intent.putExtra("talentServer",talentServer);
        intent.putExtra("employerId",employerId);
        ActivityUtils.startActivityForResult((Activity) context,intent,1);
    }
}
