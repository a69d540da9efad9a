/*
 * Rx Action1 that casts the emitted item to Throwable and hands it to the static
 * EmployerDialog.onRequestFailure; it keeps no state.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import rx.functions.Action1;

final class EmployerDialogFailureAction implements Action1 {
    public EmployerDialogFailureAction() {
    }

    @Override
    public final void call(Object obj) {
        EmployerDialog.onRequestFailure((Throwable) obj);
    }
}
