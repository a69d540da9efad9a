/*
 * Routes touch events from a view to DemandDescActivity.onDescTouch and hands back its answer.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

final class DemandDescTouchListener implements View.OnTouchListener {
    private final Object target;

    private final boolean dispatch(View view, MotionEvent motionEvent) {
        // Android treats true as the event being consumed, which keeps the view's own touch
        // handling from running, so the activity's result must pass through as is.
        return ((DemandDescActivity) this.target).onDescTouch(view, motionEvent);
    }

    public DemandDescTouchListener(Object demandDescActivity) {
        this.target = demandDescActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return dispatch(view, motionEvent);
    }
}
