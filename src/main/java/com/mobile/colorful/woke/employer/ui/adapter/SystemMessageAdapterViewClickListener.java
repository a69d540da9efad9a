/*
 * Click listener carrying a SystemMessageAdapter.ViewHolder and a WokeNotice. On click it calls
 * SystemMessageAdapter's static method ending in lambda$1 with holder, notice and the clicked
 * view.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;

final class SystemMessageAdapterViewClickListener implements View.OnClickListener {

    private final Object holder;
    private final Object notice;

    private final void invoke(View view) {
        SystemMessageAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_SystemMessageAdapter_lambda$1((SystemMessageAdapter.ViewHolder) this.holder, (WokeNotice) this.notice, view);
    }

    /**
     * Constructor order is holder then notice, the same order the static method takes them;
     * swapping them would fail the casts on click unless both were null.
     */
    public SystemMessageAdapterViewClickListener(Object holder, Object notice) {
        this.holder = holder;
        this.notice = notice;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
