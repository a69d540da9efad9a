/*
 * RxJava no-argument action that only calls HomeFragment's static lambda$22 handler. It keeps no
 * state of its own.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class HomeFragmentLambda22 implements Action0 {

    public HomeFragmentLambda22() {
    }

    @Override
    public final void call() {
        HomeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$22();
    }
}
