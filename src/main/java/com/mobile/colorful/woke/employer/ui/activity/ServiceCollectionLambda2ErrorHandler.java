/*
 * As an RxJava Action1, casts each value it receives to Throwable and passes it to the static
 * ServiceCollectionActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceCollectionActivity_lambda$2;
 * a non-Throwable fails with ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class ServiceCollectionLambda2ErrorHandler implements Action1 {
    private final void invoke(Object throwable) {
        ServiceCollectionActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceCollectionActivity_lambda$2((Throwable)throwable);
    }

    public ServiceCollectionLambda2ErrorHandler() {}

    @Override
    public final void call(Object throwable) {
        this.invoke(throwable);
    }
}
