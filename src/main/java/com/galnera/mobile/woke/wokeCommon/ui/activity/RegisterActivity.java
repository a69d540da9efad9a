/*
 * Abstract registration screen that collects a phone number, an SMS code, a password typed twice
 * and agreement consent, then passes the checked values to a subclass through doRegister. Asking
 * for a code calls SmssControl.sendSmms; SMSSDK reports back through the EventHandler, which posts
 * messages to the handler so the UI changes happen there. A success message starts a 60-second
 * countdown that a Timer drives by posting runnable to the UI thread, and a failure shows the
 * error text. initView reads widgets from the view field, so initContentView must have run first,
 * and onDestroy unregisters the SMS handler and stops any running countdown.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.galnera.mobile.common.ui.widget.NetWebCommon.AppBaseWebActivity;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.SpannableUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.control.SmssControl;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RegisterActivity extends BaseBackActivity implements View.OnClickListener {

    /**
     * Row containers whose heights are set in initView from fixed design values scaled by
     * PhoneScreenUtils.
     */
    private LinearLayout lay1, lay2, lay3, lay4, lay5, lay6;

    private EditText phone, code, password, password2;
    private Button getCode, getCode_hint, register;
    private CheckBox checkBox;

    private TextView hint;
    private EventHandler eh;

    private View view;

    /**
     * Blocks repeated code requests: onClick clears it before sending, and every message the
     * handler receives sets it back to true, whether success or failure.
     */
    private boolean getCode_able = true;
    /**
     * Seconds left in the resend countdown; runnable lowers it by one per tick and resets it to 60
     * once it reaches 0.
     */
    private int recLen = 60;
    private Timer timer;
    /**
     * SMS callbacks arrive through afterEvent, which only posts messages here; every case below
     * therefore runs through this handler, and each message re-enables getCode_able before the
     * switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCode_able = true;
            switch (msg.what) {
                case 200:
                    getCode_hint.setVisibility(View.VISIBLE);
                    getCode.setVisibility(View.GONE);
                    // The Timer runs its task on its own thread, so the task only forwards to
                    // runOnUiThread, where runnable can touch the buttons.
                    TimerTask task = new TimerTask() {
                        public void run() {
                            runOnUiThread(runnable);             // UI thread
                        }
                    };
                    timer = new Timer();
                    // First tick after 100 ms, then one per 1000 ms; from 60 the first tick shows
                    // "59s" and the 60th tick reaches 0, about 59.1 s after the start.
                    timer.schedule(task, 100, 1000);
                    break;
                case 300:
                    try {
                        // msg.obj holds the Throwable message sent from afterEvent. It is parsed
                        // as JSON and its "detail" field is shown when present. If the text is not
                        // JSON, a generic failure toast is shown and the stack trace is printed.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if (jsonObject.has("detail")) {
                            String s = jsonObject.getString("detail");
                            showToast(s);
                        } else {
                            showToast("注册失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("注册失败");
                    }

                    break;
                case 100:
                    String phoneNum = phone.getText().toString();
                    String password_ = password.getText().toString();
                    break;
            }
        }
    };
    /**
     * One countdown tick: shows the remaining seconds on the hint button, and at 0 stops the
     * timer, hides the hint button, shows the request button again with the "get again" text and
     * restores 60 for the next request.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            recLen--;
            getCode_hint.setText(recLen + "s");
            if (recLen <= 0) {
                timer.cancel();
                // Cleared so that onDestroy, which cancels only a non-null timer, skips a
                // countdown that has already finished.
                timer = null;

                getCode_hint.setVisibility(View.GONE);
                getCode.setVisibility(View.VISIBLE);
                getCode.setText("再次获取");
                recLen = 60;
            }
        }
    };

    @Override
    public void SuperCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initContentView() {
        view = View.inflate(this, R.layout.activity_register, null);
        return view;
    }

    @Override
    public String initTitle(TextView titleTextView) {
        return "注册";
    }

    @Override
    public String initRightView(TextView rightTextView) {
        return null;
    }

    @Override
    protected void initView() {
        // Heights come from get1080ScaleWidth applied to fixed values (160, 140, 100, 150), and
        // the input fields and buttons below all use 120.
        lay1 = (LinearLayout) findViewById(R.id.lay1);
        ((LinearLayout.LayoutParams) lay1.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(160);
        lay2 = (LinearLayout) findViewById(R.id.lay2);
        ((LinearLayout.LayoutParams) lay2.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);
        lay3 = (LinearLayout) findViewById(R.id.lay3);
        ((LinearLayout.LayoutParams) lay3.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(160);
        lay4 = (LinearLayout) findViewById(R.id.lay4);
        ((LinearLayout.LayoutParams) lay4.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(100);
        lay5 = (LinearLayout) findViewById(R.id.lay5);
        ((LinearLayout.LayoutParams) lay5.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(150);
        lay6 = (LinearLayout) findViewById(R.id.lay6);
        ((LinearLayout.LayoutParams) lay6.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);

        // Looked up on the view inflated in initContentView, so that method must already have set
        // view.
        phone = (EditText) view.findViewById(R.id.phone_register);
        phone.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) phone.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        getCode = (Button) view.findViewById(R.id.get_code_register);
        getCode.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) getCode.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        getCode_hint = (Button) view.findViewById(R.id.get_code_hint_register);
        getCode_hint.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) getCode_hint.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        code = (EditText) view.findViewById(R.id.code_register);
        code.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) code.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        password = (EditText) view.findViewById(R.id.password_register);
        password.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) password.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        password2 = (EditText) view.findViewById(R.id.password_register2);
        password2.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) password2.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);
        checkBox = (CheckBox) view.findViewById(R.id.checkbox_register);
        hint = (TextView) view.findViewById(R.id.hint);
        hint.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        String s = "我已阅读并接受《蜗客网络服务协议》";
        // Characters 8 to 16 (end exclusive) are the agreement title inside the book-title
        // brackets; they are underlined and coloured, and the brackets stay plain.
        SpannableStringBuilder style = SpannableUtils.setTextUnderline(s, 8, 16);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.top_bar_bg)), 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setText(style);
        // The listener is on the whole hint text, so a tap anywhere on it, not just on the
        // coloured title, opens the bundled HTML page.
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseWebActivity.OpenWebActivity(RegisterActivity.this,"蜗客网络服务协议", "file:///android_asset/AboutDeal.html");
            }
        });
        register = (Button) view.findViewById(R.id.register_btn_register);
        register.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) register.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // result -1: completed; event 2: code requested, event 3: code submitted
                if (result != -1) {
                    Message msg = new Message();
                    msg.what = 300;
                    msg.obj = ((Throwable) data).getMessage();
                    handler.sendMessage(msg);
                    Log.e("SMSS", ((Throwable) data).getMessage());
                    ((Throwable) data).printStackTrace();
                } else if (event == 2) {
                    handler.sendEmptyMessage(200);
                    Log.e("SMSS", GsonUtils.toJson(data));
                } else if (event == 3) {
                    handler.sendEmptyMessage(100);
                    Log.e("SMSS", GsonUtils.toJson(data));
                }
            }
        };
        // Paired with unregisterEventHandler in onDestroy.
        SMSSDK.registerEventHandler(eh);

        getCode.setOnClickListener(this);
        register.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.get_code_register) {
            // Only inputs shorter than 11 characters are rejected; longer input or input with
            // other characters gets through this check.
            if (phone.getText().toString().length() < 11) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (!getCode_able) {
                showToast("正在获取验证码...");
                return;
            }
            // Set before sending and restored only when the handler receives a message. The
            // country code passed is always "86".
            getCode_able = false;
            SmssControl.sendSmms("86", phone.getText().toString());
        }
        if (id == R.id.register_btn_register) {

            // The checks run in a fixed order, and the first failure shows its toast and returns;
            // with the box unchecked and the password empty, only the agreement toast appears.
            if (!checkBox.isChecked()) {
                showToast("请同意蜗客网络服务协议");
                return;
            }
            if (phone.getText().toString().length() < 11) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(code.getText())) {
                showToast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(password.getText())) {
                showToast("请输入登录密码");
                return;
            }
            // A password of 6 or more characters must then also pass
            // StringUtils.isStringFormatCorrect, and only after that is the confirmation field
            // checked.
            if (password.getText().length() < 6 ) {
                showToast("密码不能低于6位");
                return;
            }
            if(!StringUtils.isStringFormatCorrect(password.getText().toString())){
                showToast("密码格式不正确,请输入字母加数字组合的密码");
                return;
            }
            if (TextUtils.isEmpty(password2.getText())) {
                showToast("请输入确认密码");
                return;
            }
            if (!password2.getText().toString().equals(password.getText().toString())){
                showToast("确认密码与密码不一致");
                return;
            }

            Log.e("doRegister", "1: " + phone.getText().toString());
            // No step here verifies the SMS code; the entered code is passed on as typed, in the
            // order phone, password, code.
            doRegister(phone.getText().toString(), password.getText().toString(), code.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SMS callbacks to this activity and cancels a countdown that is still running.
        SMSSDK.unregisterEventHandler(eh);
        if (timer != null) {
            timer.cancel();
        }
    }

    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives subclasses and other callers the agreement checkbox.
     */
    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Called only after every check in onClick has passed, on the UI thread inside the click
     * handler.
     */
    public abstract void doRegister(String phoneNum,String password,String code);
}
