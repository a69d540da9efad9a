/*
 * Forwards each click to PersonalInfoActivity.onNickNameClick on the stored instance, passing the
 * clicked view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class NickNameClickListener implements View.OnClickListener {
    /**
     * Cast on every click, so it must be a PersonalInfoActivity or the tap throws
     * ClassCastException.
     */
    private final Object target;

    private final void dispatch(View view) {
        ((PersonalInfoActivity) this.target).onNickNameClick(view);
    }

    public NickNameClickListener(Object personalInfoActivity) {
        this.target = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
