/*
 * Click listener that passes the clicked view to the lambda$3 handler of the NearbyFragment given
 * at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class NearbyFragmentLambda3 implements View.OnClickListener {
    /**
     * Cast to NearbyFragment on each click.
     */
    private final Object fragment;

    public NearbyFragmentLambda3(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((NearbyFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_NearbyFragment_lambda$3(view);
    }
}
