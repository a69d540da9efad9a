/*
 * Forwards each click to a ServiceListActivity method with a TextView and two SelectGridview
 * objects captured at construction, plus the clicked view. Every cast happens on each click.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.mobile.colorful.woke.employer.ui.view.SelectGridview;

final class ServiceListFilterClickListener implements View.OnClickListener {
    private final Object activity;
    private final Object text;
    private final Object firstGrid;
    private final Object secondGrid;

    private void invoke(View object) {
        ServiceListActivity serviceListActivity = (ServiceListActivity)this.activity;
        TextView textView = (TextView)this.text;
        SelectGridview firstGridview = (SelectGridview)this.firstGrid;
        SelectGridview secondGridview = (SelectGridview)this.secondGrid;
        // The argument order matches the handler: text view, first grid, second grid, then the
        // clicked view.
        serviceListActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceListActivity_lambda$21(textView, firstGridview, secondGridview, (View)object);
    }

    /**
     * Parameter order is activity, text, first grid, second grid; types are only checked at the
     * first click.
     */
    public ServiceListFilterClickListener(Object activity, Object text, Object firstGrid, Object secondGrid) {
        this.activity = activity;
        this.text = text;
        this.firstGrid = firstGrid;
        this.secondGrid = secondGrid;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
