/*
 * Loads every demand of the signed-in employer and passes the list to the paging callback as it
 * is. The employer id is read from the local user record, and the remote query runs inside that
 * subscription. Errors from either the local read or the remote call end in onFailed.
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
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.util.List;

public class MyDemandModel extends BaseLoadModel<EmployerDemand> {
    private static final String TAG = MyDemandModel.class.getSimpleName();
    private BaseLoadPresenter pagingLoadPresenter;
    private Context context;
    private int currPage;

    public MyDemandModel(Context context) {
        this.context = context;
    }

    @Override
    public boolean isHaveMoveData() {
        // Always false, because the whole list arrives in one response.
        return false;
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<EmployerDemand> pagingLoadGenericCallBack) {

        LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj()
                .subscribe(userEntity -> {

            // Uses the one-argument form of the query, with only the employer id from the stored
            // user entity.
            RemoteDataSourceManager.getEmployerApiRemoteDataSource().getDemandListByEmployerId(userEntity.getUserEmployer().getEmployerId())
                    .subscribe(data -> {
                        // The list is passed on as returned, with no filtering; it is logged as
                        // JSON before delivery.
                        List<EmployerDemand> demandList = data.getData();
                        Log.e("getDemandListByEmployerId", "data: " + GsonUtils.toJson(data.getData()));
                        pagingLoadGenericCallBack.onSuccess(demandList);
                    }, throwable -> {
                        Log.e("getDemandListByEmployerId", "throwable: " + throwable.getMessage());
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
        // The retry calls loadData() on the stored presenter, which must have been set through
        // setPagingLoadPresenter first.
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
