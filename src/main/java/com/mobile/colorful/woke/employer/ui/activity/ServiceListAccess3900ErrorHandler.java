/*
 * As an RxJava Action1, casts each value it receives to Throwable and passes it to the static
 * ServiceListActivity.access$3900; a non-Throwable fails with ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class ServiceListAccess3900ErrorHandler implements Action1 {
    private final void invoke(Object throwable) {
        ServiceListActivity.access$3900((Throwable)throwable);
    }

    public ServiceListAccess3900ErrorHandler() {}

    @Override
    public final void call(Object throwable) {
        this.invoke(throwable);
    }
}
