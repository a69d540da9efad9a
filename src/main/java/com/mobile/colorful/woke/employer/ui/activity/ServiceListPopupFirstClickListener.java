/*
 * Click listener that calls a ServiceListActivity method with a PopupWindowView, a String fixed at
 * construction and the clicked view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.ui.view.PopupWindowView;

final class ServiceListPopupFirstClickListener implements View.OnClickListener {
    private final Object activity;
    private final Object popup;
    private final Object tag;

    private void invoke(View object) {
        ServiceListActivity serviceListActivity = (ServiceListActivity)this.activity;
        PopupWindowView popupWindowView = (PopupWindowView)this.popup;
        // The tag must be a String or null; another type throws ClassCastException when clicked.
        String text = (String)this.tag;
        serviceListActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceListActivity_lambda$23(popupWindowView, text, (View)object);
    }

    /**
     * Order is activity, popup, tag; the same trio is used by the second popup listener.
     */
    public ServiceListPopupFirstClickListener(Object activity, Object popup, Object tag) {
        this.activity = activity;
        this.popup = popup;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
