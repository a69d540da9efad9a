/*
 * Lets a PagingLoadPresenter from the subclass supply the content view; the presenter is created
 * and asked for its view during BaseActivity.onCreate, before initView runs.
 */
package com.galnera.mobile.common.ui.widget.activity;

import android.view.View;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;

public abstract class BasePagingLoadActivity<T> extends BaseBackActivity {

    private PagingLoadPresenter<T> pagingLoadPresenter;

    @Override
    public View initContentView() {
        pagingLoadPresenter = setPagingLoadPresenter();
        return pagingLoadPresenter.initView();
    }

    public abstract PagingLoadPresenter<T> setPagingLoadPresenter();

}
