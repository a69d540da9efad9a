/*
 * RxJava no-argument action that calls the lambda$6 handler of the MineFragment given at
 * construction each time it runs.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class MineFragmentLambda6 implements Action0 {
    private final Object fragment;

    public MineFragmentLambda6(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call() {
        ((MineFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MineFragment_lambda$6();
    }
}
