/*
 * RxJava success callback that casts each emitted item to ApiResult and passes it to
 * MineFragment's lambda$4 handler. A non-ApiResult item throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class MineFragmentLambda4 implements Action1 {
    private final Object fragment;

    public MineFragmentLambda4(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void call(Object obj) {
        ((MineFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MineFragment_lambda$4((ApiResult) obj);
    }
}
