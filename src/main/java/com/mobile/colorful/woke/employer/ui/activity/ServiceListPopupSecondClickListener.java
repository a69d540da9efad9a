/*
 * Click listener that calls a different ServiceListActivity method than the first popup listener,
 * with the same PopupWindowView, String and clicked view arguments.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.ui.view.PopupWindowView;

final class ServiceListPopupSecondClickListener implements View.OnClickListener {
    private final Object activity;
    private final Object popup;
    private final Object tag;

    private void invoke(View object) {
        ServiceListActivity serviceListActivity = (ServiceListActivity)this.activity;
        PopupWindowView popupWindowView = (PopupWindowView)this.popup;
        // The tag must be a String or null; another type throws ClassCastException when clicked.
        String text = (String)this.tag;
        serviceListActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceListActivity_lambda$24(popupWindowView, text, (View)object);
    }

    /**
     * Order is activity, popup, tag, matching the first popup listener.
     */
    public ServiceListPopupSecondClickListener(Object activity, Object popup, Object tag) {
        this.activity = activity;
        this.popup = popup;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
