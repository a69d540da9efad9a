/*
 * Opens the withdrawal web page for the signed-in user and lets the page call back into the app.
 * startWithDrawActivity passes an app name as an intent extra, and SuperCreate reads it into
 * appName. initView packs the user id, app name and token into an AppLoginRedirectModel, turns it
 * into JSON, encodes that with Base64CoderUtils and sends it as the credential query parameter.
 * The page reaches JavaScriptObject under the name "WithDrawActivity" to show toasts, close the
 * activity, encode text and write log lines. Back handling steps through the web history first and
 * finishes the activity when none is left.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.AppLoginRedirectModel;
import com.galnera.mobile.woke.wokeCommon.utils.Base64CoderUtils;

/**
 * 提现
 */
public class WithDrawActivity extends BaseBackActivity {

    private WebView activity_webview;
    private String path;
    /**
     * Set only from the "appName" extra; it stays null when the intent does not carry that extra.
     */
    private String appName;

    /**
     * 子类调用他的创建
     *
     * @param savedInstanceState
     */
    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (getIntent().hasExtra("appName")) {
                appName = getIntent().getStringExtra("appName");
            }
        }
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_web, null);
    }

    @Override
    public String initTitle(TextView textView) {
        return "提现";
    }

    @Override
    public String initRightView(TextView textView) {
        return null;
    }

    @Override
    public void initLeftView(TextView mTextView) {
        super.initLeftView(mTextView);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity_webview.canGoBack()) {
                    ActivityUtils.finishActivity(WithDrawActivity.this);

                } else {
                    activity_webview.goBack();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // appName is read here, so SuperCreate must already have run for the credential to include
        // it.
        AppLoginRedirectModel appLoginRedirectModel = new AppLoginRedirectModel();
        appLoginRedirectModel.setUserId(Integer.valueOf(BasicsParams.getInstance(this).getUserId()));
        appLoginRedirectModel.setAppName(appName);
        appLoginRedirectModel.setToken(BasicsParams.getInstance(WithDrawActivity.this).getToken());

        // The resulting URL has the shape BASE_URL_1 + "withdrawal?credential=" + encoded JSON of
        // the model; this code appends the encoded text as it is, with no further URL escaping.
        path = CompanyNetworkManager.BASE_URL_1 + "withdrawal?credential=" + Base64CoderUtils.encodeString(GsonUtils.toJson(appLoginRedirectModel));
        activity_webview = findViewById(R.id.activity_webview);
        activity_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        activity_webview.getSettings().setJavaScriptEnabled(true);
        activity_webview.getSettings().setAppCacheEnabled(true);
        activity_webview.getSettings().setDomStorageEnabled(true);
        // Registered before loadUrl, so the bridge is injected for the first page load and is
        // visible there as "WithDrawActivity".
        activity_webview.addJavascriptInterface(new JavaScriptObject(this), "WithDrawActivity");
        activity_webview.loadUrl(path);
        activity_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links stay in this WebView and count as handled; other schemes return false,
                // so the WebView handles them itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                AnyscHttpLoading.showLoadingDialog(WithDrawActivity.this, "");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                AnyscHttpLoading.dismissLoadingDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for both Back branches consumes the key; other keys fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && activity_webview.canGoBack()) {
            activity_webview.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.finishActivity(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; appName travels as the
     * "appName" extra that SuperCreate reads back.
     */
    public static void startWithDrawActivity(Context mContext, String appName) {
        Intent mIntent = new Intent(mContext, WithDrawActivity.class);
        mIntent.putExtra("appName", appName);
        ActivityUtils.startActivity((Activity) mContext, mIntent);
    }

    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context context) {
            this.mContxt = context;
        }

        @JavascriptInterface
        public void Toast(String msg) {
            Toast.makeText(mContxt, msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void Finish() {
            // Closes the enclosing WithDrawActivity through ActivityUtils, whatever context
            // mContxt holds.
            ActivityUtils.finishActivity(WithDrawActivity.this);
        }

        @JavascriptInterface
        public String JiaMi(String msg) {
            // Returns Base64CoderUtils.encodeString of the argument to the page, the same encoding
            // initView uses for the credential.
            return Base64CoderUtils.encodeString(msg);
        }

        @JavascriptInterface
        public void Log(String msg) {
            // Writes the page's message at error level under the tag "WithDrawActivity".
            Log.e("WithDrawActivity", msg);
        }

    }


}
