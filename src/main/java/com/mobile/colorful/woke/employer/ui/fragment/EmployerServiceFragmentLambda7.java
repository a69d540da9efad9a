/*
 * RxJava error callback with no fragment reference: it passes its boolean array and the emitted
 * Throwable to EmployerServiceFragment's static lambda$7 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class EmployerServiceFragmentLambda7 implements Action1 {
    private final Object flags;

    public EmployerServiceFragmentLambda7(Object obj) {
        this.flags = obj;
    }

    @Override
    public final void call(Object obj) {
        EmployerServiceFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_EmployerServiceFragment_lambda$7((boolean[]) this.flags, (Throwable) obj);
    }
}
