/*
 * Passes each value received through RxJava's raw Action1 to a static BillDetailsActivity method
 * as a Throwable. A value of any other type fails the cast.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class BillDetailsActivityErrorAction3 implements Action1 {
    public BillDetailsActivityErrorAction3() {
    }

    private void invoke(Object object) {
        BillDetailsActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_BillDetailsActivity_lambda$3((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
