/*
 * RxJava success callback that casts each emitted item to User and passes it to HomeFragment's
 * lambda$11 handler. A non-User item throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class HomeFragmentLambda11 implements Action1 {
    private final Object fragment;

    public HomeFragmentLambda11(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$11((User) obj);
    }
}
