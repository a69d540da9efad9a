/*
 * Connects the empty-data retry button to DemandDetailsActivity.onRetryClick, the counterpart of
 * the listener that calls onNetErrorRetry.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class DemandDetailsRetryListener4 implements EmptyDataBean.RetryClickListen {
    /**
     * Cast on each retry click, so it must be a DemandDetailsActivity.
     */
    private final Object target;

    private final void dispatch() {
        ((DemandDetailsActivity) this.target).onRetryClick();
    }

    public DemandDetailsRetryListener4(Object demandDetailsActivity) {
        this.target = demandDetailsActivity;
    }

    @Override
    public final void onClick() {
        dispatch();
    }
}
