/*
 * Binds one DialogModel to a click, so a click calls the dialog's onModelClick with that model and
 * the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

final class EmployerDialogTwelveClickListener implements View.OnClickListener {
    private final Object dialog;
    private final Object model;

    public EmployerDialogTwelveClickListener(Object obj, Object obj2) {
        this.dialog = obj;
        // Both fields are cast only on click.
        this.model = obj2;
    }

    @Override
    public final void onClick(View view) {
        ((EmployerDialog) this.dialog).onModelClick((DialogModel) this.model, view);
    }
}
