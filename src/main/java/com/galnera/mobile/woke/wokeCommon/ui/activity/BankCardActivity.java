/*
 * Shows a web page for binding a bank card and connects that page to native SMS verification and
 * submission. initView builds a credential from the stored user id, app name and token. It loads
 * the page with that credential in the query string and exposes JavaScriptObject to the page's
 * scripts as "bankCard". The page calls commitInfo or sendSMS on that object. Validated input is
 * stored in fields and handed to the subclass through commitBankCard. SMS SDK results come back
 * through an EventHandler registered in initView and removed in onDestroy. They are relayed to the
 * handler, which commits again when verification succeeds and shows the error detail when it
 * fails.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.dialog.AnyscHttpLoading;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.Encodes;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.control.SmssControl;
import com.galnera.mobile.woke.wokeCommon.entity.AppLoginRedirectModel;
import com.galnera.mobile.woke.wokeCommon.utils.Base64CoderUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：bank处理界面
 */
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public abstract class BankCardActivity extends BaseBackActivity {

    // Assigned only in initView; both back handlers dereference it, so they rely on initView
    // having already run.
    public WebView activity_webview;
    private String path;
    // Read from the launch intent in SuperCreate and left at 0 when the "accountId" extra is
    // absent.
    public int accountId;
    public String appName;


    // These four fields hold the last values accepted by commitInfo; the handler resubmits them
    // when SMS verification succeeds, so they must be set before that event arrives.
    public int bankList;
    public String bankNum;
    public String phone;
    public String code;
    private String info = Encodes.encodeBase64("asas".trim().getBytes());
    // Registered with SMSSDK in initView and unregistered with the same reference in onDestroy; it
    // is null if initView never ran.
    private EventHandler eh;
    public String cardType;
    public String cardBank;


    // The context is cast to Activity, so passing any other Context throws ClassCastException;
    // model names the concrete subclass to start, because this class is abstract.
    public static void startBankCardActivity(Context activity, Class<?> model, int accountId, String appName) {
        Intent intent = new Intent(activity, model);
        intent.putExtra("accountId", accountId);
        intent.putExtra("appName", appName);
        ActivityUtils.startActivity((Activity) activity, intent);
    }

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (getIntent().hasExtra("accountId")) {
                accountId = getIntent().getIntExtra("accountId", -1);
            }
            if (getIntent().hasExtra("appName")) {
                appName = getIntent().getStringExtra("appName");
            }
        }
    }

    @Override
    public View initContentView() {
        info.contains("");
        View view = View.inflate(this, R.layout.activity_web, null);
        return view;
    }

    @Override
    public String initTitle(TextView title) {
        return "账户银行卡";
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    public void initLeftView(TextView leftView) {
        super.initLeftView(leftView);
        // The title bar's left button behaves like the hardware back key in onKeyDown: it steps
        // back in the page history if there is any, otherwise it closes the screen.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回键
                if (!activity_webview.canGoBack()) {
                    ActivityUtils.finishActivity(BankCardActivity.this);
                } else {
                    activity_webview.goBack();
                }
            }
        });

    }

    @Override
    protected void initView() {
        // The credential is the JSON of user id, app name and token, Base64-encoded and sent as
        // the "credential" query parameter; Integer.valueOf throws NumberFormatException if the
        // stored user id is not numeric.
        AppLoginRedirectModel auth = new AppLoginRedirectModel();
        auth.setUserId(Integer.valueOf(BasicsParams.getInstance(this).getUserId()));
        auth.setAppName(appName);
        auth.setToken(BasicsParams.getInstance(this).getToken());
        path = CompanyNetworkManager.BASE_URL + "app/bindbankcard?credential=" + Base64CoderUtils.encodeString(GsonUtils.toJson(auth));
        activity_webview = ((WebView) findViewById(R.id.activity_webview));

        activity_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        activity_webview.getSettings().setJavaScriptEnabled(true);
        activity_webview.getSettings().setAppCacheEnabled(true);
        activity_webview.getSettings().setDomStorageEnabled(true);
        activity_webview.loadUrl(path);
        activity_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For schemes other than http and https, returning false lets the WebView continue
                // with its own handling; web URLs are loaded into this same view and true is
                // returned, so they stay inside the activity.
                if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                    return false;
                }

                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A loading dialog appears on every page start and is dismissed in onPageFinished.
                AnyscHttpLoading.showLoadingDialog(BankCardActivity.this, "");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AnyscHttpLoading.dismissLoadingDialog();
            }

        });

        // Page scripts reach JavaScriptObject as window.bankCard; only its @JavascriptInterface
        // methods are callable from JavaScript.
        activity_webview.addJavascriptInterface(new JavaScriptObject(this), "bankCard");
        getTitleView().getTitle_bg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title background calls the page's setPhone with the login name;
                // JSONObject.quote turns it into an escaped, quoted literal, so a name abc becomes
                // javascript:setPhone("abc") and quotes inside a name cannot break the script.
                activity_webview.loadUrl("javascript:setPhone(" + JSONObject.quote(BasicsParams.getInstance(BankCardActivity.this).getLoginName()) + ")");
            }
        });

        //短信发送的回调
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // SDK results are relayed as message codes: 100 for a verified code, 200 for a
                // code sent, and 300 for any failure; on failure, data is cast to Throwable and
                // its message travels in msg.obj.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        handler.sendEmptyMessage(100);
                        Log.e("SMSS", GsonUtils.toJson(data));

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        handler.sendEmptyMessage(200);
                        Log.e("SMSS", GsonUtils.toJson(data));
                    }
                } else {
                    Message msg = new Message();
                    msg.what = 300;
                    msg.obj = ((Throwable) data).getMessage();
                    handler.sendMessage(msg);
                    Log.e("SMSS", ((Throwable) data).getMessage());
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the SDK from delivering events to a destroyed activity.
        SMSSDK.unregisterEventHandler(eh);
    }


    // Created while the activity is constructed on the main thread, so SDK callbacks posted here
    // are handled on that thread.
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    commitBankCard(bankNum, bankList, phone, code);
                    break;
                case 200:
                    break;
                case 300:
                    try {
                        // The failure text is parsed as JSON and its "detail" field is shown; text
                        // without that field, or text that is not JSON, falls back to the generic
                        // message.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if (jsonObject.has("detail")) {
                            String detail = jsonObject.getString("detail");
                            showToast(detail);
                        } else {
                            showToast("注册失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("注册失败");
                    }

                    break;
            }
        }
    };

    // Implemented by the subclass to send the binding request; it is called directly from
    // commitInfo and again from the handler once SMS verification succeeds.
    public abstract void commitBankCard(String bankNum, int bankList, String phone, String code);

    // The page's bridge into native code; WebView invokes these methods on a background thread,
    // not on the UI thread.
    class JavaScriptObject {
        BankCardActivity mContxt;

        public JavaScriptObject(BankCardActivity obj) {
            mContxt = obj;

        }

        @JavascriptInterface
        public void Toast(String s) {
            showToast(s);
        }

        @JavascriptInterface
        public boolean equalsStr(String s1, String s2) {
            if (!s1.equals(s2)) {
                return false;
            }
            return true;
        }

        @JavascriptInterface
        public void commitInfo(String bankNum, int bankList, String phone, String code, String cardType) {
            if (TextUtils.isEmpty(bankNum)) {
                showToast("请输入正确的银行卡号");
                return;
            }
            if (TextUtils.isEmpty(String.valueOf(bankList))) {
                showToast("请选择银行类型");
                return;
            }
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            setBankNum(bankNum);
            setBankList(bankList);
            setPhone(phone);
            setCode(code);
            setCardType(cardType);
            commitBankCard(bankNum, bankList, phone, code);
        }

        @JavascriptInterface
        public void Log(String s) {
            Log.e("BankCardActivity", "String: " + s);
        }

        @JavascriptInterface
        public void sendSMS(String phone) {
            // Applies the same 11-character phone rule, then requests a code with country code
            // "86"; the outcome arrives through eh as event 200 or as a 300 failure.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
            SmssControl.sendSmms("86", phone);
        }
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the page history; with no history left, it
        // finishes through ActivityUtils and consumes the event; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && activity_webview.canGoBack()) {  //表示按返回键 时的操作
            activity_webview.goBack();   //后退
            return true;    //已处理
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.finishActivity(BankCardActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBankList(int bankList) {
        this.bankList = bankList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    // initView rebuilds path from the credential, so any value set before initView runs is
    // overwritten.
    public void setPath(String path) {
        this.path = path;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public String getCardBank() {
        return cardBank;
    }
}
