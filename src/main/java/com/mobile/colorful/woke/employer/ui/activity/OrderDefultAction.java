/*
 * RxJava Action0 without state that calls the static OrderDefultActivity.onOrderAction whenever it
 * is invoked.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class OrderDefultAction implements Action0 {
    private final void dispatch() {
        OrderDefultActivity.onOrderAction();
    }

    public OrderDefultAction() {
    }

    @Override
    public final void call() {
        dispatch();
    }
}
