/*
 * Retries the load from the empty-data view by calling a static AllClassActivity method, so no
 * activity instance is held.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class AllClassRetryAction implements EmptyDataBean.RetryClickListen {
    private final void dispatch() {
        AllClassActivity.onAllClassRetry();
    }

    public AllClassRetryAction() {
    }

    @Override
    public final void onClick() {
        dispatch();
    }
}
