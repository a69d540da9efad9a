/*
 * RxJava no-argument action that, when run, passes its boolean array to the lambda$8 handler of
 * the EmployerServiceFragment given at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class EmployerServiceFragmentLambda8 implements Action0 {
    private final Object fragment;
    /**
     * Only the reference is kept, so the handler works on the caller's array itself.
     */
    private final Object flags;

    public EmployerServiceFragmentLambda8(Object obj, Object obj2) {
        this.fragment = obj;
        this.flags = obj2;
    }

    @Override
    public final void call() {
        ((EmployerServiceFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_EmployerServiceFragment_lambda$8((boolean[]) this.flags);
    }
}
