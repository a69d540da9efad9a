/*
 * RxJava success callback that casts each emitted item to ApiResult and passes it to
 * DealCallFragment's lambda$2 handler. A non-ApiResult item throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DealCallFragmentLambda2 implements Action1 {
    private final Object fragment;

    public DealCallFragmentLambda2(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((DealCallFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_DealCallFragment_lambda$2((ApiResult) obj);
    }
}
