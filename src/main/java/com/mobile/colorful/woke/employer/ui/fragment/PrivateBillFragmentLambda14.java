/*
 * RxJava no-argument action that only calls PrivateBillFragment's static lambda$14 handler. It
 * keeps no state of its own.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class PrivateBillFragmentLambda14 implements Action0 {

    public PrivateBillFragmentLambda14() {
    }

    @Override
    public final void call() {
        PrivateBillFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_PrivateBillFragment_lambda$14();
    }
}
