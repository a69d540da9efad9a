/*
 * On each click, passes three SelectGridview objects, a PopupWindowView and the clicked view to a
 * ServiceListActivity method. All five captured references are kept as Object and cast per click,
 * so a wrong type shows up as ClassCastException only when the view is pressed.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

import com.galnera.mobile.woke.wokeCommon.ui.view.PopupWindowView;
import com.mobile.colorful.woke.employer.ui.view.SelectGridview;

final class ServiceListConfirmClickListener implements View.OnClickListener {
    private final Object activity;
    private final Object firstGrid;
    private final Object secondGrid;
    private final Object thirdGrid;
    private final Object popup;

    private void invoke(View object) {
        ServiceListActivity serviceListActivity = (ServiceListActivity)this.activity;
        SelectGridview firstGridview = (SelectGridview)this.firstGrid;
        SelectGridview secondGridview = (SelectGridview)this.secondGrid;
        SelectGridview thirdGridview = (SelectGridview)this.thirdGrid;
        PopupWindowView popupWindowView = (PopupWindowView)this.popup;
        // Grids go in constructor order (first, second, third), then the popup, and the clicked
        // view last.
        serviceListActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceListActivity_lambda$22(firstGridview, secondGridview, thirdGridview, popupWindowView, (View)object);
    }

    /**
     * Nothing is validated here; the activity, grids and popup must be the types cast in invoke.
     */
    public ServiceListConfirmClickListener(Object activity, Object firstGrid, Object secondGrid, Object thirdGrid, Object popup) {
        this.activity = activity;
        this.firstGrid = firstGrid;
        this.secondGrid = secondGrid;
        this.thirdGrid = thirdGrid;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
