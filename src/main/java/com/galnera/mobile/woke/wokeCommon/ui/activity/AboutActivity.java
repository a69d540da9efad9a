/*
 * Shows an about screen whose main text depends on a type string passed in the launch intent.
 * openAboutActivity puts the type under the key AboutActivity_type, SuperCreate reads it back into
 * the type field, and initView sizes the three text views, sets their margins and picks the text:
 * employer and talent select string resources, anything else keeps the built-in introduction.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

/**
 * 关于我们
 */
public class AboutActivity extends BaseBackActivity {

    private TextView contentText,buttomText,buttomText2;
    /**
     * Starts as an empty string so that a launch without the extra falls through to the default
     * text in initView.
     */
    private String type = "";

    /**
     * 打开关于我们页面
     *
     * @param context
     * @param type "employer" 或 "talent"，其他值显示默认介绍
     */
    public static void openAboutActivity(Context context,String type) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("AboutActivity_type",type);
        // The context is cast to Activity, so calling this with a non-Activity context such as an
        // application context throws ClassCastException.
        ActivityUtils.startActivity((Activity) context, intent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // getStringExtra may still return null if the extra was put with a null value; the
        // TextUtils.isEmpty check in initView treats that like an empty type.
        if (getIntent().hasExtra("AboutActivity_type")) {
            type = getIntent().getStringExtra("AboutActivity_type");
        }
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_about, null);
    }

    @Override
    public String initTitle(TextView title) {
        return "关于我们";
    }

    @Override
    public String initRightView(TextView title) {
        return null;
    }

    @Override
    protected void initView() {
        contentText = (TextView) findViewById(R.id.contentText);
        buttomText = (TextView) findViewById(R.id.buttomText);
        buttomText2 = (TextView) findViewById(R.id.buttomText2);

        contentText.setTextSize(PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(PhoneScreenUtils.normalTextSize));
        buttomText.setTextSize(PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(PhoneScreenUtils.smallTextSize));
        buttomText2.setTextSize(PhoneScreenUtils.getInstance(this).get1080ScaleTextSize(PhoneScreenUtils.smallTextSize));
        // These casts require contentText, buttomText and buttomText2 to sit directly in a
        // RelativeLayout in activity_about; their margins are then changed on the existing layout
        // params objects.
        RelativeLayout.LayoutParams contentlp=(RelativeLayout.LayoutParams)contentText.getLayoutParams();
        contentlp.topMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);
        contentlp.leftMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);
        contentlp.rightMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(30);
        RelativeLayout.LayoutParams buttomlp=(RelativeLayout.LayoutParams)buttomText.getLayoutParams();
        RelativeLayout.LayoutParams buttomlp2=(RelativeLayout.LayoutParams)buttomText2.getLayoutParams();
        buttomlp.bottomMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(2);
        buttomlp2.bottomMargin=PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20);

        String content="    蜗客网（site.example) 是全国最具影响力的服务在线交易平台。由示例网络科技有限公司独立运营的中国WORK2.0代表性网站。蜗客网成立运营4年来，取得了快速的发展和显著的成绩。蜗客一族遍布全球25个国家和地区。在线交易数量突破2万单。交易金额突破3千万元。蜗客们可以在蜗客网上根据按照自己的兴趣、爱好、时间、技能出售自己的服务（时间、技能、创意以及虚拟作品等），将自己的知识、智慧、创意、技术等转化为真金白银；各种有任务外包、项目外包的雇主通过平台找到适合服务商，以最合理的成本、最有效的模式、最安全的交易完成网上雇佣";
        if(!TextUtils.isEmpty(type)){
            // The comparison is exact and case-sensitive: for example type talent loads
            // R.string.aboutUs_receiver, while Talent or any other value keeps the hard-coded text
            // assigned above.
            if(type.equals("employer")){
                content=getString(R.string.aboutUs_employer);
            }else if(type.equals("talent")){
                content=getString(R.string.aboutUs_receiver);
            }
        }
        contentText.setText(content);
        buttomText.setText("示例网络科技有限公司");
        buttomText2.setText("Copyright 2008-2020");

    }
}
