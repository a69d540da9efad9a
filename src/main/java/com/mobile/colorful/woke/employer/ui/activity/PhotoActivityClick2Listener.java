/*
 * Forwards each click to PhotoActivity.onInitListenerClick2 on the stored instance, passing the
 * clicked view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class PhotoActivityClick2Listener implements View.OnClickListener {
    /**
     * Cast on every click, so it must be a PhotoActivity or the tap throws ClassCastException.
     */
    private final Object target;

    private final void dispatch(View view) {
        ((PhotoActivity) this.target).onInitListenerClick2(view);
    }

    public PhotoActivityClick2Listener(Object photoActivity) {
        this.target = photoActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
