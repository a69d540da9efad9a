/*
 * Forwards a click to the held EmployerDialog's onSixteenthClick with the clicked view; the dialog
 * is cast only when the click arrives.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

final class EmployerDialogSixteenClickListener implements View.OnClickListener {
    private final Object dialog;

    public EmployerDialogSixteenClickListener(Object obj) {
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        ((EmployerDialog) this.dialog).onSixteenthClick(view);
    }
}
