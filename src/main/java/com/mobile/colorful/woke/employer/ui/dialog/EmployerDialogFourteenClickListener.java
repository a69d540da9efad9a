/*
 * Forwards a click to the held EmployerDialog's onFourteenthClick with the clicked view; the
 * dialog is cast only when the click arrives.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

final class EmployerDialogFourteenClickListener implements View.OnClickListener {
    private final Object dialog;

    public EmployerDialogFourteenClickListener(Object obj) {
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        ((EmployerDialog) this.dialog).onFourteenthClick(view);
    }
}
