/*
 * Adapts RxJava's raw Action1 to a static AllClassActivity method that takes a Throwable. Any
 * other argument type throws ClassCastException at the cast.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class AllClassActivityErrorAction13 implements Action1 {
    public AllClassActivityErrorAction13() {
    }

    private void invoke(Object object) {
        AllClassActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$13((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
