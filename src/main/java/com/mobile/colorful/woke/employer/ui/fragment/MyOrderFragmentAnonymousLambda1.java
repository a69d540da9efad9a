/*
 * Item click listener whose target is a MyOrderFragment$1 instance, not the fragment itself. It
 * passes the adapter view, view, position and row id unchanged to that object's lambda$1 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MyOrderFragmentAnonymousLambda1 implements AdapterView.OnItemClickListener {
    /**
     * Cast to MyOrderFragment$1 on each click.
     */
    private final Object owner;

    public MyOrderFragmentAnonymousLambda1(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ((MyOrderFragment$1) this.owner)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MyOrderFragment$1_lambda$1(adapterView, view, i, j);
    }
}
