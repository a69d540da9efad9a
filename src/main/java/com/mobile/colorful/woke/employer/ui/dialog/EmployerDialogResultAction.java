/*
 * Rx Action1 that casts the emitted item to ApiResult and passes it to the static
 * EmployerDialog.onRequestResult, so it needs no dialog instance.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class EmployerDialogResultAction implements Action1 {
    public EmployerDialogResultAction() {
    }

    @Override
    public final void call(Object obj) {
        EmployerDialog.onRequestResult((ApiResult) obj);
    }
}
