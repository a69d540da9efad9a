/*
 * Adapts an ImageIndicatorView item click to HomeFragment. It passes the list fixed at
 * construction, the clicked view and the position to the fragment's lambda$9 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

import com.galnera.mobile.common.ui.widget.NetWebCommon.ImageIndicatorView;

import java.util.List;

final class HomeFragmentLambda9 implements ImageIndicatorView.OnItemClickListener {
    private final Object fragment;
    private final Object items;

    public HomeFragmentLambda9(Object obj, Object obj2) {
        this.fragment = obj;
        this.items = obj2;
    }

    /**
     * The method is named OnItemClick with a capital O because it overrides that widget's own
     * listener method.
     */
    @Override
    public final void OnItemClick(View view, int i) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$9((List) this.items, view, i);
    }
}
