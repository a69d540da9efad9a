/*
 * Click listener with no fragment reference. It only passes the clicked view to HomeFragment's
 * static lambda$16 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class HomeFragmentLambda16 implements View.OnClickListener {

    public HomeFragmentLambda16() {
    }

    @Override
    public final void onClick(View view) {
        HomeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$16(view);
    }
}
