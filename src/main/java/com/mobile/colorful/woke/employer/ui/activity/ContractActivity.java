/*
 * Renders the order contract: initView sets the title, then passes the HTML from getHtmlStr()
 * through setContentHtml into the content text view.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.galnera.mobile.woke.wokeCommon.ui.activity.ContractModelActivity;

public class ContractActivity extends ContractModelActivity {
    private String TAG = ContractActivity.class.getSimpleName();

    @Override
    protected void initView() {
        super.initView();
        getTitleView().getCenterTextView().setText("订单合同");
        setContentHtml(getHtmlStr());
    }

    @Override
    public void setContentHtml(String html) {
        Spanned content;
        // API 24 and up use the flags overload, where 0 is legacy mode. Older versions only have
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            content = Html.fromHtml(html, 0);
        } else {
            content = Html.fromHtml(html);
        }
        getContent().setText(content);
    }
}
