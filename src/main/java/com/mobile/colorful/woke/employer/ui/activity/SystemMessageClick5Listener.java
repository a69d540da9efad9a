/*
 * Forwards each click to SystemMessageActivity.onBindClickEvent5 on the stored instance, passing
 * the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class SystemMessageClick5Listener implements View.OnClickListener {
    /**
     * Cast on every click, so it must be a SystemMessageActivity or the tap throws
     * ClassCastException.
     */
    private final Object target;

    private final void dispatch(View view) {
        ((SystemMessageActivity) this.target).onBindClickEvent5(view);
    }

    public SystemMessageClick5Listener(Object systemMessageActivity) {
        this.target = systemMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
