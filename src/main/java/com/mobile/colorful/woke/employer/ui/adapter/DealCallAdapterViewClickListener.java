/*
 * Click listener that carries a DealCallAdapter.ViewHolder and a WokeMessage. On click it calls
 * the static DealCallAdapter method ending in lambda$1 with holder, message and the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;

final class DealCallAdapterViewClickListener implements View.OnClickListener {

    private final Object holder;
    private final Object message;

    private final void invoke(View view) {
        DealCallAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$1((DealCallAdapter.ViewHolder) this.holder, (WokeMessage) this.message, view);
    }

    /**
     * Argument order is holder then message, matching the order the static method takes them;
     * swapping them would fail the casts on click.
     */
    public DealCallAdapterViewClickListener(Object holder, Object message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
