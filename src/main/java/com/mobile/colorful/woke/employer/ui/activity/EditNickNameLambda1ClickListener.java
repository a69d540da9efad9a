/*
 * Turns a View click into a call on the EditNickNameActivity held here, handing the clicked view
 * to _lambda$_com_mobile_colorful_woke_employer_ui_activity_EditNickNameActivity_lambda$1.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class EditNickNameLambda1ClickListener implements View.OnClickListener {
    /**
     * Cast to EditNickNameActivity only when a click arrives, so a wrong target type fails at that
     * moment.
     */
    private final Object target;


    private final void invoke(View view) {
        ((EditNickNameActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_EditNickNameActivity_lambda$1(view);
    }

    public EditNickNameLambda1ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
