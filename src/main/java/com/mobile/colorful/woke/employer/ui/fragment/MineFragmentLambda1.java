/*
 * Click listener that passes the clicked view to the lambda$1 handler of the MineFragment given at
 * construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class MineFragmentLambda1 implements View.OnClickListener {
    /**
     * Cast to MineFragment on each click.
     */
    private final Object fragment;

    public MineFragmentLambda1(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((MineFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MineFragment_lambda$1(view);
    }
}
