/*
 * Casts each value it receives to Throwable and passes it to a static DemandDetailsActivity
 * method. Any other type throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class DemandDetailsActivityErrorAction19 implements Action1 {
    public DemandDetailsActivityErrorAction19() {
    }

    private void invoke(Object object) {
        DemandDetailsActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$19((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
