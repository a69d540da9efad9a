/*
 * Applies shared tab styling for sliding-tab screens. It sets the indicator color and the tab text
 * colors and size from app color resources.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.view.SlidingTab;
import com.galnera.mobile.common.ui.widget.activity.BaseSlidingTabActivity;
import com.mobile.colorful.woke.employer.R;

public abstract class SlidingTabActivity extends BaseSlidingTabActivity{
    @Override
    public void CustomTab(SlidingTab slidingTab) {
        slidingTab.setIndicatorColor(getResources().getColor(R.color.homeTitleBg));
        slidingTab.initTabText(getResources().getColor(R.color.black_text),getResources().getColor(R.color.homeTitleBg),30);
    }
}
