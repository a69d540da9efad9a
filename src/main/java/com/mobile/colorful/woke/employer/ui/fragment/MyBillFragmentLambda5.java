/*
 * RxJava no-argument action that only calls MyBillFragment's static lambda$5 handler. It keeps no
 * state of its own.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class MyBillFragmentLambda5 implements Action0 {

    public MyBillFragmentLambda5() {
    }

    @Override
    public final void call() {
        MyBillFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MyBillFragment_lambda$5();
    }
}
