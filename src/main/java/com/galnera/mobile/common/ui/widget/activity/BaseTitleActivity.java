/*
 * Gives the title bar a transparent left corner with no click handling and leaves the center
 * layout hook empty.
 */
package com.galnera.mobile.common.ui.widget.activity;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseTitleActivity extends BaseActivity {


    @Override
    public void initLeftView(TextView leftView) {
        //左角背景透明
        leftView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initTitleCenterLayout(RelativeLayout vi) {}

}
