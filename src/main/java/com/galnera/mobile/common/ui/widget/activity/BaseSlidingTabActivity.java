/*
 * Builds a back-enabled screen whose content is a SlidingTab above a ViewPager of fragments.
 * initView wires them together: the adapter takes the subclass's fragment and title lists,
 * CustomTab styles the tab strip, and then the strip is bound to the pager.
 */
package com.galnera.mobile.common.ui.widget.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.view.SlidingTab;
import com.galnera.mobile.common.util.PhoneScreenUtils;

import java.util.List;

public abstract class BaseSlidingTabActivity extends BaseBackActivity {
    private SlidingTab slidingTab;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private View childView;

    @Override
    public View initContentView() {
        childView = View.inflate(this, R.layout.base_sliding_tab_layout,null);
        return childView;
    }

    @Override
    protected void initView() {
        slidingTab = (SlidingTab) findViewById(R.id.sliding_tab);
        viewPager = (ViewPager) findViewById(R.id.sliding_viewpager);

        // The tab height is set to the value get1080ScaleWidth returns for 135.
        slidingTab.getLayoutParams().height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(135.0F);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), setFragments(), setTabsTitle());
        // Keeps up to five pages on each side of the current one alive, so their fragments are not
        // torn down while swiping between nearby tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(viewPagerAdapter);
        CustomTab(slidingTab);
        slidingTab.setViewPager(viewPager);
    }

    /**
     * 提供定制菜单 在此处可以挂载 background 和 color
     * override 此方法
     *
     * @param slidingTab
     */
    public abstract void CustomTab(SlidingTab slidingTab);

    /**
     * 提供待加入 viewpager 的 fragment
     * override 此方法
     *
     * @return
     */
    public abstract List<Fragment> setFragments();

    /**
     * 提供 tab 上的显示的文字的 list
     * override 此方法
     *
     * @return
     */
    public abstract List<String> setTabsTitle();

    public int getCurrentIndex() {
        // Before initView has run there is no pager, so this reports index 0 and setCurrentItem
        // does nothing.
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int i) {
        if (viewPager != null) {
            viewPager.setCurrentItem(i);
        }
    }
}
