/*
 * Delivers each ApiResult this action receives to a PostDemandActivity instance method, together
 * with two ListView objects captured when the action was built. The three references are stored as
 * Object and cast only on each call.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.widget.ListView;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class PostDemandResultAction implements Action1 {
    private final Object activity;
    private final Object firstListView;
    private final Object secondListView;

    private void invoke(Object object) {
        // This cast checks the emitted value up front: anything but an ApiResult throws
        // ClassCastException before the activity is touched.
        object = (ApiResult)object;
        ((PostDemandActivity)this.activity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_PostDemandActivity_lambda$3((ListView)this.firstListView, (ListView)this.secondListView, (ApiResult)object);
    }

    public PostDemandResultAction(Object activity, Object firstListView, Object secondListView) {
        this.activity = activity;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
