/*
 * Stateless RxJava Action1 that casts each error it receives to Throwable and forwards it to
 * DealCallAdapter's static method ending in lambda$6. Any input that is not a Throwable throws
 * ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action1;

final class DealCallAdapterErrorHandler implements Action1 {

    private final void invoke(Object error) {
        DealCallAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$6((Throwable) error);
    }

    public DealCallAdapterErrorHandler() {
    }

    @Override
    public final void call(Object error) {
        this.invoke(error);
    }
}
