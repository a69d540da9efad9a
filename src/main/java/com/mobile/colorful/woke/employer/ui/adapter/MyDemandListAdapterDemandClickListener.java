/*
 * Click listener tied to one MyDemandListAdapter and one EmployerDemand. A click forwards that
 * demand and the clicked view to the adapter's method ending in lambda$1.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;

final class MyDemandListAdapterDemandClickListener implements View.OnClickListener {

    private final Object adapter;
    /**
     * Held as Object and cast to EmployerDemand on each click; the demand is whatever was passed
     * when the listener was built.
     */
    private final Object demand;

    private final void invoke(View view) {
        ((MyDemandListAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_MyDemandListAdapter_lambda$1((EmployerDemand) this.demand, view);
    }

    public MyDemandListAdapterDemandClickListener(Object adapter, Object demand) {
        this.adapter = adapter;
        this.demand = demand;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
