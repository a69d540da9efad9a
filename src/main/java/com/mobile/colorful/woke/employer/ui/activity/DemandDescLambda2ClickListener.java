/*
 * Turns a View click into a call on the DemandDescActivity held here, handing the clicked view to
 * _lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDescActivity_lambda$2.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class DemandDescLambda2ClickListener implements View.OnClickListener {
    /**
     * Cast to DemandDescActivity only when a click arrives, so a wrong target type fails at that
     * moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((DemandDescActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDescActivity_lambda$2(view);
    }

    public DemandDescLambda2ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
