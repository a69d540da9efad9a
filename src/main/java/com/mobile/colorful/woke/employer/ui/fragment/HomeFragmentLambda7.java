/*
 * RxJava success callback that casts each emitted item to a raw List and passes it to
 * HomeFragment's lambda$7 handler. Element types are not checked here.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import java.util.List;

import rx.functions.Action1;

final class HomeFragmentLambda7 implements Action1 {
    private final Object fragment;

    public HomeFragmentLambda7(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$7((List) obj);
    }
}
