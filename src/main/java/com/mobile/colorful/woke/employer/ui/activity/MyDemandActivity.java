/*
 * Lists the employer's own demands page by page through the shared paging base.
 * setPagingLoadPresenter connects a PagingLoadPresenter to a view that supplies
 * MyDemandListAdapter and a click handler, uses a MyDemandModel as the data source, and keeps the
 * presenter in a field. initView and onResume both call loadData on that presenter, and tapping an
 * item opens its details screen.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BasePagingLoadActivity;
import com.galnera.mobile.common.ui.widget.pagingload.BasePagingLoadView;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadPresenter;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.mobile.colorful.woke.employer.model.MyDemandModel;
import com.mobile.colorful.woke.employer.ui.adapter.MyDemandListAdapter;

public class MyDemandActivity extends BasePagingLoadActivity<EmployerDemand> {

    /**
     * Assigned only in setPagingLoadPresenter; initView and onResume dereference it, so that
     * method must have run first or they throw.
     */
    private PagingLoadPresenter<EmployerDemand> pagingLoadPresenter;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public String initTitle(TextView titleView) {
        return "我的需求";
    }

    @Override
    protected void initView() {
        pagingLoadPresenter.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after the details
        // screen closes, so the list shows current data.
        pagingLoadPresenter.loadData();
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    public PagingLoadPresenter<EmployerDemand> setPagingLoadPresenter() {
        pagingLoadPresenter = new PagingLoadPresenter<EmployerDemand>(this, new BasePagingLoadView<EmployerDemand>(this) {
            @Override
            public BaseAdapter setArrayAdapter() {
                return new MyDemandListAdapter(MyDemandActivity.this);
            }

            @Override
            public AdapterView.OnItemClickListener setOnItemClickListener() {
                return new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The adapter's item at the clicked position is cast to EmployerDemand, so
                        // the adapter must hold only that type.
                        EmployerDemand employerDemand = (EmployerDemand) adapterView.getAdapter().getItem(i);
                        DemandDetailsActivity.openDemandDetailsActivity(MyDemandActivity.this, employerDemand);
                        // The details screen opens before this check, whatever the status. The
                        // null return only avoids unboxing a null boxed status in the switch.
                        if (employerDemand.getDemandStatus() == null) {
                            return;
                        }
                        switch (employerDemand.getDemandStatus()) {
                            case 1:
                                break;
                            case 2:

                                break;
                            case 3:

                                break;
                            case 4:

                                break;
                            case 5:

                                break;
                            case 6:

                                break;
                            default:
                        }
                    }
                };
            }
        }, new MyDemandModel(this));
        return pagingLoadPresenter;
    }
}
