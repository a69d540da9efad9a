/*
 * Click listener tied to one SystemMessageAdapter and one WokeNotice. A click forwards that notice
 * and the clicked view to the adapter's method ending in lambda$3.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;

final class SystemMessageAdapterItemClickListener implements View.OnClickListener {

    private final Object adapter;
    /**
     * Held as Object and cast to WokeNotice per click, so a wrong type fails only when the view is
     * tapped.
     */
    private final Object notice;

    private final void invoke(View view) {
        ((SystemMessageAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_SystemMessageAdapter_lambda$3((WokeNotice) this.notice, view);
    }

    public SystemMessageAdapterItemClickListener(Object adapter, Object notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
