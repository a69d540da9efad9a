/*
 * Passes each received value, cast to Throwable, to the static
 * EmployerBankCardActivity.onBindBankCardError. Non-Throwable values fail the cast.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class EmployerBankCardActivityErrorAction2 implements Action1 {
    public EmployerBankCardActivityErrorAction2() {
    }

    private void invoke(Object object) {
        EmployerBankCardActivity.onBindBankCardError((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
