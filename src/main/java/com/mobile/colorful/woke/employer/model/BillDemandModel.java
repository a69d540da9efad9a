/*
 * Loads the signed-in employer's demands and hands the paging callback only those that match the
 * bill type given at construction. The local user record is read first, and its employer id drives
 * the remote demand query, so the two subscriptions are nested rather than run side by side. Each
 * demand is sorted by whether it has an employer invoice id, and the list whose type constant
 * equals the stored type is delivered. Any failure along the way, from the local read to a null
 * response, ends in onFailed.
 */
package com.mobile.colorful.woke.employer.model;

import android.content.Context;
import android.util.Log;

import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadModel;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadPresenter;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.MyBillActivity;

import java.util.ArrayList;
import java.util.List;

public class BillDemandModel extends BaseLoadModel<EmployerDemand> {
    private Context context;
    private BaseLoadPresenter pagingLoadPresenter;
    private int currPage;
    /**
     * Compared with MyBillActivity.TYPE1 and TYPE2 in loadData, where it picks which of the two
     * split lists is delivered.
     */
    private String type = "";

    public BillDemandModel(Context context,String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public boolean isHaveMoveData() {
        return false;
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<EmployerDemand> pagingLoadGenericCallBack) {
        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(userEntity -> {
                    // The employer id is taken from the stored user entity; the second argument 4
                    // is passed through unchanged.
                    RemoteDataSourceManager.getEmployerApiRemoteDataSource().getDemandListByEmployerId(userEntity.getUserEmployer().getEmployerId(), 4)
                            .subscribe(data -> {
                                if (data != null) {
                                    if (data.getData() != null){
                                        Log.e("getDemandListByEmployerId", "______________data.getData(): " + GsonUtils.toJson(data.getData()));
                                        List<EmployerDemand> demandList = data.getData();
                                        Log.e("getDemandListByEmployerId", "______________demandList: " + GsonUtils.toJson(demandList));
                                        List<EmployerDemand> list1 = new ArrayList<>();
                                        List<EmployerDemand> list2 = new ArrayList<>();
                                        // Demands without an invoice id go to list1 and those with
                                        // one go to list2; for example, three demands with invoice
                                        // ids null, 7 and null give a list1 of two and a list2 of
                                        // one.
                                        for (EmployerDemand employerDemand : demandList){
                                            if (employerDemand.getDemandEmployerInvoiceId() == null){
                                                list1.add(employerDemand);
                                            }else {
                                                list2.add(employerDemand);
                                            }
                                        }
                                        // Both split lists are built on every load, and only the
                                        // one whose constant equals type is passed to onSuccess.
                                        if (type.equals(MyBillActivity.TYPE1)){
                                            pagingLoadGenericCallBack.onSuccess(list1);
                                        }
                                        if (type.equals(MyBillActivity.TYPE2)){
                                            pagingLoadGenericCallBack.onSuccess(list2);
                                        }
                                    }else {
                                        pagingLoadGenericCallBack.onFailed();
                                    }

                                } else {
                                    pagingLoadGenericCallBack.onFailed();
                                }
                            }, throwable -> {
                                Log.e("getDemandListByEmployerId", "______________throwable: " + throwable.getMessage());
                                pagingLoadGenericCallBack.onFailed();
                            });
                }, throwable -> pagingLoadGenericCallBack.onFailed());
    }

    @Override
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    @Override
    public EmptyDataBean setNoNetBean() {
        // The retry action casts the stored presenter to PagingLoadPresenter and calls load(), so
        // setPagingLoadPresenter must have been given a PagingLoadPresenter before the retry runs.
        return BaseNetViewUtils.getDefaultNoNet(() -> ((PagingLoadPresenter) pagingLoadPresenter).load());
    }

    @Override
    public EmptyDataBean setNoDataBean() {
        return BaseNetViewUtils.getDefaultNoData(() -> ((PagingLoadPresenter) pagingLoadPresenter).load());
    }

    @Override
    public void setPagingLoadPresenter(BaseLoadPresenter pagingLoadPresenter) {
        this.pagingLoadPresenter = pagingLoadPresenter;
    }

}
