/*
 * Hands a click, together with the DialogModel it was built with, to the static
 * VipActivity.onSuccessDialogClick.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;

final class VipClick6Listener implements View.OnClickListener {
    /**
     * Unlike the other listeners here, this holds a dialog rather than an activity; it is cast to
     * DialogModel on each click.
     */
    private final Object dialog;

    private final void dispatch(View view) {
        VipActivity.onSuccessDialogClick((DialogModel) this.dialog, view);
    }

    public VipClick6Listener(Object dialogModel) {
        this.dialog = dialogModel;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
