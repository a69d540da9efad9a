/*
 * Adapts an AdapterView item click to AllClassActivity.onClassItemClick, passing the list, the
 * clicked row view, its position and its row id on unchanged.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class AllClassItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Kept as Object and cast on each click, so it must be an AllClassActivity or the click throws
     * ClassCastException.
     */
    private final Object target;

    private final void dispatch(AdapterView adapterView, View view, int i, long j) {
        ((AllClassActivity) this.target).onClassItemClick(adapterView, view, i, j);
    }

    public AllClassItemClickListener(Object allClassActivity) {
        this.target = allClassActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        dispatch(adapterView, view, i, j);
    }
}
