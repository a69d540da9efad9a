/*
 * RxJava no-argument action that only calls DealCallFragment's static lambda$4 handler. It keeps
 * no state of its own.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class DealCallFragmentLambda4 implements Action0 {

    public DealCallFragmentLambda4() {
    }

    @Override
    public final void call() {
        DealCallFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_DealCallFragment_lambda$4();
    }
}
