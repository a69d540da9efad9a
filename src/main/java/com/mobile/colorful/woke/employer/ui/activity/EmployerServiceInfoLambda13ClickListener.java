/*
 * Turns a View click into a call on the EmployerServiceInfoActivity held here, handing the clicked
 * view to
 * _lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerServiceInfoActivity_lambda$13.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class EmployerServiceInfoLambda13ClickListener implements View.OnClickListener {
    /**
     * Cast to EmployerServiceInfoActivity only when a click arrives, so a wrong target type fails
     * at that moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((EmployerServiceInfoActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerServiceInfoActivity_lambda$13(view);
    }

    public EmployerServiceInfoLambda13ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
