/*
 * Rx Action1 that casts the emitted item to Throwable and hands it to the static
 * EmployerDialog.onRequestError; it keeps no state.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import rx.functions.Action1;

final class EmployerDialogErrorAction implements Action1 {
    public EmployerDialogErrorAction() {
    }

    @Override
    public final void call(Object obj) {
        EmployerDialog.onRequestError((Throwable) obj);
    }
}
