/*
 * Binds one customer service record to a click, so a click calls the dialog's sendSmsOnClick with
 * that record and the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

import com.mobile.colorful.woke.employer.entity.CustormerServiceInfo;

final class CustormerServiceTwoClickListener implements View.OnClickListener {
    private final Object dialog;
    /**
     * The record is stored untyped and cast only on click, so a wrong type shows up then as a
     * ClassCastException.
     */
    private final Object info;

    public CustormerServiceTwoClickListener(Object obj, Object obj2) {
        this.dialog = obj;
        this.info = obj2;
    }

    @Override
    public final void onClick(View view) {
        ((CustormerServiceDialog) this.dialog).sendSmsOnClick((CustormerServiceInfo) this.info, view);
    }
}
