/*
 * Action1 bound to a MyDemandListAdapter. It casts each emitted item to ApiResult and passes it to
 * the adapter's method ending in lambda$2.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class MyDemandListAdapterResultAction implements Action1 {

    private final Object adapter;

    /**
     * A null adapter passes the cast but throws NullPointerException here when the first result
     * arrives.
     */
    private final void invoke(Object result) {
        ((MyDemandListAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_MyDemandListAdapter_lambda$2((ApiResult) result);
    }

    public MyDemandListAdapterResultAction(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void call(Object result) {
        this.invoke(result);
    }
}
