/*
 * Click listener that passes a TextView captured at construction, together with the clicked view,
 * to MessageFragment's lambda$3 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;
import android.widget.TextView;

final class MessageFragmentLambda3 implements View.OnClickListener {
    private final Object fragment;
    /**
     * This is the same TextView on every click, and it may differ from the view that was clicked.
     */
    private final Object textView;

    public MessageFragmentLambda3(Object obj, Object obj2) {
        this.fragment = obj;
        this.textView = obj2;
    }

    @Override
    public final void onClick(View view) {
        ((MessageFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_MessageFragment_lambda$3((TextView) this.textView, view);
    }
}
