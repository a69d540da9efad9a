/*
 * RxJava no-argument action that only calls SystemNoticeFragment's static lambda$4 handler. It
 * keeps no state of its own.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import rx.functions.Action0;

final class SystemNoticeFragmentLambda4 implements Action0 {

    public SystemNoticeFragmentLambda4() {
    }

    @Override
    public final void call() {
        SystemNoticeFragment._lambda$_com_mobile_colorful_woke_employer_ui_fragment_SystemNoticeFragment_lambda$4();
    }
}
