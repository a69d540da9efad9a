/*
 * Click listener bound to one DealCallAdapter and one WokeMessage. Each click forwards the clicked
 * view, together with the message captured at construction, to the adapter's instance method
 * ending in lambda$3.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;

final class DealCallAdapterItemClickListener implements View.OnClickListener {

    /**
     * Both fields are typed Object and cast on every click, so a wrong type surfaces as
     * ClassCastException only when the view is tapped.
     */
    private final Object adapter;
    private final Object message;

    private final void invoke(View view) {
        ((DealCallAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$3((WokeMessage) this.message, view);
    }

    public DealCallAdapterItemClickListener(Object adapter, Object message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
