/*
 * Builds an account screen: it inflates activity_myaccount, sizes its header, text rows, three
 * list items and two buttons through PhoneScreenUtils, and sends each item or button click to an
 * abstract hook that a subclass implements. initContentView stores the inflated view in a field
 * that initView then searches, so initContentView has to run first. The getters at the end give
 * subclasses the views they may want to fill in or restyle after the layout is built.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

/**
 * 我的帐户
 */
public abstract class MyAccountActivity extends BaseBackActivity implements View.OnClickListener {
    //view
    private View view;
    //按钮1
    private Button btn1;
    //按钮2
    private Button btn2;
    /**
     * Unlike item1 and item2, these three views are kept as fields so the getters can return them.
     * They stay null until initView runs.
     */
    private BaseItemLayout item3;
    private TextView txt4;
    private TextView txt4_detail;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView()  {
        // The view is inflated with no parent and kept in the field. initView looks up every child
        // through this field, so calling initView before this method would throw a
        // NullPointerException.
        view =View.inflate(this, R.layout.activity_myaccount,null);
        return view;
    }

    @Override
    public String initTitle(TextView title) {
        // The title is returned rather than set on the given TextView, and reads "My Account" in
        // Chinese.
        return "我的账户";
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    protected void initView() {
        // Each block below casts a child's layout params to LinearLayout.LayoutParams. That holds
        // only while each child's parent in activity_myaccount is a LinearLayout; otherwise the
        // cast throws ClassCastException. Sizes such as 100 here go through get1080ScaleWidth
        // instead of being used as raw pixels.
        LinearLayout lay1= (LinearLayout) view.findViewById(R.id.lay1);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) lay1.getLayoutParams();
        layoutParams.height= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        TextView txt1= (TextView) view.findViewById(R.id.txt1);
        // The tip set in code says that account withdrawal uses the platform payment password.
        txt1.setText("系统提示：账户提现使用平台支付密码，");
        txt1.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        txt1.setTextColor(getResources().getColor(R.color.gray_text));
        LinearLayout.LayoutParams layoutParams1=(LinearLayout.LayoutParams) txt1.getLayoutParams();
        layoutParams1.leftMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(50);
        LinearLayout lay2= (LinearLayout) view.findViewById(R.id.lay2);
        LinearLayout.LayoutParams layoutParams2=(LinearLayout.LayoutParams)lay2.getLayoutParams();
        layoutParams2.height= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(380);
        TextView txt2= (TextView) view.findViewById(R.id.txt2);
        txt2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        LinearLayout.LayoutParams layoutParams3=(LinearLayout.LayoutParams)txt2.getLayoutParams();
        layoutParams3.leftMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        txt4= (TextView) view.findViewById(R.id.txt4);
        txt4_detail= (TextView) view.findViewById(R.id.txt4_detail);
        // txt4 gets the largest text on the screen: 120 goes through get1080ScaleTextSize, against
        // 80 for txt3 and the shared normalTextSize for txt4_detail.
        txt4.setTextSize(PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(120));
        txt4_detail.setTextSize(PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(PhoneScreenUtils.normalTextSize));
        TextView txt3= (TextView) view.findViewById(R.id.txt3);
        txt3.setTextSize(PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(80));
        LinearLayout.LayoutParams layoutParams4=(LinearLayout.LayoutParams) txt3.getLayoutParams();
        layoutParams4.leftMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(55);
        layoutParams4.rightMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(5);
        layoutParams4.topMargin= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(15);
        BaseItemLayout item1= (BaseItemLayout) view.findViewById(R.id.item1);
        item1.getLeftTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        item1.getLeftTitleTextView().setTextColor(getResources().getColor(R.color.gray_text));
        // All three items get the same treatment: normal-size gray titles and a hidden icon.
        item1.showIcon(false);
        // Each listener only forwards to one abstract hook, so the subclass decides what a click
        // does. Here item1 leads to clickSetPassword and item2 to clickBankCard.
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clickSetPassword();
            }
        });
        BaseItemLayout item2= (BaseItemLayout) view.findViewById(R.id.item2);
        item2.getLeftTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        item2.getLeftTitleTextView().setTextColor(getResources().getColor(R.color.gray_text));
        item2.showIcon(false);
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clickBankCard();
            }
        });
        item3=(BaseItemLayout) view.findViewById(R.id.item3);
        item3.getLeftTitleTextView().setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        item3.getLeftTitleTextView().setTextColor(getResources().getColor(R.color.gray_text));
        item3.showIcon(false);
        LinearLayout lay3= (LinearLayout) view.findViewById(R.id.lay3);
        LinearLayout.LayoutParams layoutParamslay3=(LinearLayout.LayoutParams)lay3.getLayoutParams();
        layoutParamslay3.height= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(300);
        // Both buttons get the same size, 400 wide by 130 high before scaling.
        btn1= (Button) view.findViewById(R.id.btn1);
        LinearLayout.LayoutParams layoutParams5=(LinearLayout.LayoutParams)btn1.getLayoutParams();
        layoutParams5.height= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(130);
        layoutParams5.width= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(400);
        btn2= (Button) view.findViewById(R.id.btn2);
        LinearLayout.LayoutParams layoutParams7=(LinearLayout.LayoutParams)btn2.getLayoutParams();
        layoutParams7.height= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(130);
        layoutParams7.width= PhoneScreenUtils.getInstance(this).get1080ScaleWidth(400);

        // These listeners are attached only after all sizing is done. item3 goes to clickDealInfo,
        // btn2 to clickWithdraw and btn1 to clickRecharge.
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clickDealInfo();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clickWithdraw();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clickRecharge();
            }
        });
    }

    /**
     * The clicks wired in initView use their own anonymous listeners and do not pass through this
     * method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 充值按钮点击
     */
    public abstract void clickRecharge();

    /**
     * 提现按钮点击
     */
    public abstract void clickWithdraw();

    /**
     * 交易信息
     */
    public abstract void clickDealInfo();

    /**
     * 银行卡项点击
     */
    public abstract void clickBankCard();

    /**
     * 支付密码项点击
     */
    public abstract void clickSetPassword();

    /**
     * Like the getters below, this returns null until initView has run. After that it hands back
     * the same view instance the layout shows, so changes made through it appear on screen.
     */
    public Button getBtn1() {
        return btn1;
    }

    public Button getBtn2() {
        return btn2;
    }

    public BaseItemLayout getItem3() {
        return item3;
    }

    public TextView getTxt4() {
        return txt4;
    }

    public TextView getTxt4_detail() {
        return txt4_detail;
    }

}
