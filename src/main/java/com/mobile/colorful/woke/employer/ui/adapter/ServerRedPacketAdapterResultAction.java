/*
 * Action1 bound to a ServerRedPacketAdapter. Each emitted value is cast to ApiResult and passed to
 * the adapter's method ending in lambda$2.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class ServerRedPacketAdapterResultAction implements Action1 {

    private final Object adapter;

    private final void invoke(Object result) {
        ((ServerRedPacketAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_ServerRedPacketAdapter_lambda$2((ApiResult) result);
    }

    /**
     * The adapter is kept as Object and cast on each call, so its type is checked only when a
     * result is delivered.
     */
    public ServerRedPacketAdapterResultAction(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void call(Object result) {
        this.invoke(result);
    }
}
