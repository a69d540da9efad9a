/*
 * Turns a View click into a call on the DealCallActivity held here, handing the clicked view to
 * _lambda$_com_mobile_colorful_woke_employer_ui_activity_DealCallActivity_lambda$5.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class DealCallLambda5ClickListener implements View.OnClickListener {
    /**
     * Cast to DealCallActivity only when a click arrives, so a wrong target type fails at that
     * moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((DealCallActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DealCallActivity_lambda$5(view);
    }

    public DealCallLambda5ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
