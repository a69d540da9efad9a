/*
 * Shows a fixed web page, BASE_URL_1 plus "transaction_details", in a WebView under the base
 * class's title bar. initView sets up the WebView and loads the page. The title-bar left button
 * and the hardware Back key follow the same rule: step back through the page history while any is
 * left, and close the activity only once it is empty. A loading dialog is shown when each page
 * starts and dismissed when it finishes.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.woke.wokeCommon.R;

/**
 * 交易明细
 */
public class TransactionDetailsActivity extends BaseBackActivity {
    private WebView activity_webview;
    /**
     * Built once when the field is initialised; no query string is added, so the request carries
     * no user data from this class.
     */
    private String path = CompanyNetworkManager.BASE_URL_1 + "transaction_details";

    /**
     * 子类调用他的创建
     *
     * @param savedInstanceState
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_web, null);
    }

    @Override
    public String initTitle(TextView textView) {
        return "支付页面";
    }

    @Override
    public String initRightView(TextView textView) {
        return null;
    }

    @Override
    public void initLeftView(TextView mTextView) {
        super.initLeftView(mTextView);
        // Replaces the left view's click handling with the history-first back rule; it reads
        // activity_webview on each tap, so it depends on initView having assigned that field.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity_webview.canGoBack()) {
                    ActivityUtils.finishActivity(TransactionDetailsActivity.this);

                } else {
                    activity_webview.goBack();
                }
            }
        });
    }

    @Override
    protected void initView() {
        activity_webview = findViewById(R.id.activity_webview);

        activity_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        activity_webview.getSettings().setJavaScriptEnabled(true);
        activity_webview.getSettings().setAppCacheEnabled(true);
        activity_webview.getSettings().setDomStorageEnabled(true);
        activity_webview.loadUrl(path);
        // This client keeps http and https links inside this WebView and drives the loading dialog
        // through onPageStarted and onPageFinished.
        activity_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links load into the same WebView and are reported as handled; any other
                // scheme returns false, which leaves the WebView to handle the URL itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                AnyscHttpLoading.showLoadingDialog(TransactionDetailsActivity.this, "");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                AnyscHttpLoading.dismissLoadingDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both Back branches return true and consume the key, so the base class never receives
        // Back; every other key goes to super unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && activity_webview.canGoBack()) {
            activity_webview.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.finishActivity(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
