/*
 * Forwards each value this stateless Action1 receives to a static EmployerOrderConfirmActivity
 * method, cast to Throwable. Any other type throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class EmployerOrderConfirmActivityErrorAction10 implements Action1 {
    public EmployerOrderConfirmActivityErrorAction10() {
    }

    private void invoke(Object object) {
        EmployerOrderConfirmActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerOrderConfirmActivity_lambda$10((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
