/*
 * Fragment whose whole view comes from a subclass-supplied PagingLoadPresenter. onCreateView
 * fetches the presenter, keeps it in a field and returns the view built by its initView.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;

public abstract class BasePagingLoadFragment<T> extends Fragment {

    private PagingLoadPresenter<T> pagingLoadPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The presenter is requested again on every view creation, so a recreated view also gets a
        // freshly supplied presenter.
        pagingLoadPresenter = setPagingLoadPresenter();

        return pagingLoadPresenter.initView();
    }


    public abstract PagingLoadPresenter<T> setPagingLoadPresenter();

}
