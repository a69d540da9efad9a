/*
 * Wraps the static, argument-free EmployerOrderConfirmActivity.access$3900 as an RxJava Action0;
 * the action holds no state, so one instance can be reused.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class EmployerOrderConfirmAccess3900Action implements Action0 {
    private final void invoke() {
        EmployerOrderConfirmActivity.access$3900();
    }

    public EmployerOrderConfirmAccess3900Action() {}

    @Override
    public final void call() {
        this.invoke();
    }
}
