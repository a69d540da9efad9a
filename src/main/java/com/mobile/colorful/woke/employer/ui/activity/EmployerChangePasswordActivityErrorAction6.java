/*
 * Adapts RxJava's raw Action1 to a static EmployerChangePasswordActivity method that takes a
 * Throwable. The cast means any other argument type throws ClassCastException before the handler
 * runs.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class EmployerChangePasswordActivityErrorAction6 implements Action1 {
    public EmployerChangePasswordActivityErrorAction6() {
    }

    private void invoke(Object object) {
        EmployerChangePasswordActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerChangePasswordActivity_lambda$6((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
