/*
 * Builds a two-tab message screen (messages and notices) with a title-bar button that toggles an
 * edit state for the visible page. setFragments creates both child pages and gives each a callback
 * that resets the button to 编辑, clears state, hides that page's operation view and posts a
 * "HomeUnreadCount" event on the default RxBus. The page-change listener records tabPosition,
 * reloads the newly selected page and cancels edit mode on both pages. The edit button then acts
 * on whichever page tabPosition names.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.galnera.mobile.common.ui.view.SlidingTab;
import com.galnera.mobile.common.ui.widget.fragment.BaseSlidingTabFragment;
import com.mobile.colorful.woke.employer.R;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseSlidingTabFragment {

    private List<Fragment> fragments;
    private DealCallFragment dealCallFragment;
    private SystemNoticeFragment systemNoticeFragment;

    /**
     * 当前编辑状态
     */
    private boolean state = false;

    /**
     * Index of the selected tab, 0 for messages and 1 for notices. Only onPageSelected changes it,
     * and the button's switch does nothing for any other value.
     */
    public int tabPosition = 0;

    @Override
    public String initTitle(TextView title) {
        return "消息";
    }

    @Override
    public String initRightView(TextView right) {
        right.setText("编辑");
        // Each click flips state and the label between 编辑 and 取消, then shows or hides the
        // operation view only on the page at tabPosition. For example, a click while tab 1 is
        // shown leaves the messages page untouched.
        View.OnClickListener itemClick = v -> {
            if (state) {
                state = false;
                right.setText("编辑");
            } else {
                state = true;
                right.setText("取消");
            }
            switch (tabPosition) {
                case 0:
                    dealCallFragment.showOperationView(state);
                    break;
                case 1:
                    systemNoticeFragment.showOperationView(state);
                    break;
            }
        };
        right.setOnClickListener(itemClick);
        return null;
    }

    @Override
    public List<String> setTabsTitle() {
        List<String> titles = new ArrayList<>();
        titles.add("消息");
        titles.add("公告");
        return titles;
    }

    @Override
    public void CustomTab(SlidingTab tabHost) {
        tabHost.setIndicatorColor(getResources().getColor(R.color.homeTitleBg));
        tabHost.initTabText(getResources().getColor(R.color.black_text),
                getResources().getColor(R.color.homeTitleBg), 30);

        tabHost.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads only the page just selected, and skips it if its field is still null.
                if (position == 0) {
                    if (dealCallFragment != null)
                        dealCallFragment.loadDealCallFragment();
                } else if (position == 1) {
                    if (systemNoticeFragment != null)
                        systemNoticeFragment.loadSystemNoticeFragment();
                }
                // Switching tabs always cancels edit mode: the label goes back to 编辑 and both
                // pages hide their operation view, so state, label and pages stay in step.
                tabPosition = position;
                getTitleView().getRightTextView().setText("编辑");
                state = false;
                dealCallFragment.showOperationView(state);
                systemNoticeFragment.showOperationView(state);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public List<Fragment> setFragments() {
        fragments = new ArrayList<>();
        // Runs the same reset as a tab switch, but only for this page, then asks listeners of
        // "HomeUnreadCount" to refresh.
        dealCallFragment = new DealCallFragment(() -> {
            getTitleView().getRightTextView().setText("编辑");
            state = false;
            dealCallFragment.showOperationView(state);
            RxBus.getDefault().post(RxBusEvent.newInstance("HomeUnreadCount", null));
        });
        systemNoticeFragment = new SystemNoticeFragment(() -> {
            getTitleView().getRightTextView().setText("编辑");
            state = false;
            systemNoticeFragment.showOperationView(state);
            RxBus.getDefault().post(RxBusEvent.newInstance("HomeUnreadCount", null));
        });
        // After a recreation the pager shows the pages the child fragment manager restored, not
        // these new ones: the restored pages take the callbacks and the fields point at them.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof DealCallFragment) {
                ((DealCallFragment) page).callback = dealCallFragment.callback;
                dealCallFragment = (DealCallFragment) page;
            } else if (page instanceof SystemNoticeFragment) {
                ((SystemNoticeFragment) page).callback = systemNoticeFragment.callback;
                systemNoticeFragment = (SystemNoticeFragment) page;
            }
        }
        // The order here must match setTabsTitle, so page 0 is messages and page 1 is notices.
        fragments.add(dealCallFragment);
        fragments.add(systemNoticeFragment);
        return fragments;
    }

    /**
     * Reloads both pages only when both exist; if either field is null, neither page loads.
     */
    public void loadDoubleFragment() {
        if (dealCallFragment != null && systemNoticeFragment != null) {
            dealCallFragment.loadDealCallFragment();
            systemNoticeFragment.loadSystemNoticeFragment();
        }
    }
}
