/*
 * Forwards each value this stateless Action1 receives to a static EmployerServiceInfoActivity
 * method, cast to Throwable. Any other type throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class EmployerServiceInfoActivityErrorAction4 implements Action1 {
    public EmployerServiceInfoActivityErrorAction4() {
    }

    private void invoke(Object object) {
        EmployerServiceInfoActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerServiceInfoActivity_lambda$4((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
