/*
 * Click listener carrying a SystemMessageAdapter.ViewHolder and a WokeNotice. On click it calls
 * SystemMessageAdapter's static method ending in lambda$2 with holder, notice and the clicked
 * view, in that order.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;

final class SystemMessageAdapterSecondViewClickListener implements View.OnClickListener {

    private final Object holder;
    private final Object notice;

    private final void invoke(View view) {
        // The target is static, so no adapter instance is kept; the holder and notice are the only
        // captured context it receives.
        SystemMessageAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_SystemMessageAdapter_lambda$2((SystemMessageAdapter.ViewHolder) this.holder, (WokeNotice) this.notice, view);
    }

    public SystemMessageAdapterSecondViewClickListener(Object holder, Object notice) {
        this.holder = holder;
        this.notice = notice;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
