/*
 * RxJava success callback with no fragment reference: it casts each item to ApiResult and passes
 * it to HomeFragment's static lambda$17 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class HomeFragmentLambda17 implements Action1 {

    public HomeFragmentLambda17() {
    }

    @Override
    public final void call(Object obj) {
        HomeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$17((ApiResult) obj);
    }
}
