/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * PrivateBillFragment's static lambda$10 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class PrivateBillFragmentLambda10 implements Action1 {

    public PrivateBillFragmentLambda10() {
    }

    @Override
    public final void call(Object obj) {
        PrivateBillFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_PrivateBillFragment_lambda$10((Throwable) obj);
    }
}
