/*
 * Connects the empty-data retry button to OrderDefultActivity.onRetryClick on the instance given
 * at construction.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class OrderDefultRetryListener6 implements EmptyDataBean.RetryClickListen {
    /**
     * Cast on every retry click, so it must be an OrderDefultActivity.
     */
    private final Object target;

    private final void dispatch() {
        ((OrderDefultActivity) this.target).onRetryClick();
    }

    public OrderDefultRetryListener6(Object orderDefultActivity) {
        this.target = orderDefultActivity;
    }

    @Override
    public final void onClick() {
        dispatch();
    }
}
