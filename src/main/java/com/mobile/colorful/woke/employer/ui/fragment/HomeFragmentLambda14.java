/*
 * Click listener bound to one list and one index at construction. Each click passes the list, the
 * index and the view to HomeFragment's lambda$14 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

import java.util.List;

final class HomeFragmentLambda14 implements View.OnClickListener {
    /**
     * Not checked against the list size here. Any bounds handling is left to the handler.
     */
    private final int index;
    private final Object fragment;
    private final Object items;

    public HomeFragmentLambda14(int i, Object obj, Object obj2) {
        this.index = i;
        this.fragment = obj;
        this.items = obj2;
    }

    @Override
    public final void onClick(View view) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$14((List) this.items, this.index, view);
    }
}
