/*
 * Shows the order screen. The base activity hosts the activity_my_order layout returned by
 * initContentView, and initView sizes its hint text for the screen, then places a MyOrderFragment
 * in the content container. initContentView must run before initView, because initView reads the
 * hint from the inflated childView.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.ui.fragment.MyOrderFragment;

public class MyOrderActivity extends BaseBackActivity {

    /**
     * Root of the inflated layout, set in initContentView and read in initView.
     */
    private View childView;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String initTitle(TextView titleView) {
        return "我的订单";
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    public View initContentView() {
        childView = View.inflate(this, R.layout.activity_my_order, null);
        return childView;
    }

    @Override
    protected void initView() {

        TextView hintView = (TextView) childView.findViewById(R.id.hint);

        // Horizontal padding scales from 55 on a 1080-wide layout; vertical padding passes 0
        // through the text-size scaler.
        hintView.setPadding(
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55),
                PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(0),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55),
                PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(0));
        hintView.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        // The cast requires the hint's parent to be a LinearLayout; the height, scaled from 90, is
        // written into the existing params object.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) hintView.getLayoutParams();
        layoutParams2.height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(90);


        MyOrderFragment fragment = new MyOrderFragment();

         // replace removes any fragment already in the content container, so each initView call
         // installs a fresh MyOrderFragment.
         getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

}
