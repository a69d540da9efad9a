/*
 * Turns a View click into a call to the static
 * EmployerOrderConfirmActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerOrderConfirmActivity_lambda$15,
 * passing the held DialogModel first and the clicked view second; no activity instance is
 * involved.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;

final class EmployerOrderConfirmLambda15ClickListener implements View.OnClickListener {
    /**
     * Holds the DialogModel, cast on each click, so a target of another type fails with
     * ClassCastException only when clicked.
     */
    private final Object target;


    private final void invoke(View view) {
        EmployerOrderConfirmActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EmployerOrderConfirmActivity_lambda$15((DialogModel)this.target, view);
    }

    public EmployerOrderConfirmLambda15ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
