/*
 * RxJava Action0 without state that calls the static EmployerRegisterActivity.onRegisterCompleted
 * each time it is invoked.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class EmployerRegisterAction implements Action0 {
    private final void dispatch() {
        EmployerRegisterActivity.onRegisterCompleted();
    }

    public EmployerRegisterAction() {
    }

    @Override
    public final void call() {
        dispatch();
    }
}
