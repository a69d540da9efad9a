/*
 * RxJava success callback with no fragment reference. It pairs the DemandInfo captured at
 * construction with each emitted User and passes both to HomeFragment's static lambda$29 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.mobile.colorful.woke.employer.entity.DemandInfo;
import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class HomeFragmentLambda29 implements Action1 {
    private final Object demandInfo;

    public HomeFragmentLambda29(Object obj) {
        this.demandInfo = obj;
    }

    @Override
    public final void call(Object obj) {
        HomeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$29((DemandInfo) this.demandInfo, (User) obj);
    }
}
