/*
 * Click listener that passes the clicked view to the lambda$27 handler of the HomeFragment given
 * at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class HomeFragmentLambda27 implements View.OnClickListener {
    /**
     * Cast to HomeFragment on each click.
     */
    private final Object fragment;

    public HomeFragmentLambda27(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$27(view);
    }
}
