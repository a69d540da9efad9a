/*
 * Inflates layout_action_bar straight into this RelativeLayout and hands its left, center and
 * right containers and texts to callers who fill in the bar. Each constructor stores the context
 * and then runs initView, which looks up the six children and gives the three texts one shared
 * size.
 */
package com.galnera.mobile.woke.wokeCommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.woke.wokeCommon.R;

public class ActionBarView extends RelativeLayout{

    //用于加载布局
    private Context context;
    /* 公共对象 */
    private LinearLayout leftView;     // 左边布局
    private LinearLayout centerView;   // 中心布局
    private LinearLayout rightView;    // 右边布局
    /* 文字元素 */
    private TextView leftText;     // 左边文字
    private TextView centerText;   // 中心文字
    private TextView rightText;    // 右边文字

    /**
     * Read only in initView and applied to all three texts through setTextSize(float), which takes
     * scaled pixels, so changing it after construction has no effect.
     */
    private int textSize = 16;

    public ActionBarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        // Passing this as the root attaches the children to this view directly, so the lookups
        // below can use this.findViewById. Each id must exist in the layout, or the setTextSize
        // calls below fail on null.
        View.inflate(context, R.layout.layout_action_bar, this);

        leftView = (LinearLayout) findViewById(R.id.left_ll);
        centerView = (LinearLayout) findViewById(R.id.center_ll);
        rightView = (LinearLayout) findViewById(R.id.right_ll);

        leftText = (TextView) findViewById(R.id.action_bar_left_text);
        centerText = (TextView) findViewById(R.id.action_bar_center_text);
        rightText = (TextView) findViewById(R.id.action_bar_right_text);

        leftText.setTextSize(textSize);
        centerText.setTextSize(textSize);
        rightText.setTextSize(textSize);
    }



    public TextView getCenterText() {
        return centerText;
    }

    public LinearLayout getCenterView() {
        return centerView;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public LinearLayout getLeftView() {
        return leftView;
    }

    public TextView getRightText() {
        return rightText;
    }

    public LinearLayout getRightView() {
        return rightView;
    }

    public void setCenterText(TextView centerText) {
        this.centerText = centerText;
    }

    public void setCenterView(LinearLayout centerView) {
        this.centerView = centerView;
    }

    public void setLeftText(TextView leftText) {
        this.leftText = leftText;
    }

    public void setLeftView(LinearLayout leftView) {
        this.leftView = leftView;
    }

    public void setRightText(TextView rightText) {
        this.rightText = rightText;
    }

    public void setRightView(LinearLayout rightView) {
        this.rightView = rightView;
    }
}
