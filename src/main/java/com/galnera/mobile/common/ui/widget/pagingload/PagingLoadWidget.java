/*
 * Reusable paged list screen built around a PagingListView. getView inflates the layout, binds the
 * views, takes the adapter and empty-state data from the subclass and registers pull-to-refresh
 * and load-more listeners, and it must run before load, loadData or the listeners are used. load,
 * loadData, onRefresh and onLoadMore all end in the subclass's setCallBack, which starts a request
 * for currentPage and reports back through onSuccess or onFailed. Those results are posted to a
 * Handler, so list, adapter and progress changes happen in handleMessage. handleMessage also
 * clears isLoadingData, the flag that keeps two requests from overlapping.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.view.PagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载分页数据通用
 * 使用方法：
 * 1、extends PagingLoadWidget 重写4个方法
 *  setCallBack：数据接口请求
 *  setAdapter：listview的Adapter
 *  setEmptyObj：空数据时显示
 *  getListData：解析返回数据
 * 2、getView()方法，获取UI
 * 3、loadData方法，加载数据 如果是要刷新数据需再次调用
 * 4、load()方法，显示加载框，再加载数据
 */
abstract public class PagingLoadWidget<T> implements PagingListView.OnLoadMoreListener, PagingListView.OnRefreshListener, PagingLoadCallBack {


    /**
     * Message codes that onSuccess and onFailed send to the handler.
     */
    private static final int WHAT_RESPONSE_SUCCESS = 10001;
    private static final int WHAT_RESPONSE_FAIL = 10002;
    private Context context;

    private TextView pageing_base_title_right;
    private PagingListView listview;
    private TextView paging_base_title;
    private ImageView my_kuaisu_bg;
    private TextView my_kuaisu_number;

    private RelativeLayout my_tuijian_layout;
    private RelativeLayout my_kuaisu_layout;

    private ProgressBar progress_bar;
    /**
     * Every item shown so far across all loaded pages; the adapter is refilled from this list
     * after each successful response.
     */
    private List<T> dataList = new ArrayList<T>();

    /**
     * One-based page to request next. load and onRefresh reset it, onLoadMore raises it, and it
     * moves back by one when a later page fails.
     */
    private int currentPage = 1;
    /**
     * True from the moment a request starts until handleMessage finishes with its result; while it
     * is set, refresh and load-more gestures only close their indicators.
     */
    private boolean isLoadingData = false;
    /**
     * Changed only by setpStatus; while false, onLoadMore turns off further loading instead of
     * requesting a page.
     */
    private boolean isHaveMore = false;
    private ArrayAdapter<T> adapter;

    /**
     * Parsed page passed from onSuccess to the handler; handleMessage empties it and sets it to
     * null after showing it.
     */
    private List<T> loadData = new ArrayList<T>();
    private boolean canShowTitle = false;

    /**
     * Empty-state settings from setEmptyObj, applied by showEmpty.
     */
    private EmptyDataBean noDataObj;
    private View pagingView;
    /**
     * Set by showEmpty so that the next loadData hides the empty view and shows the progress bar
     * again.
     */
    private boolean isNoData = false;
    private LinearLayout no_data;
    private ImageView no_data_img;
    private TextView no_data_title;
    private TextView no_data_retry;

    public PagingLoadWidget(Context context) {
        this.context = context;
    }
    private void findViews() {
        listview = (PagingListView) pagingView.findViewById(R.id.paging_base_list);
        progress_bar = (ProgressBar) pagingView.findViewById(R.id.paging_base_progress_bar);
        no_data_img = (ImageView) pagingView.findViewById(R.id.no_data_img);
        no_data_title = (TextView) pagingView.findViewById(R.id.no_data_title);
        no_data_retry = (TextView) pagingView.findViewById(R.id.no_data_retry);
        no_data = (LinearLayout) pagingView.findViewById(R.id.no_data);
        paging_base_title = (TextView) pagingView.findViewById(R.id.paging_base_title);
    }

    private void initViews() {
        adapter = setAdapter();
        noDataObj = setEmptyObj();
        listview.setAdapter(adapter);
    }

    private void bindListen() {
        listview.setOnRefreshListener(this);
        listview.setOnLoadListener(this);
    }

    public PagingListView getListview() {
        return listview;
    }

    public ImageView getPagingViewMyKuaiSuBg() {
        return my_kuaisu_bg;
    }

