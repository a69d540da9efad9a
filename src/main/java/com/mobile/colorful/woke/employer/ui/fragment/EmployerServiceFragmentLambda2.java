/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * EmployerServiceFragment's static lambda$2 handler, and does nothing else.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class EmployerServiceFragmentLambda2 implements Action1 {

    public EmployerServiceFragmentLambda2() {
    }

    @Override
    public final void call(Object obj) {
        EmployerServiceFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_EmployerServiceFragment_lambda$2((Throwable) obj);
    }
}
