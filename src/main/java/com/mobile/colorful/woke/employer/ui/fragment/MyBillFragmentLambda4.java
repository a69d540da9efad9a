/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * MyBillFragment's static lambda$4 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class MyBillFragmentLambda4 implements Action1 {

    public MyBillFragmentLambda4() {
    }

    @Override
    public final void call(Object obj) {
        MyBillFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MyBillFragment_lambda$4((Throwable) obj);
    }
}
