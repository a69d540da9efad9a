/*
 * Click listener that passes the clicked view to the lambda$1 handler of the HomeFragment given at
 * construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class HomeFragmentLambda1 implements View.OnClickListener {
    /**
     * Cast to HomeFragment on each click.
     */
    private final Object fragment;

    public HomeFragmentLambda1(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$1(view);
    }
}
