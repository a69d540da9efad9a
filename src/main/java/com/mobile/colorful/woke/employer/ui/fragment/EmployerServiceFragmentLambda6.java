/*
 * RxJava success callback that passes a boolean array fixed at construction and each emitted
 * AppVersion to EmployerServiceFragment's lambda$6 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;

import rx.functions.Action1;

final class EmployerServiceFragmentLambda6 implements Action1 {
    private final Object fragment;
    /**
     * Stored as Object and cast to boolean[] on every call, so a wrong type fails only when an
     * item arrives, not at construction.
     */
    private final Object flags;

    public EmployerServiceFragmentLambda6(Object obj, Object obj2) {
        this.fragment = obj;
        this.flags = obj2;
    }

    @Override
    public final void call(Object obj) {
        ((EmployerServiceFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_EmployerServiceFragment_lambda$6((boolean[]) this.flags, (AppVersion) obj);
    }
}
