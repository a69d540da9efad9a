/*
 * Shows the recharge web page in a WebView and links it to native code in both directions.
 * startRechargeActivity passes only appName, which SuperCreate stores. initView then builds the
 * page URL with a Base64-encoded JSON credential of user id, app name and token, loads it, and
 * registers a receiver for payment-result broadcasts. Page scripts call native code through the
 * "appPay" object; the WeChatInfo call hands an order string to the subclass's weChatPay. Each
 * page start, finish and URL override is logged.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public  abstract class RechargeActivity extends BaseBackActivity {

    private WebView activity_webview;
    // This initial value is overwritten in initView with the credential query added, so it is used
    // only before initView runs.
    private String path = CompanyNetworkManager.BASE_URL + "recharge";

    private BroadcastReceiver broadcastReceiver;

    // Only launch parameter read here; it goes into the credential rather than straight into the
    // URL.
    private String appName;

    // Maps the three payment-result actions to JavaScript functions in the page, so a native
    // payment outcome reaches the web side.
    private void initBroadCast() {

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter below lets only these three actions through, so the switch needs no
                // default branch.
                switch (action) {
                    case "pay_success":

                        Log.e( "RechargeActivity" , "支付成功");

                        // Runs PaySuccess in the current page through a "javascript:" URL; the
                        // page must define PaySuccess, PayFail and PAY_CANCEL.
                        activity_webview.loadUrl("javascript:PaySuccess()");
                        break;
                    case "pay_fail":

                        Log.e( "RechargeActivity" , "支付失败");

                        activity_webview.loadUrl("javascript:PayFail()");
                        break;
                    case "pay_cancel":

                        Log.e( "RechargeActivity" , "支付取消");

                        activity_webview.loadUrl("javascript:PAY_CANCEL()");
                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pay_success");
        intentFilter.addAction("pay_fail");
        intentFilter.addAction("pay_cancel");
        // A sender must hold the permission made of this app's package name plus
        // ".permission.BROADCAST".
        registerReceiver( broadcastReceiver , intentFilter , getPackageName() + ".permission.BROADCAST" , null );
    }

    // The context must be an Activity because of the cast, and clazz a concrete subclass because
    // this class is abstract.
    public static void startRechargeActivity(Context context, Class<?> clazz, String appName ) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra( "appName" , appName );
        ActivityUtils.startActivity( (Activity) context , intent );
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

        if( getIntent() != null ){

            if( getIntent().hasExtra( "appName" ) ){
                appName = getIntent().getStringExtra( "appName" );
            }

        }

    }

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.activity_web, null);
    }

    @Override
    public void initLeftView(TextView leftView) {
        super.initLeftView(leftView);
        // Goes back a page while the WebView has history, and closes the screen only when it has
        // none, as onKeyDown does.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity_webview.canGoBack()) {
                    ActivityUtils.finishActivity( RechargeActivity.this );
                } else {
                    activity_webview.goBack();
                }
            }
        });
    }

    @Override
    public String initRightView(TextView rightView) {
        rightView.setText("关闭");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides any loading dialog left by onPageStarted before the screen closes.
                AnyscHttpLoading.dismissLoadingDialog();
                ActivityUtils.finishActivity( RechargeActivity.this );
            }
        });

        return null;
    }

    @Override
    public String initTitle(TextView title) {
        return "充值";
    }


    @Override
    protected void initView() {

        AppLoginRedirectModel appLoginRedirectModel = new AppLoginRedirectModel();
        appLoginRedirectModel.setUserId(Integer.valueOf(BasicsParams.getInstance(this).getUserId()));
        appLoginRedirectModel.setAppName(appName);
        appLoginRedirectModel.setToken(BasicsParams.getInstance(this).getToken());

        // Unlike the payment screen, the URL carries only the credential: BASE_URL +
        // "recharge?credential=" + Base64 of the model's JSON.
        path = CompanyNetworkManager.BASE_URL + "recharge?credential=" + Base64CoderUtils.encodeString(GsonUtils.toJson( appLoginRedirectModel));

        activity_webview = (WebView) findViewById(R.id.activity_webview);

        activity_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );//允许JS自动打开窗口

        activity_webview.getSettings().setJavaScriptEnabled( true);//设置使用够执行JS脚本

        activity_webview.getSettings().setAppCacheEnabled( true );

        activity_webview.getSettings().setDomStorageEnabled( true );

        // Exposed to the page as window.appPay; only the @JavascriptInterface methods are
        // reachable from JavaScript.
        activity_webview.addJavascriptInterface( new JavaScriptObject( this), "appPay");

        activity_webview.loadUrl(path);

        activity_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                Log.e( "RechargeActivity" , "onPageFinished >>> " + url );

                AnyscHttpLoading.dismissLoadingDialog();

            }

            @Override
            public void onPageStarted (WebView view, String url, Bitmap favicon) {

                Log.e( "RechargeActivity" , "onPageStarted >>> " + url );

                // Each page start shows the dialog and onPageFinished hides it again, so redirects
                // show and hide it once per load.
                AnyscHttpLoading.showLoadingDialog(RechargeActivity.this, "");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //会在每次页面加载前执行

                Log.e( "RechargeActivity" , "shouldOverrideUrlLoading >>> " + url );

                // Web links stay inside this WebView; other schemes return false so the WebView
                // loads them itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }

                return false;
            }
        });

        // Done after activity_webview is assigned, since the receiver calls into it.
        initBroadCast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if( broadcastReceiver != null ){
            // Needed because initBroadCast registered the receiver; a screen that never reached
            // initBroadCast leaves the field null and skips this.
            unregisterReceiver( broadcastReceiver );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is handled here, and it is always consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (activity_webview.canGoBack()) {

            //返回键退回
            activity_webview.goBack();

            return true;
        }

        ActivityUtils.finishActivity( this );

        return true;
    }


    // Subclasses receive the page's order string unchanged from WeChatInfo; this runs on a WebView
    // background thread.
    public abstract void weChatPay( String rechargeOrderObj );

    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        //JS调用这个方法
        @JavascriptInterface
        public void Log(String printStr) {
            Log.e( "RechargeActivity" , printStr );
        }

        @JavascriptInterface
        public String JiaMi(String str) {

            // Lets the page Base64-encode text with the same helper used for the credential.
            return Base64CoderUtils.encodeString(str);

        }

        @JavascriptInterface
        public void Toast(String toastStr) {
            Toast.makeText(mContxt,
                    toastStr,
                    Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void Finish( ) {
            // Lets the page close the screen.
            ActivityUtils.finishActivity(RechargeActivity.this);
        }

        @JavascriptInterface
        public void WeChatInfo( String rechargeOrderObj ) {

            // Hands the order string to the subclass, which performs the actual payment.
            weChatPay( rechargeOrderObj );

        }

    }
}
