/*
 * Inflates a fixed paging layout and switches among its states: the list, a progress bar over a
 * background image, an empty-data panel and a no-network panel. Subclasses supply the adapter and
 * item click listener, which initView installs on the list. Pull-to-refresh and load-more gestures
 * from the PagingListView go to the listeners given to bindListen, and the presenter answers by
 * calling the show and complete methods here. initView must run with a non-null context before any
 * method that touches the views, since every view field stays null until findViews runs.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.PagingListView;

public abstract class BasePagingLoadView<T> extends BaseLoadView<T> {
    private BaseAdapter adapter;
    private RelativeLayout bottomView;
    private RelativeLayout client_no_net;
    private ImageView img;
    private PagingListView listview;
    private ImageView listview_bg;
    private LinearLayout no_data;
    private ImageView no_data_img;
    private TextView no_data_retry;
    private TextView no_data_title;
    private RelativeLayout nodata_view;
    private RelativeLayout padingView;
    private View pagingView;
    private TextView paging_base_title;
    private ProgressBar progress_bar;
    private TextView reconncet;
    private TextView retry;
    private TextView title;
    /**
     * Read by showNoDataView and showTitle to pick VISIBLE or GONE for the title; setting it
     * changes nothing on screen until one of them runs.
     */
    private boolean canShowTitle = false;
    /**
     * Used to inflate the layout and, in the no-net settings button, cast to Activity, so that
     * click needs an Activity here.
     */
    private Context context;

    public BasePagingLoadView(Context context) {
        this.context = context;
    }

    /**
     * Caches child views of pagingView by id; it must run right after inflation, and the getters
     * below hand out these cached references.
     */
    private void findViews() {
        this.padingView = ((RelativeLayout) this.pagingView.findViewById(R.id.padingView));
        this.listview = ((PagingListView) this.pagingView.findViewById(R.id.paging_base_list));
        this.bottomView = ((RelativeLayout) this.pagingView.findViewById(R.id.bottomView));
        this.listview_bg = ((ImageView) this.pagingView.findViewById(R.id.listview_bg));
        this.progress_bar = ((ProgressBar) this.pagingView.findViewById(R.id.paging_base_progress_bar));
        this.no_data_img = ((ImageView) this.pagingView.findViewById(R.id.no_data_img));
        this.no_data_title = ((TextView) this.pagingView.findViewById(R.id.no_data_title));
        this.no_data_retry = ((TextView) this.pagingView.findViewById(R.id.no_data_retry));
        this.no_data = ((LinearLayout) this.pagingView.findViewById(R.id.no_data));
        this.nodata_view = ((RelativeLayout) this.pagingView.findViewById(R.id.nodata_view));
        this.client_no_net = ((RelativeLayout) this.pagingView.findViewById(R.id.client_no_net));
        this.img = ((ImageView) this.pagingView.findViewById(R.id.nonet_img));
        this.title = ((TextView) this.pagingView.findViewById(R.id.nonet_title));
        this.retry = ((TextView) this.pagingView.findViewById(R.id.nonet_retry));
        this.reconncet = ((TextView) this.pagingView.findViewById(R.id.nonet_reconnect));
        this.paging_base_title = ((TextView) this.pagingView.findViewById(R.id.paging_base_title));
    }

    public void addNewHeadView(View headView) {
        this.listview.addNewHeadView(headView);
    }

    /**
     * The presenter passes itself as both listeners from its own initView.
     */
    public void bindListen(PagingListView.OnRefreshListener onRefreshListener, PagingListView.OnLoadMoreListener onLoadMoreListener) {
        this.listview.setOnRefreshListener(onRefreshListener);
        this.listview.setOnLoadListener(onLoadMoreListener);
    }

    public BaseAdapter getAdapter() {
        return this.adapter;
    }

    public RelativeLayout getBottomView() {
        return this.bottomView;
    }

    public ListView getListView() {
        return this.listview;
    }

    public ImageView getListViewBG() {
        return this.listview_bg;
    }

    public RelativeLayout getPadingView() {
        return this.padingView;
    }

    public TextView getPaging_base_title() {
        return this.paging_base_title;
    }

    /**
     * Returns nothing: it hides the empty and no-net panels and shows the list again.
     */
    public void getShowNoData() {
        this.no_data.setVisibility(View.GONE);
        this.nodata_view.setVisibility(View.GONE);
        this.client_no_net.setVisibility(View.GONE);
        this.listview.setVisibility(View.VISIBLE);
    }

    /**
     * With a null context it returns null and every view field stays null. Otherwise the layout is
     * inflated with no parent, so the caller must attach the returned view; the subclass adapter
     * is fetched once and kept for getAdapter, and an item click listener is set only when the
     * subclass returns one.
     */
    public View initView() {
        if (this.context != null) {
            this.pagingView = View.inflate(this.context, R.layout.layout_pagingload_widget, null);
            findViews();
            this.adapter = setArrayAdapter();
            this.listview.setAdapter(this.adapter);
            if (setOnItemClickListener() != null) {
                this.listview.setOnItemClickListener(setOnItemClickListener());
            }
            return this.pagingView;
        }
        return null;
    }

    public boolean isCanLoadMore() {
        return this.listview.isCanLoadMore();
    }

    public void onLoadMoreComplete() {
        this.listview.onLoadMoreComplete();
    }

    /**
     * Ends a pull-to-refresh: hides the progress bar, attaches a 500 ms fade-out to the background
     * image and sets it GONE, and only then tells the list the refresh finished.
     */
    public void onRefreshComplete() {
        this.progress_bar.setVisibility(View.GONE);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(500L);
        fadeOut.setFillAfter(true);
        this.listview_bg.setAnimation(fadeOut);
        this.listview_bg.setVisibility(View.GONE);
        this.listview.onRefreshComplete();
    }

    public void removeNewHeadView(View headView) {
        this.listview.removeNewHeadView(headView);
    }

    public abstract BaseAdapter setArrayAdapter();

    public void setBasePagingOnScroll(PagingListView.BasePagingOnScroll basePagingOnScroll) {
        this.listview.setBasePagingOnScroll(basePagingOnScroll);
    }

    /**
     * Passing false also removes the list's end footer view, so no load-more footer remains under
     * the list.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.listview.setCanLoadMore(canLoadMore);
        if (!canLoadMore) {
            this.listview.removeFooterView(this.listview.getmEndRootView());
        }
    }

    /**
     * Null-checked so it may be called before initView, in which case it does nothing.
     */
    public void setCanRefresh(boolean canRefresh) {
        if (this.listview != null) {
            this.listview.setCanRefresh(canRefresh);
        }
    }

    public void setCanShowTitle(boolean canShowTitle) {
        this.canShowTitle = canShowTitle;
    }

    public abstract AdapterView.OnItemClickListener setOnItemClickListener();

    /**
     * Like setCanRefresh it is a no-op before initView, and it only sets the flag without removing
     * the footer.
     */
    public void setpStatus(boolean haveMore) {
        if (this.listview != null) {
            this.listview.setCanLoadMore(haveMore);
        }
    }

    public void showListView(boolean show) {
        if (!show) {
            this.listview.setVisibility(View.GONE);
            return;
        }
        this.listview.setVisibility(View.VISIBLE);
    }

    /**
     * Shown before each request: the list becomes INVISIBLE rather than GONE so it keeps its
     * layout space while the progress bar shows.
     */
    public void showLoading() {
        this.listview.setVisibility(View.INVISIBLE);
        this.no_data.setVisibility(View.GONE);
        this.nodata_view.setVisibility(View.GONE);
        this.client_no_net.setVisibility(View.GONE);
        showProgressBar(true);
    }

    /**
     * Hides the list and shows both empty-data containers. A null bean leaves image, title and
     * retry button as they were; a res of 0 or an empty title likewise keeps the current image or
     * text, so values from an earlier bean can persist.
     */
    public void showNoDataView(final EmptyDataBean dataObj) {
        this.listview.setVisibility(View.GONE);
        if (this.canShowTitle) {
            this.paging_base_title.setVisibility(View.VISIBLE);
        } else {
            this.paging_base_title.setVisibility(View.GONE);
        }
        this.no_data.setVisibility(View.VISIBLE);
        this.nodata_view.setVisibility(View.VISIBLE);
        if (dataObj != null) {
            if (dataObj.getRes() != 0) {
                this.no_data_img.setBackgroundResource(dataObj.getRes());
            }
            if ((dataObj.getTitle() != null) && (!dataObj.getTitle().equals(""))) {
                this.no_data_title.setText(dataObj.getTitle());
            }
            if ((dataObj.getRetry() != null) && (!dataObj.getRetry().equals(""))) {
                this.no_data_retry.setText(dataObj.getRetry());
                this.no_data_retry.setVisibility(View.VISIBLE);
                // The listener is read from the bean at click time, so one set on the same bean
                // later is still used; a null listener makes the tap do nothing.
                this.no_data_retry.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        EmptyDataBean.RetryClickListen clickListen = dataObj.getClickListen();
                        if (clickListen != null) {
                            clickListen.onClick();
                        }
                    }
                });
                return;
            }
            // Without retry text the button is made INVISIBLE until a bean with retry text is
            // shown.
            this.no_data_retry.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the no-network panel over an INVISIBLE list; with a null bean nothing else changes.
     */
    public void showNoNet(final EmptyDataBean dataObj) {
        this.client_no_net.setVisibility(View.VISIBLE);
        this.listview.setVisibility(View.INVISIBLE);
        if (dataObj != null) {
            if (dataObj.getRes() != 0) {
                this.img.setBackgroundResource(dataObj.getRes());
            }
            // Unlike the empty-data panel, an empty title here hides the title view instead of
            // keeping old text.
            if ((dataObj.getTitle() != null) && (!dataObj.getTitle().equals(""))) {
                this.title.setText(dataObj.getTitle());
                this.title.setVisibility(View.VISIBLE);
            } else {
                this.title.setVisibility(View.GONE);
            }
            // The settings button always gets this fixed label; its tap opens the system Settings
            // screen, and the cast of context to Activity throws ClassCastException if the view
            // was built with another kind of Context.
            this.retry.setText("检查网络");
            this.retry.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    ActivityUtils.startActivity((Activity) context, intent);
                }
            });
            // The reconnect button appears only when the bean carries a listener, leaving just the
            // settings button otherwise.
            if (dataObj.getClickListen() == null) {
                this.reconncet.setVisibility(View.GONE);
                return;
            }
            this.reconncet.setVisibility(View.VISIBLE);
            this.reconncet.setText("刷 新");
            this.reconncet.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    EmptyDataBean.RetryClickListen clickListen = dataObj.getClickListen();
                    if (clickListen != null) {
                        clickListen.onClick();
                    }
                }
            });
        }
    }

    /**
     * Does nothing before initView, when progress_bar is null. Hiding also fades out and removes
     * the background image, the same steps as onRefreshComplete but without notifying the list.
     */
    public void showProgressBar(boolean show) {
        AlphaAnimation fadeOut;
        if (this.progress_bar != null) {
            if (show) {
                this.progress_bar.setVisibility(View.VISIBLE);
            } else {
                this.progress_bar.setVisibility(View.GONE);
                fadeOut = new AlphaAnimation(1.0F, 0.0F);
                fadeOut.setDuration(500L);
                fadeOut.setFillAfter(true);
                this.listview_bg.setAnimation(fadeOut);
                this.listview_bg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reapplies canShowTitle to the title view; the presenter calls it for every non-null page it
     * shows.
     */
    public void showTitle() {

        if (this.canShowTitle) {
            this.paging_base_title.setVisibility(View.VISIBLE);
        } else {
            this.paging_base_title.setVisibility(View.GONE);
        }
    }
}
