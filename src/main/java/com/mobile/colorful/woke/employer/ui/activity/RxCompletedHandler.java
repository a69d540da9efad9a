/*
 * RxJava Action0 without state that calls the static PersonalInfoActivity.onRxCompleted whenever
 * it is invoked.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class RxCompletedHandler implements Action0 {
    private final void dispatch() {
        PersonalInfoActivity.onRxCompleted();
    }

    public RxCompletedHandler() {
    }

    @Override
    public final void call() {
        dispatch();
    }
}
