/*
 * Loads the system notices of the signed-in employer and hands them to a paged list through
 * PagingLoadGenericCallBack. Each load first posts a "HomeUnreadCount" event on RxBus, then
 * requests the notices by user id and clears each notice's checked flag before delivery. The retry
 * actions cast the presenter to PagingLoadPresenter and call load(), so the presenter passed in
 * must be of that type.
 */
package com.mobile.colorful.woke.employer.model;

import android.content.Context;
import android.util.Log;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadModel;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadPresenter;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

import java.util.List;

import io.reactivex.annotations.NonNull;
import rx.functions.Action1;

public class SystemMessageModel extends BaseLoadModel<WokeNotice> {

    private Context context;
    private BaseLoadPresenter pagingLoadPresenter;
    private int currPage;

    public SystemMessageModel(Context context) {
        this.context = context;
    }

    @Override
    public void setPagingLoadPresenter(BaseLoadPresenter pagingLoadPresenter) {
        this.pagingLoadPresenter = pagingLoadPresenter;
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean isHaveMoveData() {
        return false;
    }

    @Override
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<WokeNotice> callBack) {
	    // The event is posted at the start of every load, with a null payload, before the request
	    // and whatever it returns.
	    RxBus.getDefault().post(RxBusEvent.newInstance(
			    "HomeUnreadCount", null));

        // The stored user id is a string parsed with Integer.valueOf; a null or non-numeric value
        // throws here, before any request is sent and without calling the callback.
        int userId = Integer.valueOf(BasicsParams.getInstance(context).getUserId());

        RemoteDataSourceManager.getEmployerApiRemoteDataSource().systemNoticeMessListObj("employer", userId)
		        .subscribe(new Action1<ApiResult<List<WokeNotice>>>() {
			        @Override
			        public void call(@NonNull ApiResult<List<WokeNotice>> result) {

				        // Every response is serialized in full to JSON and logged at error level.
				        Log.e("SystemMessageModel", GsonUtils.toJson(result));
				        if (result.getResult() == 0) {
					        List<WokeNotice> data = result.getData();
					        // Every notice is marked unchecked before the list reaches the
					        // callback, so the list always starts with nothing selected.
					        for (WokeNotice wokeNotice : data) {
						        wokeNotice.setChecked(false);
					        }
					        callBack.onSuccess(result.getData());
				        } else {
					        callBack.onFailed();
				        }
			        }
		        },
				        new Action1<Throwable>() {
                    @Override
                    public void call(@NonNull Throwable throwable) {
                        // Failures are logged and fail the callback, with no toast.
                        Log.e("SystemMessageModel", "throwable: " + throwable);
                        callBack.onFailed();
                    }
                });
    }

    @Override
    public EmptyDataBean setNoDataBean() {
        // The cast throws ClassCastException if the presenter set earlier is not a
        // PagingLoadPresenter.
        return BaseNetViewUtils.getDefaultNoData(() -> ((PagingLoadPresenter) pagingLoadPresenter).load());
    }

    @Override
    public EmptyDataBean setNoNetBean() {
        return BaseNetViewUtils.getDefaultNoNet(() -> ((PagingLoadPresenter) pagingLoadPresenter).load());
    }
}
