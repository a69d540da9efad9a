/*
 * Shows a screen titled "接单赚钱" built only from the activity_order layout; it reads no Intent
 * extras and binds no views, so everything shown comes from the layout file.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.mobile.colorful.woke.employer.R;

public class OrderMoneyActivity extends BaseBackActivity {

    /**视图容器*/
    private View view ;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        view = View.inflate(this ,R.layout.activity_order , null);
        return  view;
    }

    @Override
    public String initRightView(TextView rightText) {
        return null;
    }

    @Override
    public String initTitle(TextView titleText) {
        return "接单赚钱";
    }

    /**
     * Nothing is bound here, so the layout's views keep their XML values.
     */
    @Override
    protected void initView() {

    }
}
