/*
 * Passes list item clicks to FootPrintActivity.ListHandler.onFootPrintItemClick, forwarding the
 * list, row view, position and row id without change.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class FootPrintItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The ListHandler instance, stored as Object and cast on each click; any other type throws
     * ClassCastException when a row is tapped.
     */
    private final Object target;

    private final void dispatch(AdapterView adapterView, View view, int i, long j) {
        ((FootPrintActivity.ListHandler) this.target).onFootPrintItemClick(adapterView, view, i, j);
    }

    public FootPrintItemClickListener(Object listHandler) {
        this.target = listHandler;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        dispatch(adapterView, view, i, j);
    }
}
