/*
 * Turns a View click into a call on the DemandDetailsActivity held here, handing the clicked view
 * to _lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$15.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class DemandDetailsLambda15ClickListener implements View.OnClickListener {
    /**
     * Cast to DemandDetailsActivity only when a click arrives, so a wrong target type fails at
     * that moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((DemandDetailsActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$15(view);
    }

    public DemandDetailsLambda15ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
