/*
 * As an RxJava Action1, casts each value it receives to Throwable and passes it to the static
 * VipActivity.access$3800; a non-Throwable fails with ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class VipAccess3800ErrorHandler implements Action1 {
    private final void invoke(Object throwable) {
        VipActivity.access$3800((Throwable)throwable);
    }

    public VipAccess3800ErrorHandler() {}

    @Override
    public final void call(Object throwable) {
        this.invoke(throwable);
    }
}
