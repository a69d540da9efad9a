/*
 * As an RxJava Action1, casts each value it receives to Throwable and passes it to the static
 * RealNameActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_RealNameActivity_lambda$7;
 * a non-Throwable fails with ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class RealNameLambda7ErrorHandler implements Action1 {
    private final void invoke(Object throwable) {
        RealNameActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_RealNameActivity_lambda$7((Throwable)throwable);
    }

    public RealNameLambda7ErrorHandler() {}

    @Override
    public final void call(Object throwable) {
        this.invoke(throwable);
    }
}
