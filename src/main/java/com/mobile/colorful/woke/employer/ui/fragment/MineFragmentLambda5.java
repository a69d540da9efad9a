/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * MineFragment's static lambda$5 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class MineFragmentLambda5 implements Action1 {

    public MineFragmentLambda5() {
    }

    @Override
    public final void call(Object obj) {
        MineFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MineFragment_lambda$5((Throwable) obj);
    }
}
