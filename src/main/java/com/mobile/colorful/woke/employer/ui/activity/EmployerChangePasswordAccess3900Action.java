/*
 * Wraps the static, argument-free EmployerChangePasswordActivity.access$3900 as an RxJava Action0;
 * the action holds no state, so one instance can be reused.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class EmployerChangePasswordAccess3900Action implements Action0 {
    private final void invoke() {
        EmployerChangePasswordActivity.access$3900();
    }

    public EmployerChangePasswordAccess3900Action() {}

    @Override
    public final void call() {
        this.invoke();
    }
}
