/*
 * Connects the empty-data retry button to MyAccountActivity.onNetErrorRetry, the counterpart of
 * the listener that calls onRetryClick.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class MyAccountRetryListener2 implements EmptyDataBean.RetryClickListen {
    /**
     * Cast on every retry click, so it must be a MyAccountActivity.
     */
    private final Object target;

    private final void dispatch() {
        ((MyAccountActivity) this.target).onNetErrorRetry();
    }

    public MyAccountRetryListener2(Object myAccountActivity) {
        this.target = myAccountActivity;
    }

    @Override
    public final void onClick() {
        dispatch();
    }
}
