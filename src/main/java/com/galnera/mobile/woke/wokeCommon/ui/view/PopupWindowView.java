/*
 * Shows a given view in a full-width PopupWindow just below an anchor view. The anchor's screen
 * position is read once at construction, and showPop adds the anchor's current height to it.
 */
package com.galnera.mobile.woke.wokeCommon.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

/**
 * Function : 自定义PopupWindow，在母布局顶部
 */
public class PopupWindowView extends PopupWindow{
    //上下文
    private Context context;
    /* 公共对象 */
    private PhoneScreenUtils phoneScreenUtils;  // 屏幕适配工具类

    //控件
    private View topView;
    private View showView;

    //坐标点
    private int[] location;

    public PopupWindowView(Context context, View topView, View showView) {
        super(context);
        this.context = context;
        this.topView = topView;
        this.showView = showView;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);

        initView();
    }

    private void initView(){
        location = new int[2];
        // This is the only read of the position, so topView must be laid out before the popup is
        // built; a later move of the anchor is not picked up.
        topView.getLocationOnScreen(location);

        setContentView(showView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null empty background together with setOutsideTouchable lets a tap outside dismiss
        // the window.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.topAnim);
    }

    public int[] getLocation() {
        return location;
    }

    public void showPop(){
        // With Gravity.TOP, an anchor at y 200 that is 150 tall puts the popup's top at 350, the
        // anchor's bottom edge.
        showAtLocation(topView, Gravity.TOP, 0, location[1]+topView.getHeight());
    }

}
