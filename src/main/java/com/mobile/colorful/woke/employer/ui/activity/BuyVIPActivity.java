/*
 * Shows the activity_buy_vip layout under a fixed title, with no right-hand header text and no
 * view setup, data loading or Intent handling.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.mobile.colorful.woke.employer.R;

public class BuyVIPActivity extends BaseBackActivity {

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_buy_vip, null);
    }

    @Override
    public String initTitle(TextView title) {
        return "购买VIP";
    }

    @Override
    public String initRightView(TextView right) {
        return null;
    }

    /**
     * Nothing in the inflated layout is bound here, so any controls it contains have no handlers.
     */
    @Override
    protected void initView() {

    }
}
