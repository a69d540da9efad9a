/*
 * Subclass that adds no behaviour: the constructor passes all three arguments to the activity
 * package's ViewPagerAdapter, so both adapters behave the same.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * BaseSlidingTabFragment's pager adapter: the same one BaseSlidingTabActivity uses.
 */
public class ViewPagerAdapter extends com.galnera.mobile.common.ui.widget.activity.ViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
