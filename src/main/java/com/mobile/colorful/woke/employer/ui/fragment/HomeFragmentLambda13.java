/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * HomeFragment's static lambda$13 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class HomeFragmentLambda13 implements Action1 {

    public HomeFragmentLambda13() {
    }

    @Override
    public final void call(Object obj) {
        HomeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_HomeFragment_lambda$13((Throwable) obj);
    }
}
