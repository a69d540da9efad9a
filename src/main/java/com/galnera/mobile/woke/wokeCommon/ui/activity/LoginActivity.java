/*
 * Login screen offering phone-and-password sign-in plus QQ and WeChat authorization. Both paths
 * end by building a UserAuthModel and passing it to the subclass's doLogin. Password login
 * validates the fields and sends identity type "mobile". Platform login records the identity type
 * in authorize, shows a progress dialog and asks ShareSDK for the user profile. ShareSDK's
 * callbacks post messages to a Handler, which hides the dialog and turns the platform's stored
 * user id and token into the model. Subclasses also handle forgot-password and registration
 * navigation.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.entity.UserAuthModel;

import java.util.HashMap;

public abstract class LoginActivity extends BaseBackActivity implements View.OnClickListener, PlatformActionListener {
    private EditText name;
    private EditText password;
    private Button login;
    private TextView forget;
    private TextView register;
    private TextView one_key;
    private LinearLayout lay1;
    private LinearLayout lay2;
    private LinearLayout lay3;
    private LinearLayout lay4;
    private LinearLayout lay5;
    private RelativeLayout qq;
    private RelativeLayout wx;
    private RelativeLayout sina;

    private TextView tv_sina;
    private TextView tv_qq;
    private TextView tv_wx;
    private View view;
    private ProgressDialog progressDialog;
    /**
     * The message code for third-party authorization results; arg1 carries 1 for complete, 2 for
     * error and 3 for cancel.
     */
    private static final int MSG_ACTION_CCALLBACK = 0;
    /**
     * Set by authorize before a platform login and copied into the model when that login succeeds;
     * the password path sets "mobile" on its own model instead.
     */
    private String identityType = "mobile";//"qq"-qq登录 ，"wechat"-微信登录, "weibo"-新浪微博登录,手机登录用“mobile”
    /**
     * Holds the profile map from the most recent onComplete, serialized as JSON.
     */
    private String res;

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_login, null);
        return view;
    }

    @Override
    public String initTitle(TextView title) {
        return "登录";
    }

    @Override
    public String initRightView(TextView rightView) {
        return null;
    }

    @Override
    protected void initView() {
        // Heights come from design values on a 1080-wide layout, scaled to this screen by
        // get1080ScaleWidth. Each cast must match the parent's layout type, which is why lay5 uses
        // RelativeLayout.LayoutParams; a mismatch throws ClassCastException.
        lay1 = (LinearLayout) findViewById(R.id.lay1);
        ((LinearLayout.LayoutParams) lay1.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(160);
        lay2 = (LinearLayout) findViewById(R.id.lay2);
        ((LinearLayout.LayoutParams) lay2.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);
        lay3 = (LinearLayout) findViewById(R.id.lay3);
        ((LinearLayout.LayoutParams) lay3.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(160);
        lay4 = (LinearLayout) findViewById(R.id.lay4);
        ((LinearLayout.LayoutParams) lay4.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        lay5 = (LinearLayout) findViewById(R.id.lay5);
        ((RelativeLayout.LayoutParams) lay5.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        name = ((EditText) findViewById(R.id.name_login));
        name.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) name.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        password = ((EditText) findViewById(R.id.password_login));
        password.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) password.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        login = ((Button) findViewById(R.id.login_btn_login));
        login.setTextSize(PhoneScreenUtils.getInstance(this).getBigTextSize());
        ((LinearLayout.LayoutParams) login.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        forget = (TextView) findViewById(R.id.forget_login);
        forget.setTextSize(PhoneScreenUtils.getInstance(this).getBigTextSize());
        register = (TextView) findViewById(R.id.register_login);
        register.setTextSize(PhoneScreenUtils.getInstance(this).getBigTextSize());
        one_key = (TextView) findViewById(R.id.one_key);
        one_key.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());

        qq = ((RelativeLayout) findViewById(R.id.qqLogin));
        wx = ((RelativeLayout) findViewById(R.id.wxLogin));
        sina = ((RelativeLayout) findViewById(R.id.xlLogin));
        tv_sina = ((TextView) findViewById(R.id.tv_sina));
        tv_qq = ((TextView) findViewById(R.id.qq_tv));
        tv_wx = ((TextView) findViewById(R.id.tv_wx));
        tv_sina.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        tv_qq.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        tv_wx.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        // All six clickable views share this activity as their listener, and onClick dispatches on
        // the view id.
        login.setOnClickListener(this);
        forget.setOnClickListener(this);
        register.setOnClickListener(this);

        qq.setOnClickListener(this);
        wx.setOnClickListener(this);
        sina.setOnClickListener(this);

    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn_login) {
            // 执行登录
            if (name.getText().toString().length() < 11) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(name.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(password.getText().toString().trim())) {
                Toast.makeText(this, "您还未输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The trimmed phone becomes the identifier and the trimmed password the credential.
            UserAuthModel model = new UserAuthModel();
            model.setIdentifier(name.getText().toString().trim());
            model.setCredential(password.getText().toString().trim());
            model.setIdentityType("mobile");
            doLogin(model);
        }
        if (v.getId() == R.id.forget_login) {
            // 打开忘记密码界面
            openForgetPassword(name.getText().toString());
        }
        if (v.getId() == R.id.register_login) {
            openRegister();
        }
        // This activity is registered as the platform's listener, and authorize code 1 selects
        // identity type "qq"; the WeChat branch below uses code 2 for "wechat".
        if (v.getId() == R.id.qqLogin) {
            // QQ登录
            // 初始化平台对象
            Platform qq = ShareSDK.getPlatform(QQ.NAME);

            qq.SSOSetting(false);
            qq.setPlatformActionListener(this);
            authorize(qq, 1);
        }

        if (v.getId() == R.id.wxLogin) {
            // 微信登录
            Platform wx = ShareSDK.getPlatform(Wechat.NAME);
            wx.SSOSetting(false);
            wx.setPlatformActionListener(this);
            authorize(wx, 2);
        }
        // The Weibo tile only shows a not-yet-available toast.
        if (v.getId() == R.id.xlLogin) {
            Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * i selects identityType and the progress message; any value other than 1, 2 or 3 leaves both
     * unchanged. A still-valid authorization is removed first, so each attempt authorizes again,
     * and showUser(null) then requests the profile, whose result arrives in onComplete, onError or
     * onCancel.
     */
    private void authorize(Platform plat, int i) {

        switch (i) {
            case 1:
                identityType = "qq";
                showProgressDialog("正在打开QQ，请稍后");
                break;
            case 2:
                identityType = "wechat";
                showProgressDialog("正在打开微信，请稍后");
                break;
            case 3:
                identityType = "weibo";
                showProgressDialog("正在打开微博，请稍后");
                break;
        }


        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.showUser(null);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 200:
                    Toast.makeText(LoginActivity.this, "发送成功", Toast.LENGTH_SHORT)
                            .show();

                    break;
                case 100:
                    Toast.makeText(LoginActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                    break;
                case 300:
                    Toast.makeText(LoginActivity.this, "失败", Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ACTION_CCALLBACK: // 第三方授权回调
                    hideProgressDialog();
                    switch (msg.arg1) {
                        case 1:
                            Platform platform = (Platform) msg.obj;
                            String userId = platform.getDb().getUserId();
                            String userName = platform.getDb().getUserName();
                            String userIcon = platform.getDb().getUserIcon();
                            String userGender = platform.getDb().getUserGender();
                            String token = platform.getDb().getToken();

                            Log.e("QQ_login", "onComplete>>>>>>>>>>>>>" +//
                                    "msg: " + //
                                    "\nuserId:" + userId + //
                                    ",\nuserName:" + userName + //
                                    ",\nuserIcon:" + userIcon + //
                                    ",\nuserGender:" + userGender//
                            );
                            UserAuthModel model = new UserAuthModel();
                            model.setIdentifier(userId);
                            model.setCredential(token);
                            model.setUserName(userName);
                            model.setIdentityType(identityType);
                            model.setUserIcon(userIcon);

                            doLogin(model);

                            break;
                        case 2:
                            Toast.makeText(LoginActivity.this, "授权登陆失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(LoginActivity.this, "授权登陆取消", Toast.LENGTH_SHORT).show();

                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Each call creates a new dialog and replaces the reference; it is cancelable, so the back key
     * can dismiss it.
     */
    public void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // progressDialog is null until the first showProgressDialog, so the check guards a result
        // arriving before any dialog was shown.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // All three callbacks wrap their outcome in a message, so dialog handling and doLogin run
        // in the handler; obj carries the platform so the handler can read its stored user data.
        Message m = new Message();
        m.what = MSG_ACTION_CCALLBACK;
        m.arg1 = 1;
        m.arg2 = android.R.attr.action;
        m.obj = platform;
        res = GsonUtils.toJson(hashMap);
        handler.sendMessage(m);

        Log.e("QQ_login", "《所有通过接口获取的数据》: " + GsonUtils.toJson(hashMap));

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message m = new Message();
        m.what = MSG_ACTION_CCALLBACK;
        m.arg1 = 2;
        m.arg2 = android.R.attr.action;
        m.obj = platform;
        handler.sendMessage(m);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message m = new Message();
        m.what = MSG_ACTION_CCALLBACK;
        m.arg1 = 3;
        m.arg2 = android.R.attr.action;
        m.obj = platform;
        handler.sendMessage(m);
    }

    /**
     * 用于执行登录
     *
     * @param model
     */
    public abstract void doLogin(UserAuthModel model);


    public abstract void openForgetPassword(String phone);

    public abstract void openRegister();


}
