/*
 * RxJava success callback with no fragment reference. It passes the CallBack captured at
 * construction, together with each emitted ApiResult, to RedPacketFragment's static
 * onReceiveRedpacketResult.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.CallBack;

import rx.functions.Action1;

final class RedPacketFragmentLambda3 implements Action1 {
    private final Object callBack;

    public RedPacketFragmentLambda3(Object obj) {
        this.callBack = obj;
    }

    @Override
    public final void call(Object obj) {
        RedPacketFragment.onReceiveRedpacketResult((CallBack) this.callBack, (ApiResult) obj);
    }
}
