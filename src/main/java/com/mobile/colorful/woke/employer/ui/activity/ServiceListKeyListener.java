/*
 * Routes key events from a view to ServiceListActivity.onServiceListKey with the view, key code
 * and event.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.KeyEvent;
import android.view.View;

final class ServiceListKeyListener implements View.OnKeyListener {
    private final Object target;

    private final boolean dispatch(View view, int i, KeyEvent keyEvent) {
        // Android calls this for both key down and key up, and a true result marks the event
        // consumed so the view does not handle it further.
        return ((ServiceListActivity) this.target).onServiceListKey(view, i, keyEvent);
    }

    public ServiceListKeyListener(Object serviceListActivity) {
        this.target = serviceListActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return dispatch(view, i, keyEvent);
    }
}
