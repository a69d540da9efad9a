/*
 * Rx Action1 that casts the emitted item to Throwable and passes it to onLoadError on the held
 * dialog instance.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import rx.functions.Action1;

final class EmployerDialogSevenErrorAction implements Action1 {
    private final Object dialog;

    public EmployerDialogSevenErrorAction(Object obj) {
        // The dialog is cast to EmployerDialog on each call, not here.
        this.dialog = obj;
    }

    @Override
    public final void call(Object obj) {
        ((EmployerDialog) this.dialog).onLoadError((Throwable) obj);
    }
}
