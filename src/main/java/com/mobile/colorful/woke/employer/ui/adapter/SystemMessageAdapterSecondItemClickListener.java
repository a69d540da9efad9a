/*
 * Second per-notice click listener for SystemMessageAdapter. It keeps the adapter and a
 * WokeNotice, and on each click calls the adapter's method ending in lambda$4 with that notice and
 * the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;

final class SystemMessageAdapterSecondItemClickListener implements View.OnClickListener {

    private final Object adapter;
    private final Object notice;

    /**
     * Same shape as SystemMessageAdapterItemClickListener; only the target method differs,
     * lambda$4 rather than lambda$3.
     */
    private final void invoke(View view) {
        ((SystemMessageAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_SystemMessageAdapter_lambda$4((WokeNotice) this.notice, view);
    }

    public SystemMessageAdapterSecondItemClickListener(Object adapter, Object notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
