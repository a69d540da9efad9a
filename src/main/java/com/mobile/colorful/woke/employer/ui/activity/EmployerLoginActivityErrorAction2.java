/*
 * Forwards each value this stateless Action1 receives to a static EmployerLoginActivity method,
 * cast to Throwable. Any other type throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class EmployerLoginActivityErrorAction2 implements Action1 {
    public EmployerLoginActivityErrorAction2() {
    }

    private void invoke(Object object) {
        EmployerLoginActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerLoginActivity_lambda$2((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
