/*
 * Shows the user's orders as a paged list. MyOrderModel supplies the data through a
 * PagingLoadPresenter, and NewMyOrderAdapter draws the rows. Tapping a row opens the order's
 * detail activity. The list reloads whenever the view is created and whenever the fragment
 * resumes.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.galnera.mobile.common.ui.widget.fragment.BasePagingLoadFragment;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.woke.wokeCommon.entity.Order;
import com.mobile.colorful.woke.employer.model.MyOrderModel;
import com.mobile.colorful.woke.employer.ui.activity.OrderDefultActivity;
import com.mobile.colorful.woke.employer.ui.adapter.NewMyOrderAdapter;

/**
 * 我的订单页面
 */
public class MyOrderFragment extends BasePagingLoadFragment<Order> {

    private PagingLoadPresenter<Order> pagingLoadPresenter;

    private MyOrderModel model;


    @Override
    public PagingLoadPresenter<Order> setPagingLoadPresenter() {
        // The presenter is built with the model, and the model is then given the presenter, so
        // each holds the other.
        model = new MyOrderModel();
        pagingLoadPresenter = new PagingLoadPresenter<>(getContext(), new BasePagingLoadView<Order>(getContext()) {
            @Override
            public BaseAdapter setArrayAdapter() {
                return new NewMyOrderAdapter(MyOrderFragment.this.getContext());
            }

            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return (parent, view, position, id) -> {
                    // The tapped Order is read from the list's adapter and passed to
                    // OrderDefultActivity.
                    Order order = (Order) parent.getAdapter().getItem(position);
                    OrderDefultActivity.openOrderDefultActivity(MyOrderFragment.this.getContext(), order);
                };
            }
        }, model);
        model.setPagingLoadPresenter(pagingLoadPresenter);
        return pagingLoadPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so the first display calls load twice; every later
        // resume calls it once.
        pagingLoadPresenter.load();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagingLoadPresenter.load();
    }
}
