/*
 * Forwards each click to PersonalInfoActivity.onCompareClick on the stored instance, passing the
 * clicked view along.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class CompareClickListener implements View.OnClickListener {
    /**
     * Cast on every click rather than at construction, so a wrong type surfaces only when the view
     * is tapped.
     */
    private final Object target;

    private final void dispatch(View view) {
        ((PersonalInfoActivity) this.target).onCompareClick(view);
    }

    public CompareClickListener(Object personalInfoActivity) {
        this.target = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
