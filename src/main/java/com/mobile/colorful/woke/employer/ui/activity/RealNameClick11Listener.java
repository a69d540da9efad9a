/*
 * Forwards each click to RealNameActivity.onInitViewClick11 on the stored instance, passing the
 * clicked view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class RealNameClick11Listener implements View.OnClickListener {
    /**
     * Cast on every click, so it must be a RealNameActivity or the tap throws ClassCastException.
     */
    private final Object target;

    private final void dispatch(View view) {
        ((RealNameActivity) this.target).onInitViewClick11(view);
    }

    public RealNameClick11Listener(Object realNameActivity) {
        this.target = realNameActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
