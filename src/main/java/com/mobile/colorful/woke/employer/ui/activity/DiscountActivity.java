/*
 * Coupon screen with two tabs, available and expired. setTabsTitle and setFragments return lists
 * in the same order, so tab i shows fragment i: a RedPacketFragment with true for the first tab
 * and false for the second. Both fragments get this class's simple name as their second argument.
 * data1 and data2 build ten sample coupons that differ only in that boolean.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.SlidingTab;
import com.mobile.colorful.woke.employer.ui.RedPacket.PacketInfo;
import com.mobile.colorful.woke.employer.ui.fragment.RedPacketFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends SlidingTabActivity {
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public String initRightView(TextView rightTextView) {
        return null;
    }

    @Override
    public String initTitle(TextView titleTextView) {
        return "优惠券";
    }

    @Override
    public List<String> setTabsTitle() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("可用");
        titles.add("失效");
        return titles;
    }

    @Override
    public List<Fragment> setFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The first boolean is true for the available tab and false for the expired one, matching
        // the title order above.
        RedPacketFragment availableFragment = new RedPacketFragment(true, DiscountActivity.class.getSimpleName());
        RedPacketFragment disableFragment = new RedPacketFragment(false, DiscountActivity.class.getSimpleName());
        fragments.add(availableFragment);
        fragments.add(disableFragment);
        return fragments;
    }

    @Override
    public void CustomTab(SlidingTab tab) {
        super.CustomTab(tab);
    }

    public List<PacketInfo> data1() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 10; i++) {
            // The amount text is "¥" + i + "0". For example, i = 3 gives "¥30" and i = 0 gives
            // "¥00".
            arrayList.add(new PacketInfo("券", "恭喜你获得示例平台品牌设计红包", "¥" + i + "0", true, "2017/07/15--2017/09/30"));
        }
        return arrayList;
    }

    public List<PacketInfo> data2() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 10; i++) {
            arrayList.add(new PacketInfo("券", "恭喜你获得示例平台品牌设计红包", "¥" + i + "0", false, "2017/07/15--2017/09/30"));
        }
        return arrayList;
    }
}
