/*
 * RxJava error callback that casts the Throwable and passes it to the lambda$5 handler of the
 * PrivateBillFragment given at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class PrivateBillFragmentLambda5 implements Action1 {
    /**
     * Cast to PrivateBillFragment each time an error arrives.
     */
    private final Object fragment;

    public PrivateBillFragmentLambda5(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((PrivateBillFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_PrivateBillFragment_lambda$5((Throwable) obj);
    }
}
