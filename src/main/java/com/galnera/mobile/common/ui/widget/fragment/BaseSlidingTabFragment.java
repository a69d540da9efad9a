/*
 * Tabbed fragment with a transparent-left title bar that inflates a SlidingTab above a ViewPager
 * and fills the pager with page fragments and titles from subclass hooks. initView sizes the tab
 * strip, builds the adapter, lets the subclass customise the tab, then binds the tab to the pager.
 * Before initView runs, setCurrentItem does nothing and getCurrentIndex returns 0.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.view.SlidingTab;
import com.galnera.mobile.common.util.PhoneScreenUtils;

import java.util.List;

public abstract class BaseSlidingTabFragment extends BaseTitleFragment {

    private SlidingTab slidingTab;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private View childView;

    @Override
    public View initContentView() {
        childView = View.inflate(getActivity(), R.layout.base_sliding_tab_layout, null);

        return childView;
    }

    @Override
    protected void initView(View contentView) {

        slidingTab = (SlidingTab) contentView.findViewById(R.id.sliding_tab);
        viewPager = (ViewPager) contentView.findViewById(R.id.sliding_viewpager);
        // The 135 height is scaled against a 1080-wide design through the screen helper.
        slidingTab.getLayoutParams().height = PhoneScreenUtils.getInstance(getActivity()).get1080ScaleWidth(135.0F);
        // Page fragments go to this fragment's child fragment manager.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), setFragments(), setTabsTitle());

        // Keeps up to five pages on each side of the current one alive, so switching among nearby
        // tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(viewPagerAdapter);
        // Customisation runs after the pager has its adapter and before the tab strip is bound to
        // it.
        CustomTab(slidingTab);
        slidingTab.setViewPager(viewPager);


    }


    public abstract void CustomTab(SlidingTab slidingTab);

    public abstract List<Fragment> setFragments();

    public abstract List<String> setTabsTitle();


    public void setCurrentItem(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);

        }
    }


    public int getCurrentIndex() {
        if (viewPager == null) {
            return 0;
        } else {
            return viewPager.getCurrentItem();
        }
    }
}
