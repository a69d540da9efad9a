/*
 * Turns a View click into a call on the OrderDefultActivity held here, handing the clicked view to
 * _lambda$_com_mobile_colorful_woke_employer_ui_activity_OrderDefultActivity_lambda$3.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class OrderDefultLambda3ClickListener implements View.OnClickListener {
    /**
     * Cast to OrderDefultActivity only when a click arrives, so a wrong target type fails at that
     * moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((OrderDefultActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_OrderDefultActivity_lambda$3(view);
    }

    public OrderDefultLambda3ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
