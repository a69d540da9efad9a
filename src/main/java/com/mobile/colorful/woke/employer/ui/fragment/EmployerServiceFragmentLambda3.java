/*
 * RxJava success callback that casts each emitted item to ApiResult and passes it to
 * EmployerServiceFragment's lambda$3 handler. A non-ApiResult item throws ClassCastException when
 * it arrives.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class EmployerServiceFragmentLambda3 implements Action1 {
    private final Object fragment;

    public EmployerServiceFragmentLambda3(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((EmployerServiceFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_EmployerServiceFragment_lambda$3((ApiResult) obj);
    }
}
