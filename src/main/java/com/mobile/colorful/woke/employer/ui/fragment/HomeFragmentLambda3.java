/*
 * RxJava error callback that casts the Throwable and passes it to the lambda$3 handler of the
 * HomeFragment given at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class HomeFragmentLambda3 implements Action1 {
    /**
     * Cast to HomeFragment each time an error arrives.
     */
    private final Object fragment;

    public HomeFragmentLambda3(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$3((Throwable) obj);
    }
}
