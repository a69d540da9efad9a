/*
 * RxJava error callback with no fragment reference: it passes the CallBack captured at
 * construction and the Throwable to RedPacketFragment's static onReceiveRedpacketError.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.ui.view.CallBack;

import rx.functions.Action1;

final class RedPacketFragmentLambda4 implements Action1 {
    private final Object callBack;

    public RedPacketFragmentLambda4(Object obj) {
        this.callBack = obj;
    }

    @Override
    public final void call(Object obj) {
        RedPacketFragment.onReceiveRedpacketError((CallBack) this.callBack, (Throwable) obj);
    }
}
