/*
 * Passes each received value, cast to Throwable, to the static
 * EmployerRegisterActivity.onRegisterError. Values of other types fail the cast.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class EmployerRegisterActivityErrorAction2 implements Action1 {
    public EmployerRegisterActivityErrorAction2() {
    }

    private void invoke(Object object) {
        EmployerRegisterActivity.onRegisterError((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
