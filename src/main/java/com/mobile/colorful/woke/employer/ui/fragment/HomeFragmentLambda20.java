/*
 * RxJava success callback with no fragment reference: it casts each item to ApiResult and passes
 * it to HomeFragment's static lambda$20 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class HomeFragmentLambda20 implements Action1 {

    public HomeFragmentLambda20() {
    }

    @Override
    public final void call(Object obj) {
        HomeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$20((ApiResult) obj);
    }
}
