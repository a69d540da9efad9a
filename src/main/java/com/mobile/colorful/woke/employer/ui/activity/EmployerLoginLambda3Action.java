/*
 * Wraps the static, argument-free
 * EmployerLoginActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerLoginActivity_lambda$3
 * as an RxJava Action0; the action holds no state, so one instance can be reused.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class EmployerLoginLambda3Action implements Action0 {
    private final void invoke() {
        EmployerLoginActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerLoginActivity_lambda$3();
    }

    public EmployerLoginLambda3Action() {}

    @Override
    public final void call() {
        this.invoke();
    }
}
