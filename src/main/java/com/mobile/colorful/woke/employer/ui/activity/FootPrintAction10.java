/*
 * RxJava Action0 without state that calls the static
 * FootPrintActivity.ListHandler.onFootPrintAction10 on every invocation.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class FootPrintAction10 implements Action0 {
    private final void dispatch() {
        FootPrintActivity.ListHandler.onFootPrintAction10();
    }

    public FootPrintAction10() {
    }

    @Override
    public final void call() {
        dispatch();
    }
}
