/*
 * Shows red packets in two sliding tabs. Each tab title from setTabsTitle pairs with the fragment
 * at the same index from setFragments, so both lists must keep the same length and order. Both
 * fragments get this activity's simple class name and differ only in their boolean flag. data1 and
 * data2 build fixed lists of ten sample PacketInfo items.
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

/**
 * 类说明：红包
 *
 */

public class RedPacketActivity extends SlidingTabActivity{

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public String initTitle(TextView titleText) {
        return "红包";
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    public List<String> setTabsTitle() {
        // The first title pairs with the fragment built with true, and the second with the one
        // built with false.
        List<String> list=new ArrayList<>();
        list.add("可用");
        list.add("失效");
        return list;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment>fragments=new ArrayList<>();
        // Index 0 of this list goes under the first tab title. Passing true instead of false is
        // the only difference between the two fragments.
        RedPacketFragment fragment1=new RedPacketFragment(true,RedPacketActivity.class.getSimpleName());
        RedPacketFragment fragment2=new RedPacketFragment(false,RedPacketActivity.class.getSimpleName());
        fragments.add(fragment1);
        fragments.add(fragment2);
        return fragments;
    }

    @Override
    public void CustomTab(SlidingTab slidingTab) {
        super.CustomTab(slidingTab);
    }

    public List<PacketInfo> data1(){
        List<PacketInfo> list=new ArrayList<>();
        for (int i=0;i<10;i++){
            PacketInfo packetInfo=new PacketInfo("20","恭喜你获得示例平台品牌设计红包","满100元可用",true,"有效期：2017/07/15--2017/09/30");
            list.add(packetInfo);
        }
        return list;
    }

    public List<PacketInfo> data2(){
        List<PacketInfo> list=new ArrayList<>();
        for (int i=0;i<10;i++){
            // The amount is i followed by "0", so the ten items read 00, 10, 20 … 90. Unlike
            // data1, every item here is built with the flag false.
            PacketInfo packetInfo=new PacketInfo(i+"0","恭喜你获得示例平台品牌设计红包","满100元可用",false,"有效期：2017/07/15--2017/09/30");
            list.add(packetInfo);
        }
        return list;
    }

}
