/*
 * Forwards a click to the held dialog's closeOnClick, passing the clicked view; the dialog is cast
 * to CustormerServiceDialog only when the click arrives.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

final class CustormerServiceClickListener implements View.OnClickListener {
    private final Object dialog;

    public CustormerServiceClickListener(Object obj) {
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        ((CustormerServiceDialog) this.dialog).closeOnClick(view);
    }
}
