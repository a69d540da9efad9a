/*
 * RxJava success callback that passes the CallBack captured at construction, together with each
 * emitted User, to onUserInfoLoaded on the RedPacketFragment given at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.ui.view.CallBack;
import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class RedPacketFragmentLambda1 implements Action1 {
    private final Object fragment;
    /**
     * The same CallBack is reused for every emitted User.
     */
    private final Object callBack;

    public RedPacketFragmentLambda1(Object obj, Object obj2) {
        this.fragment = obj;
        this.callBack = obj2;
    }

    @Override
    public final void call(Object obj) {
        ((RedPacketFragment) this.fragment).onUserInfoLoaded((CallBack) this.callBack, (User) obj);
    }
}
