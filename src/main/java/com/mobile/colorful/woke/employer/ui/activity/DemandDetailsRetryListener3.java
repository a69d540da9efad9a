/*
 * Connects the empty-data retry button to DemandDetailsActivity.onNetErrorRetry on the activity
 * instance given at construction.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class DemandDetailsRetryListener3 implements EmptyDataBean.RetryClickListen {
    /**
     * Cast on each retry click, so it must be a DemandDetailsActivity.
     */
    private final Object target;

    private final void dispatch() {
        ((DemandDetailsActivity) this.target).onNetErrorRetry();
    }

    public DemandDetailsRetryListener3(Object demandDetailsActivity) {
        this.target = demandDetailsActivity;
    }

    @Override
    public final void onClick() {
        dispatch();
    }
}
