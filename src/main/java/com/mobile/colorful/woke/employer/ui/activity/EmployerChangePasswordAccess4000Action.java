/*
 * Wraps the static, argument-free EmployerChangePasswordActivity.access$4000 as an RxJava Action0;
 * the action holds no state, so one instance can be reused.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class EmployerChangePasswordAccess4000Action implements Action0 {
    private final void invoke() {
        EmployerChangePasswordActivity.access$4000();
    }

    public EmployerChangePasswordAccess4000Action() {}

    @Override
    public final void call() {
        this.invoke();
    }
}
