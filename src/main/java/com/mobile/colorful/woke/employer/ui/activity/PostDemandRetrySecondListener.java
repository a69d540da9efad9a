/*
 * Retry callback for the paging empty-data widget, built like the first retry listener but calling
 * a different PostDemandActivity method.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.widget.ListView;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class PostDemandRetrySecondListener implements EmptyDataBean.RetryClickListen {
    private final Object activity;
    private final Object firstListView;
    private final Object secondListView;

    private void invoke() {
        ((PostDemandActivity)this.activity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_PostDemandActivity_lambda$2((ListView)this.firstListView, (ListView)this.secondListView);
    }

    /**
     * The order is activity, first list, second list. No type is checked here, so a wrong object
     * fails only when retry is clicked.
     */
    public PostDemandRetrySecondListener(Object activity, Object firstListView, Object secondListView) {
        this.activity = activity;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
    }

    @Override
    public final void onClick() {
        this.invoke();
    }
}
