/*
 * Adds an unread-count badge to the inherited item layout. Each constructor lets the parent build
 * itself, then adds the badge as the last child, so it draws above the earlier children.
 * setMessageNum shows or hides it.
 */
package com.galnera.mobile.woke.wokeCommon.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

public class MessageItemLayout extends BaseItemLayout {

    //用于加载布局
    private Context context;
    /* 控件对象 */
    private TextView textView;

    public MessageItemLayout(Context context) {
        super(context);
        this.context = context;
        addTagTextView();
    }

    public MessageItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addTagTextView();
    }

    public MessageItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addTagTextView();
    }

    //添加消息数量标签
    private void addTagTextView() {
        textView = new TextView(context);
        // The badge is a 40 by 40 square sized with the parent's getScaleWidth and offset 90 from
        // the left and 20 from the top. Until setMessageNum is called, it stays visible with empty
        // text.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getPhoneScreenUtils().getScaleWidth(40), getPhoneScreenUtils().getScaleWidth(40));
        params.setMargins(getPhoneScreenUtils().getScaleWidth(90), getPhoneScreenUtils().getScaleWidth(20), 0, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(PhoneScreenUtils.getInstance(context).getTipsTextSize());
        textView.setBackgroundResource(R.drawable.message_num_bg);
        textView.setLayoutParams(params);
        addView(textView);
    }

    //设置消息数量，小于等于0时隐藏
    public void setMessageNum(int flag){
        // Zero and negative counts hide the badge with GONE. Any positive count shows as text, so
        // 5 shows "5" and 120 shows "120" in the same fixed square.
        if(flag<=0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setText(""+flag);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
