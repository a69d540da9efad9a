/*
 * Shows an order contract. The launcher passes the contract text as the "htmlStr" extra, and
 * SuperCreate reads it into a field. initView then finds the content TextView and sizes its text.
 * Subclasses do the rendering in setContentHtml, using getContent and getHtmlStr.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;

/**
 * 功能：订单合同页
 */
public abstract class ContractModelActivity extends BaseBackActivity {

    private View view;
    public String htmlStr;
    private TextView content;

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException; model is
     * the concrete subclass to start.
     */
    public static void startContractModelActivity(Context activity, Class<?> model, String contractModel) {
        Intent intent = new Intent(activity, model);
        intent.putExtra("htmlStr", contractModel);
        ActivityUtils.startActivity((Activity) activity, intent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (getIntent().hasExtra("htmlStr")) {
                htmlStr = getIntent().getStringExtra("htmlStr");

            }
        }
    }

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_contract_model, null);
        return view;
    }

    @Override
    public String initTitle(TextView title) {
        return "订单合同";
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    protected void initView() {
        // view is set in initContentView, so this lookup depends on that method running first.
        content = ((TextView) view.findViewById(R.id.content));
        content.setTextSize(PhoneScreenUtils.getInstance(this).getTipsTextSize());
    }

    public TextView getContent() {
        return content;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public abstract void setContentHtml(String contractModel);

}
