/*
 * RxJava success callback that casts each emitted item to ApiResult and passes it to
 * PrivateBillFragment's lambda$6 handler. A non-ApiResult item throws ClassCastException when it
 * arrives.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class PrivateBillFragmentLambda6 implements Action1 {
    private final Object fragment;

    public PrivateBillFragmentLambda6(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((PrivateBillFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_PrivateBillFragment_lambda$6((ApiResult) obj);
    }
}
