/*
 * RxJava error callback with no fragment reference: it passes the CallBack captured at
 * construction and the Throwable to RedPacketFragment's static onUserInfoError.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.ui.view.CallBack;

import rx.functions.Action1;

final class RedPacketFragmentLambda2 implements Action1 {
    private final Object callBack;

    public RedPacketFragmentLambda2(Object obj) {
        this.callBack = obj;
    }

    @Override
    public final void call(Object obj) {
        RedPacketFragment.onUserInfoError((CallBack) this.callBack, (Throwable) obj);
    }
}
