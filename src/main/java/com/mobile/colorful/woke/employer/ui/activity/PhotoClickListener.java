/*
 * Forwards each click to PersonalInfoActivity.onPhotoClick on the stored instance, passing the
 * clicked view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
    /**
     * Cast on every click, so it must be a PersonalInfoActivity or the tap throws
     * ClassCastException.
     */
    private final Object target;

    private final void dispatch(View view) {
        ((PersonalInfoActivity) this.target).onPhotoClick(view);
    }

    public PhotoClickListener(Object personalInfoActivity) {
        this.target = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
