/*
 * Action1 callback holding one DealCallAdapter. Each emitted result is cast to ApiResult and
 * passed to that adapter's method ending in lambda$5.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DealCallAdapterResultAction implements Action1 {

    private final Object adapter;

    private final void invoke(Object result) {
        ((DealCallAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$5((ApiResult) result);
    }

    /**
     * The adapter is stored as Object and cast per call, so anything other than a DealCallAdapter
     * fails at the first emission, not here.
     */
    public DealCallAdapterResultAction(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void call(Object result) {
        this.invoke(result);
    }
}
