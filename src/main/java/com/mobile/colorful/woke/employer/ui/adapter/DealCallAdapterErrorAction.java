/*
 * Adapts an RxJava Action1 error callback: it casts the received object to Throwable and passes it
 * to DealCallAdapter.access$3800.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action1;

final class DealCallAdapterErrorAction implements Action1 {

    private final void invoke(Object error) {
        DealCallAdapter.access$3800((Throwable) error);
    }

    public DealCallAdapterErrorAction() {
    }

    @Override
    public final void call(Object error) {
        this.invoke(error);
    }
}
