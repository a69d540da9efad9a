/*
 * Rx Action1 that pairs each emitted item, cast to ApiResult, with a demand info captured at
 * construction and hands both to the dialog's onDemandInfoResult.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.mobile.colorful.woke.employer.entity.DemandInfo;

import rx.functions.Action1;

final class EmployerDialogSixResultAction implements Action1 {
    private final Object dialog;
    private final Object info;

    public EmployerDialogSixResultAction(Object obj, Object obj2) {
        this.dialog = obj;
        // Every call passes this same captured info, whatever result arrives.
        this.info = obj2;
    }

    @Override
    public final void call(Object obj) {
        ((EmployerDialog) this.dialog).onDemandInfoResult((DemandInfo) this.info, (ApiResult) obj);
    }
}
