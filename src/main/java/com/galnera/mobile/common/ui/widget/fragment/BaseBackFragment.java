/*
 * Base fragment whose title bar left view finishes the hosting activity through ActivityUtils when
 * tapped. The title centre layout is left as inflated, and subclasses still supply the title,
 * right view, content and initView.
 */
package com.galnera.mobile.common.ui.widget.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;

/**
 * 自动处理左上角点击事件，默认是返回上一个页面
 */

public abstract class BaseBackFragment extends BaseFragment {


    @Override
    public  void initLeftView(TextView leftTextView){
        leftTextView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(getActivity());
            }
        });
    }


    @Override
    protected  void initTitleCenterLayout(RelativeLayout titleCenterRelativeLayout){

    }


}
