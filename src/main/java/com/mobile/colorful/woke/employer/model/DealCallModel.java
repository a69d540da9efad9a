/*
 * Fetches the employer's call records from the remote API and passes them to the paging list with
 * every item unchecked. Each load first posts a "HomeUnreadCount" event on the default RxBus, then
 * sends the user id read from BasicsParams. A result code of 0 counts as success. Any other code
 * or an error ends in onFailed, and one specific error text is also shown as a toast.
 */
package com.mobile.colorful.woke.employer.model;

import android.content.Context;
import android.util.Log;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadModel;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadPresenter;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class DealCallModel extends BaseLoadModel<WokeMessage> {

    private Context context;
    private BaseLoadPresenter pagingLoadPresenter;

    private int currPage;

    public DealCallModel(Context context) {
        this.context = context;
    }

    @Override
    public boolean isHaveMoveData() {
        return false;
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<WokeMessage> pagingLoadGenericCallBack) {
        // Posted before the request is made, so the event fires on every load whether or not the
        // request succeeds.
        RxBus.getDefault().post(RxBusEvent.newInstance("HomeUnreadCount", null));
        // The stored user id is a string; Integer.valueOf throws NumberFormatException if it is
        // not a decimal integer, and then no request is made.
        int id = Integer.valueOf(BasicsParams.getInstance(context).getUserId());
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().dealCallListObj("employer", id)
                .subscribe(data -> {
                    Log.e("DealCallModel", GsonUtils.toJson(data));
                    if (data.getResult() == 0) {
                        // The checked flag is cleared on each message, so every delivered list
                        // starts with nothing selected.
                        for (WokeMessage wokeMessage : data.getData()) {
                            wokeMessage.setChecked(false);
                        }
                        pagingLoadGenericCallBack.onSuccess(data.getData());


                    } else {
                        pagingLoadGenericCallBack.onFailed();
                    }
                }, e -> {
                    Log.e("DealCallModel", "throwable: " + e);
                    pagingLoadGenericCallBack.onFailed();
                    // Only an error whose message equals this exact string is shown to the user;
                    // other errors are just logged and printed.
                    if ("无网络,请检查网络".equals(e.getMessage()))
                        EmployerApplication.showToast(e.getMessage());
                    e.printStackTrace();
                });
    }

    @Override
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    @Override
    public EmptyDataBean setNoNetBean() {
        // The retry casts the presenter to PagingLoadPresenter and calls load(), so
        // setPagingLoadPresenter must have run first.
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
