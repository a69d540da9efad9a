/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * DealCallFragment's static lambda$3 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class DealCallFragmentLambda3 implements Action1 {

    public DealCallFragmentLambda3() {
    }

    @Override
    public final void call(Object obj) {
        DealCallFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_DealCallFragment_lambda$3((Throwable) obj);
    }
}
