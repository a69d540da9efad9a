/*
 * Builds a list row with a bonus icon and a right-side claim button whose text, colour, background
 * and click behaviour depend on whether the bonus was already received. Each constructor stores
 * the context and runs initBonusView, which resizes and centres the right title text view.
 * initBonusClickListen records the received flag, restyles the button through updateStatus and
 * installs a click wrapper. The wrapper forwards taps only while the flag is false.
 */
package com.galnera.mobile.common.ui.widget.baseitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

public class BonusLayout extends BaseItemLayout {

    /**
     * Kept because the string, colour and screen-scale lookups in the setup and status methods all
     * need a context after construction.
     */
    private Context context;

    private boolean receive;

    private TextView textView;

    public BonusLayout(Context context) {
        super(context);
        this.context = context;
        initBonusView();
    }

    public BonusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBonusView();

    }

    public BonusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBonusView();
    }

    /** 设置图标，隐藏箭头，并调整右侧领取按钮的尺寸 */
    private void initBonusView() {
        setIcon(R.drawable.icon_bonus, null).showArrow(false);
        textView = getRightTitleTextView();
        // The cast requires the right title view to sit in a RelativeLayout. The params are
        // changed in place, so the 120 by 50 size, scaled to the screen, takes effect on the next
        // layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = PhoneScreenUtils.getInstance(context).getScaleWidth(120.0F);
        layoutParams.height = PhoneScreenUtils.getInstance(context).getScaleWidth(50.0F);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(PhoneScreenUtils.getInstance(context).getScaleTextSize(22));
    }


    /**
     * 更新领取状态
     */
    private void updateStatus(boolean flag) {
        // The base setter runs first with the unclaimed label, and both branches then overwrite
        // the text view directly. So the final text always comes from the branch taken.
        setRightText(context.getString(R.string.receive_immediately), null);
        if (!flag) {
            textView.setText(context.getString(R.string.receive_immediately));
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setBackgroundResource(R.drawable.button_bonus_bg);
        } else {
            textView.setText(context.getString(R.string.already_receive));
            textView.setTextColor(ContextCompat.getColor(context, R.color.light_text));
            // Colour 0 is fully transparent, which removes the button background that the
            // unclaimed branch sets.
            textView.setBackgroundColor(0);
        }
    }


    /**
     * 获取领取红包的状态
     */
    public boolean getReceiveStatus() {
        return receive;
    }

    /**
     * initBonus
     * @param flag  false:未领取 true:已领取
     */
    public void initBonusClickListen(boolean flag, final OnClickListener listener) {
        // The wrapper reads this field at tap time rather than the flag passed in. Each call also
        // replaces the previous click listener on the text view.
        this.receive = flag;
        updateStatus(flag);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an already received bonus, or with a null listener, are swallowed.
                if (!receive && null != listener ) {
                    listener.onClick(v);

                }
            }
        });
    }
}
