/*
 * Turns a View click into a call on the MyAccountActivity held here, handing the clicked view to
 * _lambda$_com_mobile_colorful_woke_employer_ui_activity_MyAccountActivity_lambda$5.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class MyAccountLambda5ClickListener implements View.OnClickListener {
    /**
     * Cast to MyAccountActivity only when a click arrives, so a wrong target type fails at that
     * moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((MyAccountActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_MyAccountActivity_lambda$5(view);
    }

    public MyAccountLambda5ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
