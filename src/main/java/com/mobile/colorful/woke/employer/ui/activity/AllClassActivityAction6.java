/*
 * Adapts RxJava's no-argument Action0 to a static AllClassActivity method. It keeps no state, so
 * one instance can be reused for any number of calls.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class AllClassActivityAction6 implements Action0 {
    public AllClassActivityAction6() {
    }

    private void invoke() {
        AllClassActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$6();
    }

    @Override
    public final void call() {
        this.invoke();
    }
}
