/*
 * Action1 that pairs an incoming ApiResult with a WokeMessage fixed at construction. It hands
 * both, message first, to the DealCallAdapter's method ending in lambda$7, so each result reaches
 * the adapter together with the message this callback was built for.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;

import rx.functions.Action1;

final class DealCallAdapterResultMessageAction implements Action1 {

    private final Object adapter;
    private final Object message;

    private final void invoke(Object result) {
        ((DealCallAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$7((WokeMessage) this.message, (ApiResult) result);
    }

    /**
     * Neither argument is checked here. A wrong type fails with ClassCastException, and a null
     * adapter fails with NullPointerException, both only when a result arrives.
     */
    public DealCallAdapterResultMessageAction(Object adapter, Object message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void call(Object result) {
        this.invoke(result);
    }
}
