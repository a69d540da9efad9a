/*
 * Forwards every click to a DealCallActivity instance method, along with an index fixed at
 * construction.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class DealCallItemClickListener implements View.OnClickListener {
    private final int index;
    /**
     * Stored as Object and cast to DealCallActivity on each click, so a wrong type fails only when
     * the view is clicked.
     */
    private final Object activity;

    private void invoke(View object) {
        ((DealCallActivity)this.activity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DealCallActivity_lambda$2(this.index, (View)object);
    }

    public DealCallItemClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
