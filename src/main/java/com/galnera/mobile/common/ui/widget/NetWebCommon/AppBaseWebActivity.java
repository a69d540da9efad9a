/*
 * Shows a web page in a WebView under a back-button title bar, opened through the static
 * OpenWebActivity helpers that pack the title, url and optional button text into Intent extras.
 * initView reads those extras back, loads the url, and shows a bottom button only when non-empty
 * text was passed. The WebViewClient keeps http and https navigation inside the view, hands any
 * other scheme to one external app chosen by package name, and hides the loading overlay when a
 * page finishes. Both the title-bar back view and the system back key walk the WebView history
 * first, and finish the activity only when there is nothing left to go back to.
 */
package com.galnera.mobile.common.ui.widget.NetWebCommon;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.Utils;

/**
 * 加载网页的组件
 */
public class AppBaseWebActivity extends BaseBackActivity {

    /**
     * Stays hidden until showButton runs, and its click listener does nothing.
     */
    private Button app_base_web_button;//底部按钮
    private RelativeLayout base_progress_bar;//加载progress_bar
    private WebView base_webview;//主要承载的webview

    /**
     * 打开页面
     *
     * @param activity
     * @param title
     * @param url
     */
    public static void OpenWebActivity(Activity activity, String title, String url) {
        // initTitle and initView read the extras back by these key strings, so the keys must match
        // on both sides.
        Intent intent = new Intent(activity, AppBaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(activity, intent);
    }

    /**
     * 打开页面
     *
     * @param activity
     * @param title
     * @param url
     * @param text
     */
    public static void OpenWebActivity(Activity activity, String title, String url, String text) {
        // Same as the three-argument form plus "text", which makes initView show the bottom button
        // labelled with it.
        Intent intent = new Intent(activity, AppBaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("text", text);
        ActivityUtils.startActivity(activity, intent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_app_base_web, null);
    }

    @Override
    public void initLeftView(TextView tv) {
        super.initLeftView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one page while history allows, and only closes the screen when the
                // WebView is at its first page.
                if (!base_webview.canGoBack()) {
                    ActivityUtils.finishActivity(AppBaseWebActivity.this);
                } else {
                    base_webview.goBack();
                }
            }
        });
    }

    @Override
    public String initRightView(TextView tv) {
        return null;
    }

    @Override
    public String initTitle(TextView tv) {
        // Falls back to a fixed title when no "title" extra was passed.
        return getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "每日赚点";
    }

    @Override
    protected void initView() {
        base_webview = (WebView) findViewById(R.id.base_webview);
        base_progress_bar = (RelativeLayout) findViewById(R.id.base_progress_bar);
        app_base_web_button = (Button) findViewById(R.id.app_base_web_button);


        // The overlay is shown before loading starts and is hidden only by onPageFinished below.
        showProgress(true);
        //不加这行代码webView，页面不能js交互
        base_webview.getSettings().setJavaScriptEnabled(true);
        base_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for a url that is not http or https stops the WebView from
                // loading it; such links go to the app checked by package name, or a toast asks
                // the user to install it.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // 非http链接（如QQ会话链接）交给已安装的QQ打开
                    if (Utils.getInstance(AppBaseWebActivity.this).isExistsAppByPkgName("com.tencent.mobileqq")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector leaves the package as the only target
                        // restriction, so the intent resolves only within that app; if it has no
                        // matching activity, the ActivityNotFoundException is swallowed and
                        // nothing happens.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setPackage("com.tencent.mobileqq");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // QQ无法处理该链接时忽略
                        }
                    } else {
                        Toast.makeText(AppBaseWebActivity.this, "请安装QQ登陆后再点击", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // false lets the WebView load http and https links itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showProgress(false);
            }
        });
        if (getIntent().hasExtra("url")) {
            String url = getIntent().getStringExtra("url");
            // A null or empty url loads nothing, leaving the page blank.
            if (!TextUtils.isEmpty(url)) {
                base_webview.loadUrl(url);
            }
        }
        if (getIntent().hasExtra("text")) {
            String text = getIntent().getStringExtra("text");
            // The button appears only for non-empty text.
            if (!TextUtils.isEmpty(text)) {
                showButton(text);
            }
        }

    }

    private void showButton(String text) {
        app_base_web_button.setVisibility(View.VISIBLE);
        // Size and bottom margin come from fixed design values passed through
        // PhoneScreenUtils.getScaleWidth; the cast below requires the button's parent to be a
        // RelativeLayout, or a ClassCastException is thrown.
        app_base_web_button.getLayoutParams().width = PhoneScreenUtils.getInstance(this).getScaleWidth(340);
        app_base_web_button.getLayoutParams().height = PhoneScreenUtils.getInstance(this).getScaleWidth(90);
        ((RelativeLayout.LayoutParams) app_base_web_button.getLayoutParams()).bottomMargin = PhoneScreenUtils.getInstance(this).getScaleWidth(100);
        app_base_web_button.setText(text);
        app_base_web_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void showProgress(boolean b) {
        // The null check guards calls made before initView has found the overlay view.
        if (base_progress_bar != null) {
            if (!b) {
                base_progress_bar.setVisibility(View.GONE);
            } else {
                base_progress_bar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!base_webview.canGoBack()) {
            ActivityUtils.finishActivity(this);
        } else {
            base_webview.goBack();
        }
    }
}
