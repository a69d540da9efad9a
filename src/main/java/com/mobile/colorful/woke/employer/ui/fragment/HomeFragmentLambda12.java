/*
 * RxJava success callback that casts each emitted item to ApiResult and passes it to
 * HomeFragment's lambda$12 handler. A non-ApiResult item throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class HomeFragmentLambda12 implements Action1 {
    private final Object fragment;

    public HomeFragmentLambda12(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((HomeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$12((ApiResult) obj);
    }
}
