/*
 * Passes each value received through RxJava's raw Action1 to a static ConcernShopActivity method
 * as a Throwable. A value of any other type fails the cast.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class ConcernShopActivityErrorAction3 implements Action1 {
    public ConcernShopActivityErrorAction3() {
    }

    private void invoke(Object object) {
        ConcernShopActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ConcernShopActivity_lambda$3((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
