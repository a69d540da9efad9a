/*
 * Click listener that carries a DealCallAdapter.ViewHolder and a WokeMessage instead of an
 * adapter. On click it calls the static DealCallAdapter method ending in lambda$2 with holder,
 * message and the clicked view, in that order.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;

final class DealCallAdapterSecondViewClickListener implements View.OnClickListener {

    private final Object holder;
    private final Object message;

    private final void invoke(View view) {
        // Because the target is static, no adapter instance is kept; the holder and the message
        // are the only captured context it receives.
        DealCallAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$2((DealCallAdapter.ViewHolder) this.holder, (WokeMessage) this.message, view);
    }

    public DealCallAdapterSecondViewClickListener(Object holder, Object message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
