/*
 * Success callback with no data. When invoked, it calls the lambda$2 handler of the
 * MessageFragment given at construction.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import com.mobile.colorful.woke.employer.model.main.MessageSuccessCallback;

final class MessageFragmentLambda2 implements MessageSuccessCallback {
    /**
     * Cast to MessageFragment at each call, so a wrong type fails only then.
     */
    private final Object fragment;

    public MessageFragmentLambda2(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onSuccess() {
        ((MessageFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MessageFragment_lambda$2();
    }
}
