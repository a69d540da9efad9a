/*
 * Click listener that passes the clicked view to the lambda$5 handler of the DealCallFragment
 * given at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class DealCallFragmentLambda5 implements View.OnClickListener {
    /**
     * Cast to DealCallFragment on each click.
     */
    private final Object fragment;

    public DealCallFragmentLambda5(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((DealCallFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_DealCallFragment_lambda$5(view);
    }
}
