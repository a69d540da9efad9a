/*
 * Forwards each click to ServiceListActivity.onTopTitleBarClick19 on the stored instance, passing
 * the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class ServiceListClick19Listener implements View.OnClickListener {
    /**
     * Cast on every click, so it must be a ServiceListActivity or the tap throws
     * ClassCastException.
     */
    private final Object target;

    private final void dispatch(View view) {
        ((ServiceListActivity) this.target).onTopTitleBarClick19(view);
    }

    public ServiceListClick19Listener(Object serviceListActivity) {
        this.target = serviceListActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
