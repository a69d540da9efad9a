/*
 * Opens an order-review web page inside a WebView and gives that page one native callback. The
 * launcher packs the service id, app name and order id into the intent; SuperCreate copies them
 * into fields; initView builds the page address from them plus a Base64-encoded JSON credential
 * made of the stored user id, token and app name, configures JavaScript and storage, registers the
 * bridge and loads the page.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.AppLoginRedirectModel;
import com.galnera.mobile.woke.wokeCommon.utils.Base64CoderUtils;

/**
 * 评价订单
 */

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class AppraiseActivity extends BaseBackActivity {


    /**
     * 打开评价订单页面
     */
    public static void startAppraiseActivity(Context context, Integer talentServerId, String appName, Integer orderID) {
        // The extras are put as Integer objects; a null id still creates the extra, and reading it
        // back with getIntExtra yields the default 0. The cast to Activity requires an Activity
        // context.
        Intent intent = new Intent(context, AppraiseActivity.class);
        intent.putExtra("talentServerId", talentServerId);
        intent.putExtra("appName", appName);
        intent.putExtra("orderID", orderID);
        ActivityUtils.startActivity((Activity) context, intent);
    }

    private WebView appraise_web;
    private String path;

    private Integer talentServerId;
    public String appName;
    private Integer orderID;


    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        // Each value is read only when its extra is present; otherwise talentServerId, orderID and
        // appName stay null.
        if (getIntent() != null) {
            if (getIntent().hasExtra("talentServerId")) {
                talentServerId = getIntent().getIntExtra("talentServerId", 0);
            }
            if (getIntent().hasExtra("appName")) {
                appName = getIntent().getStringExtra("appName");
            }
            if (getIntent().hasExtra("orderID")) {
                orderID = getIntent().getIntExtra("orderID", 0);
            }
        }
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.fragment_appraise, null);
    }

    @Override
    public String initTitle(TextView title) {
        return "评价订单";
    }

    @Override
    public String initRightView(TextView title) {
        return null;
    }

    @Override
    protected void initView() {
        AppLoginRedirectModel appLoginRedirectModel = new AppLoginRedirectModel();
        appLoginRedirectModel.setUserId(Integer.valueOf(BasicsParams.getInstance(this).getUserId()));
        appLoginRedirectModel.setAppName(appName);
        appLoginRedirectModel.setToken(BasicsParams.getInstance(this).getToken());

        // The credential is the JSON form of appLoginRedirectModel, Base64-encoded with
        // Base64CoderUtils, and the ids are appended by string concatenation, so the values read
        // in SuperCreate must be set before this runs.
        path = CompanyNetworkManager.BASE_URL_49 + "app/appraise?credential=" + Base64CoderUtils.encodeString(GsonUtils.toJson(appLoginRedirectModel)) + "&talentServerId=" + talentServerId + "&type=employer_order&orderid=" + orderID;

        appraise_web = (WebView) findViewById(R.id.appraise_web);

        appraise_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        appraise_web.getSettings().setJavaScriptEnabled(true);
        appraise_web.getSettings().setAppCacheEnabled(true);
        appraise_web.getSettings().setDomStorageEnabled(true);

        // Registers JavaScriptObject under the name AppraiseFragment, so the page can call
        // AppraiseFragment.Toast(text); only methods marked with JavascriptInterface are reachable
        // from the page.
        appraise_web.addJavascriptInterface(new JavaScriptObject(this), "AppraiseFragment");
        appraise_web.loadUrl(path);

        appraise_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links with an http or https scheme are loaded again in this same WebView and
                // reported as handled; any other scheme returns false and is left to the WebView's
                // default handling.
                if (s.startsWith("http:") || s.startsWith("https:")) {
                    webView.loadUrl(s);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }
        });
    }

    // 供网页通过 AppraiseFragment 调用的本地方法
    class JavaScriptObject {

        /**
         * Context used to show the toast; the activity passes itself.
         */
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void Toast(String messgae) {
            Toast.makeText(mContxt, messgae, Toast.LENGTH_SHORT).show();
        }
    }


}
