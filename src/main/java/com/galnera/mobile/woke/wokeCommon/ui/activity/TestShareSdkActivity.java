/*
 * Exercises three SDK features from one screen: sending and checking SMS codes through
 * SmssControl, opening a share dialog through ShareControl, and fetching a user profile from QQ,
 * WeChat or Sina Weibo through ShareSDK. SMS results arrive in an SMSSDK EventHandler that is
 * registered in onCreate and unregistered in onDestroy. That handler turns each outcome into a
 * message code, and the Handler shows a matching toast. Login results come back through this
 * activity's PlatformActionListener methods, which log the profile or show a toast for an error or
 * a cancel.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.control.ShareControl;
import com.galnera.mobile.woke.wokeCommon.control.SmssControl;

import java.util.HashMap;

public class TestShareSdkActivity extends Activity implements PlatformActionListener{

    private Button testShareButton;
    private Button sendsmss;
    private Button verifitycode;
    private EditText editphone,editcode;


    private RelativeLayout qqLogin,wxLogin,xlLogin;

    /**
     * Maps result codes to toasts: 100 means the code was verified, 200 that it was sent, 300 any
     * failure. It is created with the activity on the main thread, so the toasts appear there
     * whatever thread posts the message.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 100:
                    Toast.makeText(TestShareSdkActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                    break;
                case 200:
                    Toast.makeText(TestShareSdkActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    break;
                case 300:
                    Toast.makeText(TestShareSdkActivity.this, "失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    private EventHandler eh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_share_sdk);
        testShareButton= (Button) findViewById(R.id.testShareButton);

        sendsmss = (Button) findViewById(R.id.sendsmss);
        verifitycode = (Button) findViewById(R.id.verifitycode);
        editphone = (EditText) findViewById(R.id.editphone);
        editcode = (EditText) findViewById(R.id.editcode);


        eh=new EventHandler(){

            @Override
            public void afterEvent(int event, int result, Object data) {

                // Only a completed result is split by event, and a completed event of any other
                // kind is ignored; every non-complete result counts as a failure, and data must
                // then be a Throwable for the casts below.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
                        handler.sendEmptyMessage(100);
                        // Logs the SDK's result data as JSON under the SMSS tag.
                        Log.e("SMSS", GsonUtils.toJson(data));

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                        handler.sendEmptyMessage(200);
                        Log.e("SMSS", GsonUtils.toJson(data));

                    }
                } else {
                    handler.sendEmptyMessage(300);
                    Log.e("SMSS", ((Throwable)data).getMessage());
                    ((Throwable)data).printStackTrace();
                }
            }

        };
        SMSSDK.registerEventHandler(eh);//注册短信回调
        sendsmss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ph = editphone.getText().toString();
                // Sends a code to whatever is in the phone field; the outcome comes back through
                // eh as message 200 or 300.
                SmssControl.sendSmms("86",ph);

            }
        });
        verifitycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ph = editphone.getText().toString();
                String sms = editcode.getText().toString();
                // Checks the typed code for the phone in the phone field; the outcome comes back
                // through eh as message 100 or 300.
                SmssControl.verifitySmms("86",ph,sms);
            }
        });

        testShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share dialog with fixed test texts and null as the last argument.
                ShareControl.showShare(TestShareSdkActivity.this,"测试","这是测试的内容","www.baidu.com",null);
            }
        });

        qqLogin = (RelativeLayout) findViewById(R.id.qqLogin);
        wxLogin = (RelativeLayout) findViewById(R.id.wxLogin);
        xlLogin = (RelativeLayout) findViewById(R.id.xlLogin);


        qqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each login button follows the same steps: get the platform, call
                // SSOSetting(false), route the callbacks to this activity, then request the user
                // profile with showUser(null).
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(TestShareSdkActivity.this);

                qq.showUser(null);
            }
        });
        wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.SSOSetting(false);
                weixin.setPlatformActionListener(TestShareSdkActivity.this);

                weixin.showUser(null);
            }
        });
        xlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.SSOSetting(false);
                sinaWeibo.setPlatformActionListener(TestShareSdkActivity.this);
                sinaWeibo.showUser(null);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that SMSSDK stops calling back into a
        // destroyed activity.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only the user-info action, which the showUser calls request, is handled, and the profile
        // is read from the platform's PlatformDb rather than from hashMap.
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();//获取数平台数据DB
            String token = platDB.getToken();
            String gender = platDB.getUserGender();
            String icon = platDB.getUserIcon();
            String id = platDB.getUserId();
            String name = platDB.getUserName();

            Log.e("login", "第三方登录信息>>>>>>>>> "+platDB.getUserGender());
            Log.e("login", "第三方登录信息>>>>>>>>> "+platDB.getUserIcon());
            Log.e("login", "第三方登录信息>>>>>>>>> "+platDB.getUserId());
            Log.e("login", "第三方登录信息>>>>>>>>> "+platDB.getUserName());
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A duration of 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(this, "登录失败:"+throwable.getMessage(), 0).show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(this, "登录取消", 0).show();

    }
}
