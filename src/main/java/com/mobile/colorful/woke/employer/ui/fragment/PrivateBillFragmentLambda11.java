/*
 * RxJava no-argument action that calls the lambda$11 handler of the PrivateBillFragment given at
 * construction each time it runs.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class PrivateBillFragmentLambda11 implements Action0 {
    /**
     * Cast to PrivateBillFragment at each run.
     */
    private final Object fragment;

    public PrivateBillFragmentLambda11(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call() {
        ((PrivateBillFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_PrivateBillFragment_lambda$11();
    }
}