    public RelativeLayout getPagingViewMyTuiJian() {
        return my_tuijian_layout;
    }

    public RelativeLayout getPagingViewMyKuaiLayout() {
        return my_kuaisu_layout;
    }

    public TextView getPagingViewMyKuaiNumber() {
        return my_kuaisu_number;
    }

    public View getPagingLoadWidget() {
        return pagingView;
    }

    public TextView getPaging_base_title() {
        return paging_base_title;
    }

    /**
     * Inflates a fresh view on every call and rebinds all view fields to it, so only the most
     * recent view is updated later; returns null when no context was given.
     */
    public View getView() {
        if (context != null) {
            pagingView = View.inflate(context, R.layout.layout_pagingload_widget, null);
            findViews();
            initViews();
            bindListen();
            return pagingView;
        } else {
            return null;
        }
    }

    /**
     * 显示加载框并从第一页开始加载数据
     */
    public void load() {
        currentPage = 1;
        isNoData = false;
        // The list is made INVISIBLE rather than GONE, so it keeps its place in the layout while
        // the progress bar shows.
        listview.setVisibility(View.INVISIBLE);
        no_data.setVisibility(View.GONE);
        progress_bar.setVisibility(View.VISIBLE);
        isLoadingData = true;
        setCallBack(this);
    }

    /**
     * 加载当前页数据，之前无数据时先显示加载框
     */
    public void loadData() {
        // The progress bar is shown only when the previous result was empty; for refresh and
        // load-more the list's own indicators show progress, and currentPage is left as the caller
        // set it.
        if (isNoData) {
            isNoData = false;
            listview.setVisibility(View.INVISIBLE);
            no_data.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
        }
        isLoadingData = true;
        setCallBack(this);
    }

    /**
     * May return null, in which case showNoData keeps the layout's default image and texts and
     * sets no retry action.
     */
    protected abstract EmptyDataBean setEmptyObj();

    /**
     * showData clears this adapter and refills it from dataList on every successful response.
     */
    protected abstract ArrayAdapter<T> setAdapter();

    /**
     * Must start a request for getCurrentPage() and later call onSuccess or onFailed on the given
     * callback; both only post to the handler, so they may be called from a worker thread.
     */
    public abstract void setCallBack(PagingLoadCallBack pagingLoadCallBack);

    /**
     * Parses one page; returning null is treated the same as a failed request.
     */
    abstract public List<T> getListData(String responseData);

