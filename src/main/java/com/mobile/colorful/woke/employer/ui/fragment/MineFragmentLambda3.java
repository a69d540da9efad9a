/*
 * RxJava success callback that casts each emitted item to User and passes it to MineFragment's
 * lambda$3 handler. A non-User item throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class MineFragmentLambda3 implements Action1 {
    private final Object fragment;

    public MineFragmentLambda3(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((MineFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MineFragment_lambda$3((User) obj);
    }
}
