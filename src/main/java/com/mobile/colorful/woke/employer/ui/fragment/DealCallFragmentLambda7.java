/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * DealCallFragment's static lambda$7 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class DealCallFragmentLambda7 implements Action1 {

    public DealCallFragmentLambda7() {
    }

    @Override
    public final void call(Object obj) {
        DealCallFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_DealCallFragment_lambda$7((Throwable) obj);
    }
}
