/*
 * Builds the employer's operation-record timeline for FootPrintActivity, wrapping each record in
 * an Info with a marker string. The employer id comes from the local user record and drives the
 * nested remote request. Only the first record of the first load after currPage is set to 1 gets
 * marker "0", and the rest get "1". The isOne flag tracks this and persists between loads.
 */
package com.mobile.colorful.woke.employer.model;

import android.content.Context;
import android.util.Log;

import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadModel;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadPresenter;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerOperationRecord;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.FootPrintActivity;

import java.util.ArrayList;
import java.util.List;

public class FootPrintModel extends BaseLoadModel<FootPrintActivity.Info> {

    private Context context;
    /**
     * Set once the "0" marker has been handed out. loadData clears it only when currPage is 1, so
     * later pages keep it set.
     */
    private boolean isOne = false;
    private BaseLoadPresenter pagingLoadPresenter;
    private int currPage;

    public FootPrintModel(Context context) {
        this.context = context;
    }

    @Override
    public boolean isHaveMoveData() {
        return false;
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<FootPrintActivity.Info> pagingLoadGenericCallBack) {
        // This reset runs synchronously before the requests, while isOne is set inside the async
        // callback, so the reset applies to the coming response.
        if (currPage==1){
            isOne = false;
        }

        // A fresh list is made on each call and is filled only in the success callback.
        final List<FootPrintActivity.Info> list = new ArrayList<>();


        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(userEntity -> {
                    RemoteDataSourceManager.getEmployerApiRemoteDataSource().getEmployerListOperationRecordAPI(userEntity.getUserEmployer().getEmployerId())
                            .subscribe(data -> {
                                // A null data list counts as failure, while an empty list is
                                // delivered as an empty success.
                                if (data.getData() != null) {
                                    Log.e("getEmployerListOperationRecordAPI", "loadData: " + GsonUtils.toJson(data.getData()));
                                    List<EmployerOperationRecord> list1 = data.getData();

                                    // For example, page 1 with three records gives markers "0",
                                    // "1", "1". A following load with currPage 2 and two records
                                    // gives "1", "1" because isOne is still true.
                                    for (int i =0;i<list1.size();i++) {
                                        if (i==0&&!isOne){
                                            isOne = true;
                                            list.add(new FootPrintActivity.Info(list1.get(i), "0"));
                                        }else {
                                            list.add(new FootPrintActivity.Info(list1.get(i), "1"));
                                        }
                                    }
                                    pagingLoadGenericCallBack.onSuccess(list);
                                } else {
                                    pagingLoadGenericCallBack.onFailed();
                                }
                            }, throwable -> {
                                pagingLoadGenericCallBack.onFailed();
                            });
                },throwable -> {
                    pagingLoadGenericCallBack.onFailed();
                });
    }

    @Override
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    @Override
    public EmptyDataBean setNoNetBean() {
        // The retry calls loadData() on the stored presenter, so setPagingLoadPresenter must be
        // called before the retry runs.
        return BaseNetViewUtils.getDefaultNoNet(() -> pagingLoadPresenter.loadData());
    }

    @Override
    public EmptyDataBean setNoDataBean() {
        return BaseNetViewUtils.getDefaultNoData(() -> pagingLoadPresenter.loadData());
    }

    @Override
    public void setPagingLoadPresenter(BaseLoadPresenter pagingLoadPresenter) {
        this.pagingLoadPresenter = pagingLoadPresenter;
    }

}
