/*
 * Drives a paged list: the model fetches pages, the BasePagingLoadView shows them, and this class
 * keeps the page number and the accumulated items. Refresh and load-more gestures set currentPage,
 * to 1 or one higher, push it to the model and go through loadData, which debounces on a Handler
 * before the runnable calls the model. The model answers through onSuccess or onFailed from any
 * thread; both post a message, so showData and the failure handling run on the handler's thread,
 * where isLoadingData is cleared. initView must be called before load so the view's widgets exist.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.birin.gridlistviewadapters.ListGridAdapter;
import com.galnera.mobile.common.ui.view.PagingListView;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneModelUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PagingLoadPresenter<T> extends BaseLoadPresenter<T> implements PagingLoadGenericCallBack<T>, PagingListView.OnLoadMoreListener, PagingListView.OnRefreshListener {
    /**
     * Message codes posted by onSuccess and onFailed and told apart in the handler's switch.
     */
    private static final int WHAT_RESPONSE_FAIL = 10002;
    private static final int WHAT_RESPONSE_SUCCESS = 10001;
    private BasePagingLoadView<T> basePagingLoadView;
    private Context context;
    /**
     * One-based page number, copied into the model with setCurrPage on every change and rolled
     * back by one when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Items from every page since the last page-1 result; on each success the adapter is refilled
     * from this whole list.
     */
    private List<T> dataList = new ArrayList();
    /**
     * Built with the default constructor, so it is bound to the Looper of the thread that creates
     * the presenter; the model callbacks reach that thread through it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // loadData holds the list given to onSuccess; it is cleared and dropped only after
                // showData has copied its items into dataList, so a model must not reuse a list it
                // passed in.
                case WHAT_RESPONSE_SUCCESS:
                    PagingLoadPresenter.this.showData(PagingLoadPresenter.this.loadData);
                    if (PagingLoadPresenter.this.loadData != null) {
                        PagingLoadPresenter.this.loadData.clear();
                        PagingLoadPresenter.this.loadData = null;
                    }
                    break;
                case WHAT_RESPONSE_FAIL:
                    // A failed first page shows the empty panel when isShowHomeList is true, then
                    // ends the refresh.
                    if (PagingLoadPresenter.this.currentPage <= 1) {
                        if (PagingLoadPresenter.this.isShowHomeList) {
                            PagingLoadPresenter.this.showEmpty();
                        }
                        PagingLoadPresenter.this.basePagingLoadView.onRefreshComplete();
                        break;
                    }
                    // A failed later page rolls the page back: failing on page 3 sets currentPage
                    // to 2, so the next load-more asks for page 3 again.
                    PagingLoadPresenter.this.currentPage -= 1;
                    PagingLoadPresenter.this.pagingLoadModel.setCurrPage(PagingLoadPresenter.this.currentPage);
                    PagingLoadPresenter.this.basePagingLoadView.onLoadMoreComplete();
                    break;
                default:
                    break;
            }
            // Cleared after either result so onLoadMore and onRefresh accept new requests.
            PagingLoadPresenter.this.isLoadingData = false;
        }
    };
    /**
     * Set only through setpStatus from the model's isHaveMoveData in showData; onLoadMore uses it
     * to choose between requesting a page and closing the footer.
     */
    private boolean isHaveMore;
    /**
     * True from when the runnable calls the model until the handler gets a result; meanwhile
     * refresh and load-more only end their animations.
     */
    private boolean isLoadingData = false;
    /**
     * Set by showEmpty and cleared only when the runnable next starts a load; while true,
     * onRefresh only ends the animation and getBasePagingLoadViewProgressBar skips showLoading.
     */
    private boolean isNoData = false;
    private boolean isShowHomeList = true; // 如果显示没有数据界面
    /**
     * Compared with the total size of dataList, not one page: with the default 10, a first page of
     * 7 items turns load-more off, while pages of 10 then 3 give 13 and leave it on.
     */
    private int OnePageDataCount = 10;
    private BaseLoadModel<T> pagingLoadModel;
    /**
     * Run by loadData after the delay; it shows loading, marks the load as running and asks the
     * model, which answers through this presenter's callback methods.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (PagingLoadPresenter.this.isNoData) {
                PagingLoadPresenter.this.isNoData = false;
                if (PagingLoadPresenter.this.isShowHomeList) {
                    PagingLoadPresenter.this.basePagingLoadView.showLoading();
                }
            }

            PagingLoadPresenter.this.basePagingLoadView.showLoading();
            PagingLoadPresenter.this.isLoadingData = true;
            PagingLoadPresenter.this.pagingLoadModel.loadData(PagingLoadPresenter.this);
        }
    };
    private List<T> loadData = new ArrayList();

    /**
     * Page 1 is pushed to the model and the model gets this presenter before any load can start.
     */
    public PagingLoadPresenter(Context context, BasePagingLoadView<T> basePagingLoadView, BaseLoadModel<T> pagingLoadModel) {
        this.pagingLoadModel = pagingLoadModel;
        this.basePagingLoadView = basePagingLoadView;
        this.context = context;
        pagingLoadModel.setCurrPage(this.currentPage);
        pagingLoadModel.setPagingLoadPresenter(this);
    }

    //没有数据
    private void showEmpty() {
        // The empty bean is requested from the model on each call, and isNoData set here blocks
        // pull-to-refresh until the next load begins.
        this.isNoData = true;
        this.basePagingLoadView.showNoDataView(this.pagingLoadModel.setNoDataBean());
    }

    public RelativeLayout getBaseBottomView() {
        return this.basePagingLoadView.getBottomView();
    }

    public ListView getBasePagingLoadViewListView() {
        return this.basePagingLoadView.getListView();
    }

    public ImageView getBasePagingLoadViewListViewBG() {
        return this.basePagingLoadView.getListViewBG();
    }

    /**
     * Returns nothing: without network it shows the no-net panel, otherwise it shows loading
     * unless the empty panel is up.
     */
    public void getBasePagingLoadViewProgressBar(Boolean show) {
        if (!PhoneModelUtils.getInstance(this.context).hasNetWork(this.context)) {
            this.basePagingLoadView.showNoNet(this.pagingLoadModel.setNoNetBean());
        } else {
            if (this.isNoData) {
                return;
            }
            basePagingLoadView.showLoading();
        }
    }

    public RelativeLayout getBasePagingView() {
        return this.basePagingLoadView.getPadingView();
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public List<T> getDataList() {
        return this.dataList;
    }

    public View initView() {
        View view = this.basePagingLoadView.initView();
        this.basePagingLoadView.bindListen(this, this);
        return view;
    }

    /**
     * Full reload from page 1; dataList itself is cleared only when the page-1 result reaches
     * showData.
     */
    public void load() {
        this.currentPage = 1;
        this.pagingLoadModel.setCurrPage(1);
        loadData();
    }

    /**
     * Without network the no-net panel shows at once and no request is made. Otherwise any pending
     * runnable is removed before reposting, so two calls 200 ms apart make one request, 500 ms
     * after the second.
     */
    public void loadData() {
        if (!PhoneModelUtils.getInstance(this.context).hasNetWork(this.context)) {
            this.basePagingLoadView.showNoNet(this.pagingLoadModel.setNoNetBean());
            return;
        }
        this.handler.removeCallbacks(this.runnable);
        this.handler.postDelayed(this.runnable, 500L);
    }

    /**
     * May be called from any thread; the handler does the page rollback or the empty state.
     */
    public void onFailed() {
        this.handler.sendEmptyMessage(WHAT_RESPONSE_FAIL);
    }

    /**
     * 上拉刷新
     */
    public void onLoadMore() {
        Log.e("onLoadMore", "onLoadMore >> isLoadingData :" + this.isLoadingData);
        Log.e("onLoadMore", "onLoadMore >> isHaveMore :" + this.isHaveMore);
        if (onLoadListen != null) {
            onLoadListen.onLoadMore();
        }

        // A load in flight only closes the footer; otherwise isHaveMore chooses between fetching
        // the next page and turning load-more off.
        if (!isLoadingData) {
            if (this.isHaveMore) {
                Log.e("onLoadMore", "onLoadMore >> basePagingLoadView.isCanLoadMore() :" + basePagingLoadView.isCanLoadMore());
                if (basePagingLoadView.isCanLoadMore() == false) {
                    basePagingLoadView.setCanLoadMore(true);
                }
                // Without network loadData only shows the no-net panel, so the page stays put.
                if (!PhoneModelUtils.getInstance(this.context).hasNetWork(this.context)) {
                    loadData();
                    this.basePagingLoadView.onLoadMoreComplete();
                    return;
                }
                // The page advances before the request so the model gets the new number; a failure
                // undoes it.
                this.currentPage += 1;
                this.pagingLoadModel.setCurrPage(this.currentPage);
                loadData();
                return;
            }
            Log.e("onLoadMore", "onLoadMore >> isHaveMore :" + isHaveMore);
            this.basePagingLoadView.setCanLoadMore(false);
            this.basePagingLoadView.onLoadMoreComplete();
        } else {
            Log.e("onLoadMore", "isLoadingData >> isLoadingData :" + isLoadingData);
            basePagingLoadView.onLoadMoreComplete();
        }
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {

        if (onLoadListen != null) {
            onLoadListen.onRefresh();
        }

        // Ignored while the empty panel is up or a load is running; otherwise it resets to page 1
        // and turns back on a load-more that a short result had turned off.
        if (!this.isNoData) {
            if (!this.isLoadingData) {
                if (basePagingLoadView.isCanLoadMore() == false) {
                    basePagingLoadView.setCanLoadMore(true);
                }
                this.currentPage = 1;
                this.pagingLoadModel.setCurrPage(this.currentPage);
                loadData();
                return;
            }
            this.basePagingLoadView.onRefreshComplete();
            return;
        }
        this.basePagingLoadView.onRefreshComplete();
    }

    /**
     * A null list goes down the failure path, so on page 1 it shows the empty panel without
     * calling showData.
     */
    public void onSuccess(List<T> list) {
        Log.e("onSuccess", "onSuccess: " + GsonUtils.toJson(list));
        this.loadData = list;
        if (this.loadData == null) {
            this.handler.sendEmptyMessage(WHAT_RESPONSE_FAIL);
            return;
        }
        this.handler.sendEmptyMessage(WHAT_RESPONSE_SUCCESS);
    }

    public void removeBasePagingLoadViewHeadView(View headView) {
        this.basePagingLoadView.removeNewHeadView(headView);
    }

    public void setBasePagingLoadViewHeadView(View headView) {
        this.basePagingLoadView.addNewHeadView(headView);
    }

    public void setBasePagingOnScroll(PagingListView.BasePagingOnScroll basePagingOnScroll) {
        this.basePagingLoadView.setBasePagingOnScroll(basePagingOnScroll);
    }

    public void setCanShowTitle(boolean canShowTitle) {
        this.basePagingLoadView.setCanShowTitle(canShowTitle);
    }

    private OnLoadListen onLoadListen;

    public void setOnLoadListen(OnLoadListen onLoadListen) {
        this.onLoadListen = onLoadListen;
    }

    public void setOnePageDataCount(int datacount) {
        this.OnePageDataCount = datacount;
    }

    /**
     * Stores the flag for onLoadMore and hands it to the view's load-more switch.
     */
    public void setpStatus(boolean haveMore) {
        this.isHaveMore = haveMore;
        this.basePagingLoadView.setpStatus(haveMore);
    }

    /**
     * Page 1 clears dataList and ends the refresh, while later pages end the load-more footer; the
     * page is then appended and the adapter rebuilt from all of dataList. An empty page 1 calls
     * showEmpty, and the isNoData it sets keeps the list hidden at the end.
     */
    public void showData(List<T> list) {
        Log.e("showData", "showData >>> " + GsonUtils.toJson(list));
        Log.e("showData", "pagingLoadModel.isHaveMoveData() >>> " + pagingLoadModel.isHaveMoveData());
        setpStatus(this.pagingLoadModel.isHaveMoveData());

        if (list != null) {
            basePagingLoadView.showTitle();

            if (this.currentPage != 1) {
                this.basePagingLoadView.onLoadMoreComplete();
            } else {
                if ((list != null) && (list.size() != 0)) {
                    this.basePagingLoadView.showListView(true);
                } else {
                    showEmpty();
                }

                this.dataList.clear();
                this.basePagingLoadView.onRefreshComplete();
            }

            this.dataList.addAll(list);

            // Only ArrayAdapter and ListGridAdapter are refilled; any other adapter keeps its
            // contents and just gets notifyDataSetChanged.
            if (!(this.basePagingLoadView.getAdapter() instanceof ArrayAdapter)) {
                if ((Object) basePagingLoadView.getAdapter() instanceof ListGridAdapter) {
                    ((ListGridAdapter) (Object) basePagingLoadView.getAdapter()).clearList();
                    Log.e("showData", "dataList >>> " + dataList.size());
                    ((ListGridAdapter) (Object) basePagingLoadView.getAdapter()).addItemsInGrid(dataList);
                }
            } else {
                ((ArrayAdapter) this.basePagingLoadView.getAdapter()).clear();

                Log.e("showData", "dataList >>> " + dataList.size());

                // ArrayAdapter.addAll exists only from API level 11, so older systems add the
                // items one by one.
                if (Build.VERSION.SDK_INT < 11) {
                    Iterator iterator = this.dataList.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ((ArrayAdapter) this.basePagingLoadView.getAdapter()).add(item);
                    }
                } else {
                    ((ArrayAdapter) this.basePagingLoadView.getAdapter()).addAll(this.dataList);
                }
            }

            if (dataList.size() < OnePageDataCount) {
                this.basePagingLoadView.setCanLoadMore(false);
            }
            Log.e("showData", "showData >>> " + basePagingLoadView.getAdapter().getCount());

            this.basePagingLoadView.getAdapter().notifyDataSetChanged();
            this.basePagingLoadView.showProgressBar(false);
            if (!this.isNoData) {
                this.basePagingLoadView.showListView(true);
            }
            return;
        }

        // A null list ends and turns off load-more on later pages, and shows the empty panel on
        // page 1.
        if (this.currentPage != 1) {
            this.basePagingLoadView.onLoadMoreComplete();
            this.basePagingLoadView.setCanLoadMore(false);
        } else {
            showEmpty();
            this.dataList.clear();
            this.basePagingLoadView.onRefreshComplete();
        }
    }

    /**
     * Optional observer told of every refresh and load-more gesture before the presenter decides
     * whether to load.
     */
    public interface OnLoadListen {
        public void onLoadMore();

        public void onRefresh();
    }

}
