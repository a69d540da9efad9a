/*
 * Routes an AdapterView item click to AllClassFragment, passing the adapter view, clicked view,
 * position and row id unchanged to the fragment's lambda$1 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class AllClassFragmentLambda1 implements AdapterView.OnItemClickListener {
    /**
     * Held as Object and cast on each click, so a wrong type fails only then.
     */
    private final Object fragment;

    public AllClassFragmentLambda1(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ((AllClassFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_AllClassFragment_lambda$1(adapterView, view, i, j);
    }
}
