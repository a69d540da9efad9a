/*
 * Pages through nearby talent servers for the city stored locally. The location record is read
 * first, and its city name, with one character stripped, is sent along with page and pageSize.
 * Each successful response updates hasNextPage, which isHaveMoveData then reports. setCurrPage
 * sets the page for the next request.
 */
package com.mobile.colorful.woke.employer.model;

import android.content.Context;
import android.util.Log;

import com.galnera.mobile.common.ui.view.BaseNetViewUtils;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadModel;
import com.galnera.mobile.common.ui.widget.pagingload.BaseLoadPresenter;
import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;

public class NearbyModel extends BaseLoadModel<TalentServer> {
    private static final String TAG = NearbyModel.class.getSimpleName();
    private Context context;
    private BaseLoadPresenter pagingLoadPresenter;
    /**
     * Starts false and changes only on a response with result 0, so it holds the value from the
     * last successful page.
     */
    private Boolean hasNextPage = false;
    /**
     * Written by setCurrPage and sent unchanged; pageSize stays 10 for every request.
     */
    private Integer page = 1;
    private Integer pageSize = 10;

    public NearbyModel(Context context) {
        this.context = context;
    }

    @Override
    public boolean isHaveMoveData() {
        if (hasNextPage) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void loadData(final PagingLoadGenericCallBack<TalentServer> pagingLoadGenericCallBack) {

        LocalDataSourceManager.getOtherLocalDataSource().getLocationObj()
                .subscribe(locationObj -> {
                    // Every occurrence of this character is removed from the city name, and the
                    // result is the location string sent to the API.
                    String location = locationObj.getLocationCity().replace("市", "");
                    RemoteDataSourceManager.getEmployerApiRemoteDataSource().nearbyTalentServerObj(page, pageSize, location)
                            .subscribe(data -> {
                                // A nonzero result shows the server's message as a toast and fails
                                // the load without changing hasNextPage.
                                if (data.getResult() == 0) {
                                    hasNextPage = data.getData().getHasNextPage();
                                    pagingLoadGenericCallBack.onSuccess(data.getData().getList());
                                } else {
                                    EmployerApplication.showToast(data.getMessage());
                                    pagingLoadGenericCallBack.onFailed();
                                }
                            }, throwable -> {
                                Log.e(TAG, "throwable: ", throwable);
                                pagingLoadGenericCallBack.onFailed();
                                // Only an error with exactly this message is shown as a toast; all
                                // errors are logged with their stack trace.
                                if ("无网络,请检查网络".equals(throwable.getMessage()))
                                    EmployerApplication.showToast(throwable.getMessage());
                                throwable.printStackTrace();
                            });
                }, throwable -> {
                    pagingLoadGenericCallBack.onFailed();
                });

    }

    @Override
    public void setCurrPage(int currPage) {
        // Stores the page number that the next loadData sends; for example, 3 is sent together
        // with pageSize 10.
        this.page = currPage;
    }

    @Override
    public EmptyDataBean setNoNetBean() {
        // The retry calls loadData() on the stored presenter, which must be set through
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
