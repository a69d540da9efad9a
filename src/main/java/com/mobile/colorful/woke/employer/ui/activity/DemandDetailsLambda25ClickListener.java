/*
 * Turns a View click into a call to the static
 * DemandDetailsActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$25,
 * passing the held DialogModel first and the clicked view second; no activity instance is
 * involved.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;

final class DemandDetailsLambda25ClickListener implements View.OnClickListener {
    /**
     * Holds the DialogModel, cast on each click, so a target of another type fails with
     * ClassCastException only when clicked.
     */
    private final Object target;


    private final void invoke(View view) {
        DemandDetailsActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$25((DialogModel)this.target, view);
    }

    public DemandDetailsLambda25ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
