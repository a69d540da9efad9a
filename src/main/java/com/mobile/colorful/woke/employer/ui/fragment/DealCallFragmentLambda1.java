/*
 * Click listener that hands the index fixed at construction, together with the clicked view, to
 * DealCallFragment's lambda$1 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class DealCallFragmentLambda1 implements View.OnClickListener {
    /**
     * Every click from this listener reports this same index.
     */
    private final int index;
    private final Object fragment;

    public DealCallFragmentLambda1(int i, Object obj) {
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((DealCallFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_DealCallFragment_lambda$1(this.index, view);
    }
}
