/*
 * List fragment whose left view gets only a transparent background; without a super call, the
 * inherited back-click handler is not installed.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.widget.TextView;

public abstract class BaseTitleListFragment<T>  extends BaseListFragment<T> {

    @Override
    public  void initLeftView(TextView leftTextView){

        leftTextView.setBackgroundColor(0);
    }

}
