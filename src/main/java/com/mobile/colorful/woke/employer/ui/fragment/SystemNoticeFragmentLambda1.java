/*
 * Click listener that passes the index fixed at construction, together with the clicked view, to
 * SystemNoticeFragment's lambda$1 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class SystemNoticeFragmentLambda1 implements View.OnClickListener {
    /**
     * Every click from this listener reports this same index, whatever view was clicked.
     */
    private final int index;
    private final Object fragment;

    public SystemNoticeFragmentLambda1(int i, Object obj) {
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        ((SystemNoticeFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_SystemNoticeFragment_lambda$1(this.index, view);
    }
}
