/*
 * Item click listener whose target is a ServiceListFragment$2 instance, not the fragment itself.
 * It passes the adapter view, view, position and row id unchanged to that object's lambda$1
 * handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ServiceListFragmentAnonymousLambda1 implements AdapterView.OnItemClickListener {
    /**
     * Cast to ServiceListFragment$2 on each click.
     */
    private final Object owner;

    public ServiceListFragmentAnonymousLambda1(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ((ServiceListFragment$2) this.owner)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_ServiceListFragment$2_lambda$1(adapterView, view, i, j);
    }
}
