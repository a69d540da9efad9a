/*
 * Second per-message click listener for DealCallAdapter. It keeps the adapter and a WokeMessage,
 * and on each click calls the adapter's method ending in lambda$4 with that message and the
 * clicked view.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;

final class DealCallAdapterSecondItemClickListener implements View.OnClickListener {

    private final Object adapter;
    private final Object message;

    /**
     * Differs from DealCallAdapterItemClickListener only in the target method: lambda$4 instead of
     * lambda$3.
     */
    private final void invoke(View view) {
        ((DealCallAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$4((WokeMessage) this.message, view);
    }

    public DealCallAdapterSecondItemClickListener(Object adapter, Object message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
