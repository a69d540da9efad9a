/*
 * Forwards a click, together with the held model, to the static EmployerDialog.onDemandClick, so
 * no dialog instance is needed.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

final class EmployerDialogDemandClickListener implements View.OnClickListener {
    private final Object model;

    public EmployerDialogDemandClickListener(Object obj) {
        this.model = obj;
    }

    @Override
    public final void onClick(View view) {
        // The model is cast to DialogModel here, at click time.
        EmployerDialog.onDemandClick((DialogModel) this.model, view);
    }
}
