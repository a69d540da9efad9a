/*
 * Hosts two tabs of PrivateBillFragment, one per bill type, under a SlidingTabActivity. Launch
 * helpers put an openStyle, and optionally a selectBill flag, into the Intent, and SuperCreate
 * copies both into fields. initView uses openStyle to choose the starting tab. onBackPressed uses
 * selectBill to decide whether MyBillActivity.updateBillDialog runs before the screen closes.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.view.SlidingTab;
import com.mobile.colorful.woke.employer.ui.fragment.PrivateBillFragment;

import java.util.ArrayList;
import java.util.List;

public class BillInfoActivity extends SlidingTabActivity {
    /**
     * Value a caller passes as the selectBill extra so that leaving this screen calls
     * MyBillActivity.updateBillDialog.
     */
    public final static String SELECTBILL = "selectBill";
    private final static String TAG = BillInfoActivity.class.getSimpleName();

    /**
     * Both fields default to the empty string, so the equals checks in initView and onBackPressed
     * never see null even when the extras are absent.
     */
    private String openStyle = "";
    private String selectBill = "";

    /**
     * The Context is cast to Activity, so callers must pass an Activity. This overload sends no
     * selectBill, so going back just finishes.
     */
    public static void openBillInfoActivity(Context mContext, String openStyle) {
        Intent castIntent = new Intent(mContext, BillInfoActivity.class);
        castIntent.putExtra("openStyle", openStyle);
        ActivityUtils.startActivity((Activity) mContext, castIntent);
    }

    public static void openBillInfoActivity(Context mContext, String openStyle, String selectBill) {
        Intent castIntent = new Intent(mContext, BillInfoActivity.class);
        castIntent.putExtra("openStyle", openStyle);
        castIntent.putExtra("selectBill", selectBill);
        Log.e(TAG, "openStyle : " + openStyle + " selectBill :  " + selectBill);
        ActivityUtils.startActivity((Activity) mContext, castIntent);
    }

    @Override
    public void CustomTab(SlidingTab slidingTab) {
        super.CustomTab(slidingTab);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // Only non-null values are assigned, which keeps the empty-string defaults in place.
        if (getIntent().hasExtra("openStyle") && getIntent().getStringExtra("openStyle") != null) {
            openStyle = getIntent().getStringExtra("openStyle");
        }
        if (getIntent().hasExtra("selectBill") && getIntent().getStringExtra("selectBill") != null) {
            selectBill = getIntent().getStringExtra("selectBill");
        }
        Log.e(TAG, "SuperCreate");
    }

    @Override
    public void initLeftView(TextView left) {
        // Sends the header back button through onBackPressed, so it gets the same selectBill check
        // as the system back key.
        left.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public String initRightView(TextView right) {
        return null;
    }

    @Override
    public String initTitle(TextView title) {
        return "发票信息";
    }

    @Override
    protected void initView() {
        super.initView();
        // "openStyle0" opens on tab 0 and "openStyle1" on tab 1. Any other value, including the
        // empty default, leaves the tab the base class selected.
        if (openStyle.equals("openStyle0")) {
            setCurrentItem(0);
        }
        if (openStyle.equals("openStyle1")) {
            setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        if (selectBill.equals(SELECTBILL)){
            MyBillActivity.updateBillDialog(this,"updateBillDialog");
        }
        ActivityUtils.finishActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    /**
     * List positions must line up with setTabsTitle. Index 0 is the TYPE1 fragment under the first
     * title, and index 1 is the TYPE2 fragment under the second.
     */
    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        PrivateBillFragment privateBillFragment = new PrivateBillFragment(PrivateBillFragment.TYPE1);
        PrivateBillFragment CompanyBillFragment = new PrivateBillFragment(PrivateBillFragment.TYPE2);
        fragmentList.add(privateBillFragment);
        fragmentList.add(CompanyBillFragment);
        return fragmentList;
    }

    @Override
    public List<String> setTabsTitle() {
        List<String> titles = new ArrayList<>();
        titles.add("个人");
        titles.add("单位");
        return titles;
    }
}
