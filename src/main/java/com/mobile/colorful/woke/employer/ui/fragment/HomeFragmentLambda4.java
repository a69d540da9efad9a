/*
 * RxJava no-argument action that calls the lambda$4 handler of the HomeFragment given at
 * construction each time it runs.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class HomeFragmentLambda4 implements Action0 {
    private final Object fragment;

    public HomeFragmentLambda4(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call() {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$4();
    }
}
