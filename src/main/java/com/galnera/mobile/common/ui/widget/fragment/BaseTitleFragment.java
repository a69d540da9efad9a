/*
 * Base fragment that clears the left title view's background and installs no click handler on it.
 * The centre layout is left as inflated.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 处理了左上角颜色为透明
 */

public abstract class BaseTitleFragment extends BaseFragment {

    @Override
    public  void initLeftView(TextView leftTextView){

        leftTextView.setBackgroundColor(0);
    }

    @Override
    protected  void initTitleCenterLayout(RelativeLayout titleCenterRelativeLayout){

    }

}
