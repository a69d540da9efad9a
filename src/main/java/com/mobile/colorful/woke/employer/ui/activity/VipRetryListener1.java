/*
 * Connects the empty-data retry button to VipActivity.onNetErrorRetry on the instance given at
 * construction.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class VipRetryListener1 implements EmptyDataBean.RetryClickListen {
    /**
     * Cast on every retry click, so it must be a VipActivity.
     */
    private final Object target;

    private final void dispatch() {
        ((VipActivity) this.target).onNetErrorRetry();
    }

    public VipRetryListener1(Object vipActivity) {
        this.target = vipActivity;
    }

    @Override
    public final void onClick() {
        dispatch();
    }
}
