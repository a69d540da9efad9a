/*
 * Click listener bound to a MyDemandListAdapter that passes only the clicked view to the adapter's
 * method ending in lambda$5. No item data is captured, so every click is handled alike apart from
 * the view.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import android.view.View;

final class MyDemandListAdapterViewClickListener implements View.OnClickListener {

    private final Object adapter;

    private final void invoke(View view) {
        ((MyDemandListAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_MyDemandListAdapter_lambda$5(view);
    }

    public MyDemandListAdapterViewClickListener(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
