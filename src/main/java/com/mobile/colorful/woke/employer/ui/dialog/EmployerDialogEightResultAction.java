/*
 * Rx Action1 that pairs each emitted item, cast to ApiResult, with a demand captured at
 * construction and hands both to the dialog's onEmployerDemandResult.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;

import rx.functions.Action1;

final class EmployerDialogEightResultAction implements Action1 {
    private final Object dialog;
    private final Object demand;

    public EmployerDialogEightResultAction(Object obj, Object obj2) {
        this.dialog = obj;
        // Every call passes this same captured demand, whatever result arrives.
        this.demand = obj2;
    }

    @Override
    public final void call(Object obj) {
        ((EmployerDialog) this.dialog).onEmployerDemandResult((EmployerDemand) this.demand, (ApiResult) obj);
    }
}
