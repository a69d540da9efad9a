/*
 * Fetches the current employer's order list in one remote call and passes it to the paging
 * callback. No user id is sent and no Context is held. A null response, a null data list or an
 * error ends in onFailed, and completion is only logged.
 */
package com.mobile.colorful.woke.employer.model;

import android.util.Log;

import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadModel;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadPresenter;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.galnera.mobile.woke.wokeCommon.entity.Order;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class MyOrderModel extends BaseLoadModel<Order> {
    private static final String TAG = MyOrderModel.class.getSimpleName();
    private BaseLoadPresenter pagingLoadPresenter;
    private int currPage;

    @Override
    public boolean isHaveMoveData() {
        // Always false, because the order list is fetched whole.
        return false;
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<Order> pagingLoadGenericCallBack) {

        RemoteDataSourceManager.getEmployerApiRemoteDataSource().getEmployerOrderList()
                .subscribe(data -> {
                    // Both a null response and a null list lead to onFailed, while an empty list
                    // still reaches onSuccess.
                    if (data != null) {
                        if (data.getData() != null) {
                            pagingLoadGenericCallBack.onSuccess(data.getData());
                        } else {
                            pagingLoadGenericCallBack.onFailed();
                        }
                    } else {
                        pagingLoadGenericCallBack.onFailed();
                    }
                }, throwable -> {
                    Log.e("getEmployerOrderList", "+++++++++throwable++++++++++ " + throwable.getMessage());
                    pagingLoadGenericCallBack.onFailed();
                }, () -> Log.e("getEmployerOrderList", "+++++++++complete++++++++++ "));
    }

    @Override
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    @Override
    public EmptyDataBean setNoNetBean() {
        // The retry calls loadData() on the presenter set through setPagingLoadPresenter.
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
