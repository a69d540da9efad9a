/*
 * Click listener that passes the clicked view to the lambda$19 handler of the HomeFragment given
 * at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class HomeFragmentLambda19 implements View.OnClickListener {
    /**
     * Cast to HomeFragment on each click.
     */
    private final Object fragment;

    public HomeFragmentLambda19(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$19(view);
    }
}
