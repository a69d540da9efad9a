/*
 * RxJava error callback with no fragment reference: it casts the Throwable and passes it to
 * SystemNoticeFragment's static lambda$3 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action1;

final class SystemNoticeFragmentLambda3 implements Action1 {

    public SystemNoticeFragmentLambda3() {
    }

    @Override
    public final void call(Object obj) {
        SystemNoticeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_SystemNoticeFragment_lambda$3((Throwable) obj);
    }
}
