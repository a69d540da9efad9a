/*
 * Action1 that pairs each incoming ApiResult with the WokeNotice captured at construction. It
 * calls the SystemMessageAdapter's method ending in lambda$5 with the notice first and the result
 * second, so every result from this subscription is tied to that one notice.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;

import rx.functions.Action1;

final class SystemMessageAdapterResultNoticeAction implements Action1 {

    private final Object adapter;
    private final Object notice;

    private final void invoke(Object result) {
        ((SystemMessageAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_SystemMessageAdapter_lambda$5((WokeNotice) this.notice, (ApiResult) result);
    }

    /**
     * Nothing is checked here. A wrong type fails with ClassCastException and a null adapter with
     * NullPointerException, both only when a result arrives.
     */
    public SystemMessageAdapterResultNoticeAction(Object adapter, Object notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    @Override
    public final void call(Object result) {
        this.invoke(result);
    }
}
