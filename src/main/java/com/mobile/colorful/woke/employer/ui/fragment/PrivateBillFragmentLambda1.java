/*
 * Retry listener for EmptyDataBean. Its onClick takes no arguments and only calls the lambda$1
 * handler of the PrivateBillFragment given at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class PrivateBillFragmentLambda1 implements EmptyDataBean.RetryClickListen {
    private final Object fragment;

    public PrivateBillFragmentLambda1(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onClick() {
        ((PrivateBillFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_PrivateBillFragment_lambda$1();
    }
}