    @Override
    public void onRefresh() {
        // When idle, re-enables load-more, resets to page one and schedules loadData; when a
        // request is already running, the pull indicator is closed at once.
        if (!isLoadingData) {
            if (!listview.isCanLoadMore()) listview.setCanLoadMore(true);
            currentPage = 1;
            // The page resets and isLoadingData is set now, while loadData runs one second
            // later.
            isLoadingData = true;
            // Posted on the handler, so loadData runs on the handler's thread; during the wait,
            // any onLoadMore only closes its indicator because isLoadingData is already set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, 1000);
        } else {
            listview.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        if (!isLoadingData) {
            if (isHaveMore) {
                if (!listview.isCanLoadMore()) listview.setCanLoadMore(true);
                // Example: after page 1 is shown, currentPage becomes 2 before the request, and
                // handleMessage moves it back to 1 if that request fails.
                currentPage++;
                loadData();
            } else {
                listview.setCanLoadMore(false);
                listview.onLoadMoreComplete();
            }

        } else {
            listview.onLoadMoreComplete();
        }
    }

    /**
     * The list is updated only if getView has already created it; the flag is kept either way for
     * onLoadMore.
     */
    public void setpStatus(boolean isHaveMore) {
        this.isHaveMore = isHaveMore;
        if (listview != null) listview.setCanLoadMore(isHaveMore);
    }

    @Override
    public void onSuccess(String responseData) {
        // Parsing happens on the thread that delivered the response; only the resulting list is
        // handed to the handler for the UI work.
        loadData = getListData(responseData);
        if (loadData == null) {
            handler.sendEmptyMessage(WHAT_RESPONSE_FAIL);
        } else {
            handler.sendEmptyMessage(WHAT_RESPONSE_SUCCESS);
        }

    }

    @Override
    public void onFailed() {
        handler.sendEmptyMessage(WHAT_RESPONSE_FAIL);
    }

    /**
     * Page one replaces dataList, later pages append to it, and the adapter is always rebuilt from
     * the whole list. Example: page 1 with 10 items gives 10 rows, then page 2 with 4 items gives
     * 14.
     */
    private void showData(List<T> listData) {
        if (listData != null) {
            if (canShowTitle) {
                paging_base_title.setVisibility(View.VISIBLE);
            }
            if (currentPage != 1) {
                listview.onLoadMoreComplete();
            } else {
                // An empty first page shows the empty state but still clears the data and closes
                // the refresh indicator below.
                if (listData == null || listData.size() == 0) {
                    showEmpty();
                } else {
                    listview.setVisibility(View.VISIBLE);
                }
                dataList.clear();
                listview.onRefreshComplete();
            }
            dataList.addAll(listData);
            adapter.clear();
            // ArrayAdapter.addAll exists only from API level 11, so older devices add the items
            // one at a time.
            if (Build.VERSION.SDK_INT < 11) {
                for (T obj : dataList) {
                    adapter.add(obj);
                }
            } else {
                adapter.addAll(dataList);
            }

            // The check uses the total count, not the page size. A first page of 7 items stops
            // further loading and removes the list's end footer, while a second page of 3 items
            // after 10 gives 13 and leaves loading on.
            if (dataList.size() < 10) {
                listview.setCanLoadMore(false);
                listview.removeFooterView(listview.getmEndRootView());
            }

            adapter.notifyDataSetChanged();
            progress_bar.setVisibility(View.GONE);
        } else {
            // A null list on a later page ends paging; on page one it shows the empty state.
            if (currentPage != 1) {
                listview.onLoadMoreComplete();
                listview.setCanLoadMore(false);
                listview.removeFooterView(listview.getmEndRootView());
            } else {
                showEmpty();
                dataList.clear();
                listview.onRefreshComplete();
            }
        }
    }

    /**
     * Marks the widget as empty so that loadData later restores the progress bar, then shows the
     * empty view and hides the list.
     */
    private void showEmpty() {
        isNoData = true;
        showNoData(noDataObj);
        listview.setVisibility(View.INVISIBLE);
    }

    /**
     * Public so callers can show a custom empty state; a zero resource id and null or empty texts
     * keep what the view already shows.
     */
    public void showNoData(final EmptyDataBean dataObj) {
        if (canShowTitle) {
            paging_base_title.setVisibility(View.GONE);
        }
        no_data.setVisibility(View.VISIBLE);
        // Underlines the retry text and smooths its edges.
        no_data_retry.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        no_data_retry.getPaint().setAntiAlias(true);
        if (dataObj != null) {
            if (dataObj.getRes() != 0) {
                no_data_img.setBackgroundResource(dataObj.getRes());
            }
            if (dataObj.getTitle() != null && !dataObj.getTitle().equals("")) {
                no_data_title.setText(dataObj.getTitle());
            }
            if (dataObj.getRetry() != null && !dataObj.getRetry().equals("")) {
                no_data_retry.setText(dataObj.getRetry());
            }
            // The click listener is read from the bean at click time, so a listener set on the
            // bean later still takes effect.
            no_data_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataObj.getClickListen() != null) {
                        dataObj.getClickListen().onClick();
                    }
                }
            });
        }
    }

    public void setCanShowTitle(boolean canShowTitle) {
        this.canShowTitle = canShowTitle;
    }

    public void showProgressBar() {
        if (progress_bar != null) {
            progress_bar.setVisibility(View.VISIBLE);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * widget; all view changes after a response happen here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RESPONSE_SUCCESS:
                    showData(loadData);
                    if (loadData != null) {
                        loadData.clear();
                        loadData = null;
                    }
                    break;
                case WHAT_RESPONSE_FAIL:
                    // A failure on page one shows the empty state. On a later page currentPage
                    // goes back by one, so if page 3 fails it becomes 2 and the next load-more
                    // asks for page 3 again.
                    if (currentPage <= 1) {
                        showEmpty();
                        progress_bar.setVisibility(View.GONE);
                        listview.onRefreshComplete();
                    } else {
                        currentPage--;
                        listview.onLoadMoreComplete();
                    }
                    break;
            }
            // Cleared after every message, success or failure, so refresh and load-more can start
            // new requests.
            isLoadingData = false;
        }
    };

}
