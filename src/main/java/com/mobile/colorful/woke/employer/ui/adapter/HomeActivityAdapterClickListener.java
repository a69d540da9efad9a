/*
 * Click listener that remembers an item position and a HomeActivityAdapter. On each click it calls
 * the adapter's onActivityClick with that position and the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

final class HomeActivityAdapterClickListener implements View.OnClickListener {

    private final Object adapter;
    private final int position;

    private final void invoke(View view) {
        ((HomeActivityAdapter) this.adapter).onActivityClick(this.position, view);
    }

    /**
     * Unlike the other listeners in this package, the position comes before the adapter. The
     * position is captured once and stays fixed for the listener's lifetime.
     */
    public HomeActivityAdapterClickListener(int position, Object adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
