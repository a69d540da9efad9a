/*
 * Adapts RxJava's no-argument Action0 to a static DemandDetailsActivity method. It holds no state,
 * so one instance may be shared.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class DemandDetailsActivityAction20 implements Action0 {
    public DemandDetailsActivityAction20() {
    }

    private void invoke() {
        DemandDetailsActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$20();
    }

    @Override
    public final void call() {
        this.invoke();
    }
}
