/*
 * Wraps the static, argument-free
 * EmployerOrderConfirmActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerOrderConfirmActivity_lambda$11
 * as an RxJava Action0; no state is held, so one instance can be reused.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class EmployerOrderConfirmLambda11Action implements Action0 {
    private final void invoke() {
        EmployerOrderConfirmActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerOrderConfirmActivity_lambda$11();
    }

    public EmployerOrderConfirmLambda11Action() {}

    @Override
    public final void call() {
        this.invoke();
    }
}
