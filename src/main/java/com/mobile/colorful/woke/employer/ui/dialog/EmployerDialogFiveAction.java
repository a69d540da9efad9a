/*
 * Rx Action0 that calls onRequestComplete on the held dialog; unlike the static callbacks here, it
 * needs the dialog instance.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import rx.functions.Action0;

final class EmployerDialogFiveAction implements Action0 {
    private final Object dialog;

    public EmployerDialogFiveAction(Object obj) {
        this.dialog = obj;
    }

    @Override
    public final void call() {
        ((EmployerDialog) this.dialog).onRequestComplete();
    }
}
