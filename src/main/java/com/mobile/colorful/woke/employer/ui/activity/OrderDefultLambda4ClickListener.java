/*
 * Turns a View click into a call to the static
 * OrderDefultActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_OrderDefultActivity_lambda$4,
 * passing the held SystemMatchDemandDialog first and the clicked view second; no activity instance
 * is involved.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

import com.mobile.colorful.woke.employer.ui.dialog.SystemMatchDemandDialog;

final class OrderDefultLambda4ClickListener implements View.OnClickListener {
    /**
     * Holds the SystemMatchDemandDialog, cast on each click, so a target of another type fails
     * only when clicked.
     */
    private final Object target;


    private final void invoke(View view) {
        OrderDefultActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_OrderDefultActivity_lambda$4((SystemMatchDemandDialog)this.target, view);
    }

    public OrderDefultLambda4ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
