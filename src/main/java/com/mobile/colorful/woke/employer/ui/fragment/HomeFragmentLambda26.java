/*
 * Routes an AdapterView item click to HomeFragment, passing the adapter view, clicked view,
 * position and row id unchanged to the fragment's lambda$26 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class HomeFragmentLambda26 implements AdapterView.OnItemClickListener {
    /**
     * Held as Object and cast on each click, so a wrong type fails only then.
     */
    private final Object fragment;

    public HomeFragmentLambda26(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$26(adapterView, view, i, j);
    }
}
