/*
 * Transparent-left-title fragment whose content comes from a subclass PagingLoadPresenter.
 * initContentView fetches and builds it, so BaseFragment places it below the title bar.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.view.View;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;

public abstract class BaseTitlePagingLoadFragment<T> extends BaseTitleFragment {

    private PagingLoadPresenter<T> pagingLoadPresenter;


    @Override
    public View initContentView() {
        pagingLoadPresenter = setPagingLoadPresenter();
        return pagingLoadPresenter.initView();
    }


    public abstract PagingLoadPresenter<T> setPagingLoadPresenter();

}
