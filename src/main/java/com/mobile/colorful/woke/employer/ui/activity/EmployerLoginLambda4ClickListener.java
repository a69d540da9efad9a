/*
 * Turns a View click into a call on the EmployerLoginActivity held here, handing the clicked view
 * to _lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerLoginActivity_lambda$4.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class EmployerLoginLambda4ClickListener implements View.OnClickListener {
    /**
     * Cast to EmployerLoginActivity only when a click arrives, so a wrong target type fails at
     * that moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((EmployerLoginActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerLoginActivity_lambda$4(view);
    }

    public EmployerLoginLambda4ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
