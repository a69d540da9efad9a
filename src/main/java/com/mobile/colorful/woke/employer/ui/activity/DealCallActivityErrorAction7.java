/*
 * Hands each value given to this stateless Action1 to a static DealCallActivity method, cast to
 * Throwable. A wrong type throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class DealCallActivityErrorAction7 implements Action1 {
    public DealCallActivityErrorAction7() {
    }

    private void invoke(Object object) {
        DealCallActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_DealCallActivity_lambda$7((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
