/*
 * Retry callback for the paging empty-data widget. Each onClick runs a PostDemandActivity method
 * with the two ListView objects captured at construction.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.widget.ListView;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class PostDemandRetryFirstListener implements EmptyDataBean.RetryClickListen {
    private final Object activity;
    private final Object firstListView;
    private final Object secondListView;

    private void invoke() {
        ((PostDemandActivity)this.activity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_PostDemandActivity_lambda$1((ListView)this.firstListView, (ListView)this.secondListView);
    }

    /**
     * Arguments go in the order activity, first list, second list; swapping the lists hands them
     * to the handler in reversed roles.
     */
    public PostDemandRetryFirstListener(Object activity, Object firstListView, Object secondListView) {
        this.activity = activity;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
    }

    @Override
    public final void onClick() {
        this.invoke();
    }
}
