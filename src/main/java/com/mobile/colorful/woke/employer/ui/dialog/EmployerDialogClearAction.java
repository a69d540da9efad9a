/*
 * Rx Action0 that runs the static EmployerDialog.onRequestFinished; it holds no state, so one
 * instance can be reused.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import rx.functions.Action0;

final class EmployerDialogClearAction implements Action0 {
    public EmployerDialogClearAction() {
    }

    @Override
    public final void call() {
        EmployerDialog.onRequestFinished();
    }
}
