/*
 * Turns a View click into a call on the AllClassActivity held here, handing the clicked view to
 * its _lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$1 method.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class AllClassLambda1ClickListener implements View.OnClickListener {
    /**
     * Typed as Object, so the cast to AllClassActivity happens on each click; a target of another
     * type fails with ClassCastException then, not at construction.
     */
    private final Object target;


    private final void invoke(View view) {
        ((AllClassActivity)this.target)._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$1(view);
    }

    public AllClassLambda1ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
