/*
 * RxJava success callback with no fragment reference. It pairs the RealNameInfo captured at
 * construction with each emitted User and passes both to MineFragment's static lambda$7 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.mobile.colorful.woke.employer.entity.RealNameInfo;
import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class MineFragmentLambda7 implements Action1 {
    /**
     * Cast to RealNameInfo only when an item arrives.
     */
    private final Object realNameInfo;

    public MineFragmentLambda7(Object obj) {
        this.realNameInfo = obj;
    }

    @Override
    public final void call(Object obj) {
        MineFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MineFragment_lambda$7((RealNameInfo) this.realNameInfo, (User) obj);
    }
}
