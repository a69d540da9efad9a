/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * PrivateBillFragment's static lambda$7 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class PrivateBillFragmentLambda7 implements Action1 {

    public PrivateBillFragmentLambda7() {
    }

    @Override
    public final void call(Object obj) {
        PrivateBillFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_PrivateBillFragment_lambda$7((Throwable) obj);
    }
}
