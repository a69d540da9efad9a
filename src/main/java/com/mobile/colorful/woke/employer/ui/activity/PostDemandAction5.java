/*
 * RxJava Action0 without state that calls the static PostDemandActivity.onPostNeedAction whenever
 * it is invoked.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class PostDemandAction5 implements Action0 {
    private final void dispatch() {
        PostDemandActivity.onPostNeedAction();
    }

    public PostDemandAction5() {
    }

    @Override
    public final void call() {
        dispatch();
    }
}
