/*
 * Forwards an ExpandableListView group click to the static
 * HomeBannerAdActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_HomeBannerAdActivity_lambda$3
 * with the list, clicked view, group position i and id j unchanged, and holds no state.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class HomeBannerAdGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final boolean invoke(ExpandableListView expandableListView, View view, int i, long j) {
        return HomeBannerAdActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_HomeBannerAdActivity_lambda$3(expandableListView, view, i, j);
    }

    public HomeBannerAdGroupClickListener() {}

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        // Per the ExpandableListView contract, returning true marks the click handled and stops
        // the list's own expand or collapse; false lets it toggle the group.
        boolean handled = this.invoke(expandableListView, view, i, j);
        return handled;
    }
}
