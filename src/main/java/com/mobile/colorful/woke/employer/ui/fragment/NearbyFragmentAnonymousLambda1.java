/*
 * Item click listener whose target is a NearbyFragment$1 instance, not the fragment itself. It
 * passes the adapter view, view, position and row id unchanged to that object's lambda$1 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class NearbyFragmentAnonymousLambda1 implements AdapterView.OnItemClickListener {
    private final Object owner;

    public NearbyFragmentAnonymousLambda1(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ((NearbyFragment$1) this.owner)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_NearbyFragment$1_lambda$1(adapterView, view, i, j);
    }
}
