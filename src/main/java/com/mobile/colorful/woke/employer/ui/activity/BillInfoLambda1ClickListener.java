/*
 * Turns a View click into onBackPressed on the BillInfoActivity held here. The clicked view is
 * dropped, so any view wired to this listener acts as a back button.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class BillInfoLambda1ClickListener implements View.OnClickListener {
    private final Object target;


    private final void invoke(View view) {
        ((BillInfoActivity)this.target).onBackPressed();
    }

    public BillInfoLambda1ClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
