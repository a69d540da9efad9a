/*
 * An abstract Android screen that serves five account flows: forgot password, change password, set
 * a payment PIN, change the bound phone, and bind a phone. The launching Intent carries a state
 * string that picks the flow. SuperCreate reads that state and an optional phone number. initView
 * sizes the widgets, registers an SMSSDK event handler and calls judge to show or hide fields for
 * the state. The get-code button asks for an SMS code for the state's phone, and the confirm
 * button runs the state's checks and passes the values to the subclass's doClick. SMSSDK results
 * reach the UI through a Handler as codes 100, 200 and 300, and one of them starts a 60-second
 * countdown driven by a Timer.
 */
package com.galnera.mobile.woke.wokeCommon.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.ui.widget.activity.BaseBackActivity;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.common.util.StringUtils;
import com.galnera.mobile.woke.wokeCommon.R;
import com.galnera.mobile.woke.wokeCommon.control.SmssControl;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public abstract class ChangePasswordActivity extends BaseBackActivity implements View.OnClickListener {

    /**
     * Root view inflated in initContentView and kept for the life of the activity.
     */
    private View view;

    /**
     * The TYPE_ constants are the values stored under the "state_ChangePasswordActivity" extra.
     * Each one selects a flow in initTitle, judge, statePhone, onClick and the handler. Going by
     * the case comments, TYPE_1 is forgot password, TYPE_2 change password, TYPE_3 set payment
     * password, TYPE_4 change bound phone and TYPE_5 bind phone.
     */
    public static final String TYPE_1 = "type1_ChangePasswordActivity";
    public static final String TYPE_2 = "type2_ChangePasswordActivity";
    public static final String TYPE_3 = "type3_ChangePasswordActivity";
    public static final String TYPE_4 = "type4_ChangePasswordActivity";
    public static final String TYPE_5 = "type5_ChangePasswordActivity";

    /**
     * Rows whose heights initView sets. judge shows or hides lay2_1, lay3, lay4 and lay5 depending
     * on the state.
     */
    private FrameLayout lay1;
    private LinearLayout lay2;
    private LinearLayout lay2_1;
    private LinearLayout lay3, lay4, lay5, lay6;

    private EditText phone;
    private TextView phone_bind_tv;
    private TextView phone_bind_phone;
    private EditText code;
    /**
     * getCode and getCode_hint share one slot, and only one is visible at a time. getCode_hint
     * shows the countdown and has no click listener, so it does nothing while the countdown runs.
     */
    private Button getCode, getCode_hint;
    private EditText password;
    private EditText password_again;
    private EditText old_password;
    private TextView hint;
    private Button yes;
    /**
     * Registered with SMSSDK in initView and unregistered in onDestroy.
     */
    private EventHandler eventHandler;
    /**
     * Created when message 200 arrives. The countdown runnable cancels and nulls it when it
     * finishes, and onDestroy also cancels it.
     */
    private Timer timer;
    /**
     * Seconds left in the resend countdown. It goes down by one on each tick and is reset to 60
     * when it reaches zero.
     */
    private int recLen = 60;

    // 0 未用帐号登录(忘记密码)
    // 1 已用帐号登录(修改密码)
    // 2 支付密码(设置支付密码)
    // 3 更改绑定手机号
    // 4 绑定手机
    private String state = "";
    /**
     * Optional phone number from the launching Intent. Only the TYPE_1 branch of judge uses it, to
     * prefill the phone field.
     */
    private String phone_login ;


    /**
     * Starts clazz with only the state extra. type should be one of the TYPE_ constants. Any other
     * value shows the title "密码编辑", applies none of the judge branches, and makes the confirm
     * button do nothing.
     */
    public static void openShopEditActivity(Activity activity, Class<?> clazz, String type) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("state_ChangePasswordActivity", type);
        ActivityUtils.startActivity(activity, intent);
    }

    /**
     * Same as the overload above, and also passes phoneLogin, which only the forgot-password flow
     * uses to prefill the phone field.
     */
    public static void openShopEditActivity(Activity activity, Class<?> clazz, String state_ChangePasswordActivity, String phoneLogin) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("state_ChangePasswordActivity", state_ChangePasswordActivity);
        intent.putExtra("phone_login", phoneLogin);
        ActivityUtils.startActivity(activity, intent);
    }

    /**
     * Copies the extras into fields. If the state extra is missing, state stays "", which falls to
     * the default cases of the switches. initTitle and judge read state, so they depend on this
     * having set it.
     */
    @Override
    public void SuperCreate(@Nullable Bundle bundle) {
        if (getIntent() != null && getIntent().hasExtra("state_ChangePasswordActivity")) {
            state = getIntent().getStringExtra("state_ChangePasswordActivity");
            Log.e("SuperCreate", "state >>> " + state);
        }
        if (getIntent() != null && getIntent().hasExtra("phone_login")) {
            phone_login = getIntent().getStringExtra("phone_login");
            Log.e("SuperCreate", "phone_login >>> " + phone_login);
        }
    }


    /**
     * Picks the title from state, for example "修改密码" for TYPE_2. An empty or unknown state gives
     * "密码编辑".
     */
    @Override
    public String initTitle(TextView textView) {
        String text = "";
        switch (state) {
            case TYPE_1:// 忘记密码
                text = "忘记密码";
                break;
            case TYPE_2:// 修改密码
                text = "修改密码";
                break;
            case TYPE_3:// 设置支付密码
                text = "设置支付密码";
                break;
            case TYPE_4:// 更改绑定手机号
                text = "更改绑定手机";
                break;
            case TYPE_5:// 第一次更改绑定手机号
                text = "绑定手机";
                break;
            default:
                text = "密码编辑";
                break;
        }

        return text;
    }

    /**
     * Returning null gives no text for the right-side view.
     */
    @Override
    public String initRightView(TextView textView) {
        return null;
    }

    @Override
    public View initContentView() {
        // The inflated layout must contain every id that initView looks up, or findViewById
        // returns null and the next call fails.
        view = View.inflate(this, R.layout.activity_change_password, null);

        return view;
    }

    @Override
    protected void initView() {
        // Each row height is computed by PhoneScreenUtils.get1080ScaleWidth. Casting to
        // LinearLayout.LayoutParams requires each row's parent to be a LinearLayout, otherwise a
        // ClassCastException is thrown.
        lay1 = (FrameLayout) findViewById(R.id.lay1);
        ((LinearLayout.LayoutParams) lay1.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(160);

        lay2 = (LinearLayout) findViewById(R.id.lay2);
        ((LinearLayout.LayoutParams) lay2.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);

        lay2_1 = (LinearLayout) findViewById(R.id.lay2_1);
        ((LinearLayout.LayoutParams) lay2_1.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);

        lay3 = (LinearLayout) findViewById(R.id.lay3);
        ((LinearLayout.LayoutParams) lay3.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(160);

        lay4 = (LinearLayout) findViewById(R.id.lay4);
        ((LinearLayout.LayoutParams) lay4.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);

        lay5 = (LinearLayout) findViewById(R.id.lay5);
        ((LinearLayout.LayoutParams) lay5.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(80);

        lay6 = (LinearLayout) findViewById(R.id.lay6);
        ((LinearLayout.LayoutParams) lay6.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(140);


        // Here the cast is to FrameLayout.LayoutParams, so the phone field's parent must be a
        // FrameLayout, which fits it sitting inside lay1.
        phone = (EditText) findViewById(R.id.phone);
        phone.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((FrameLayout.LayoutParams) phone.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);


        // This class never sets the text of phone_bind_phone. It is exposed through
        // getPhone_bind_phone, and statePhone reads it for TYPE_2 to TYPE_4.
        phone_bind_tv = (TextView) findViewById(R.id.phone_bind_tv);
        phone_bind_phone = (TextView) findViewById(R.id.phone_bind_phone);
        phone_bind_tv.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        phone_bind_tv.setTextColor(getResources().getColor(R.color.gray_text));
        phone_bind_phone.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        phone_bind_phone.setTextColor(getResources().getColor(R.color.gray_text));

        code = (EditText) findViewById(R.id.code_changePassword);
        code.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) code.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        getCode = (Button) findViewById(R.id.get_code_changePassword);
        getCode.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) getCode.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        getCode_hint = (Button) findViewById(R.id.get_code_hint_changePassword);
        getCode_hint.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) getCode_hint.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        password = (EditText) findViewById(R.id.new_changePassword);
        password.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) password.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);


        password_again = (EditText) findViewById(R.id.new_again_changePassword);
        password_again.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) password_again.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        old_password = (EditText) findViewById(R.id.old_password);
        old_password.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) old_password.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        // The hint gets scaled margins of 40 on the left and right and 20 on the top and bottom,
        // plus the small text size.
        hint = (TextView) findViewById(R.id.hint);

        ((LinearLayout.LayoutParams) hint.getLayoutParams()).setMargins(PhoneScreenUtils.getInstance(this).get1080ScaleWidth(40), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20),
                PhoneScreenUtils.getInstance(this).get1080ScaleWidth(40), PhoneScreenUtils.getInstance(this).get1080ScaleWidth(20));
        hint.setTextSize(PhoneScreenUtils.getInstance(this).getSmallTextSize());
        hint.setTextColor(getResources().getColor(R.color.gray_text));


        yes = (Button) findViewById(R.id.yes_changePassword);
        yes.setTextSize(PhoneScreenUtils.getInstance(this).getNormalTextSize());
        ((LinearLayout.LayoutParams) yes.getLayoutParams()).height = PhoneScreenUtils.getInstance(this).get1080ScaleWidth(120);

        //注册短信回调
        eventHandler = new EventHandler() {
            // afterEvent does no UI work itself. It only posts message codes to handler, which
            // applies them on the main thread.
            @Override
            public void afterEvent(int event, int result, Object data) {
                // When the result is not RESULT_COMPLETE, data is cast to Throwable and its
                // message travels as obj of message 300, which the handler tries to parse as JSON.
                if (result != SMSSDK.RESULT_COMPLETE) {
                    Message message = new Message();
                    message.what = 300;
                    message.obj = ((Throwable) data).getMessage();
                    handler.sendMessage(message);
                    Log.e("SMSS", ((Throwable) data).getMessage());
                    ((Throwable) data).printStackTrace();
                    return;
                }

                // The two success events map to codes: a submitted code becomes 100 and a code
                // that was sent becomes 200. Any other event is ignored.
                switch (event) {
                    case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE:
                        handler.sendEmptyMessage(100);
                        Log.e("SMSS", GsonUtils.toJson(data));
                        break;

                    case SMSSDK.EVENT_GET_VERIFICATION_CODE:
                        handler.sendEmptyMessage(200);
                        Log.e("SMSS", GsonUtils.toJson(data));
                        break;

                }
            }
        };

        // Paired with unregisterEventHandler in onDestroy. Without that, SMSSDK would keep calling
        // this handler after the activity is gone.
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调

        // Both clickable buttons go to the shared onClick, which branches on the view id.
        getCode.setOnClickListener(this);

        yes.setOnClickListener(this);

        // Must run after every view above has been looked up, because judge changes their
        // visibility, hints and input types.
        judge(state);
    }


    // 0 未用帐号登录(忘记密码)
    // 1 已用帐号登录(修改密码)
    // 2 支付密码(设置支付密码)
    // 3 更改绑定手机号
    // 4 绑定手机
    private void judge(String state) {
        // judge only changes what a state needs and leaves the layout's own defaults otherwise.
        // The branches are separate if statements, but the TYPE_ values differ, so at most one
        // branch runs. For TYPE_1 the editable phone field stays and the bound-number views are
        // hidden.
        if (state.equals(TYPE_1)) {
            if (phone_login != null){
                phone.setText(phone_login);
            }
            phone_bind_tv.setVisibility(View.GONE);
            phone_bind_phone.setVisibility(View.GONE);
        }
        // TYPE_2 swaps the editable phone field for the bound-number display and reveals lay2_1.
        if (state.equals(TYPE_2)) {
            phone.setVisibility(View.GONE);
            phone_bind_tv.setVisibility(View.VISIBLE);
            phone_bind_phone.setVisibility(View.VISIBLE);
            lay2_1.setVisibility(View.VISIBLE);
        }
        // TYPE_3 makes both password fields numeric password inputs capped at 6 characters. It
        // changes their hints and hides the hint text and lay5.
        if (state.equals(TYPE_3)) {
            phone.setVisibility(View.GONE);
            phone_bind_tv.setVisibility(View.VISIBLE);
            phone_bind_phone.setVisibility(View.VISIBLE);
            password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            password_again.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            password.setHint("请输入6位数字密码");
            password_again.setHint("请再次输入确认密码");
            hint.setVisibility(View.GONE);
            lay5.setVisibility(View.GONE);
            password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            password_again.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
        // TYPE_4 reuses the password field to enter the new phone number with a phone keypad,
        // hides lay4, and sets a hint saying the new number is used for the next login.
        if (state.equals(TYPE_4)) {
            phone.setVisibility(View.GONE);
            phone_bind_tv.setVisibility(View.VISIBLE);
            phone_bind_phone.setVisibility(View.VISIBLE);
            password.setHint("请输入新号码");
            password.setInputType(InputType.TYPE_CLASS_PHONE);
            lay4.setVisibility(View.GONE);
            hint.setText("变更绑定手机号后，下次登录请输入新手机号进行登录");
        }
        // TYPE_5 keeps the editable phone field, reveals lay3 and lay4 for the password and its
        // confirmation, and hides the bound-number views.
        if (state.equals(TYPE_5)) {
            lay3.setVisibility(View.VISIBLE);
            lay4.setVisibility(View.VISIBLE);
            password.setHint("请输入密码");
            password_again.setHint("请输入确认密码");
            phone_bind_tv.setVisibility(View.GONE);
            phone_bind_phone.setVisibility(View.GONE);
        }
    }

    /**
     * The phone number that applies to the current state. TYPE_1 and TYPE_5 read the editable
     * phone field. TYPE_2 to TYPE_4 read the bound number shown in phone_bind_phone. For an unknown
     * state it is empty.
     */
    private String statePhone() {
        String s = "";
        switch (state) {
            case TYPE_1:// 忘记密码
                s = phone.getText().toString();
                break;
            case TYPE_2:// 修改密码
                s = phone_bind_phone.getText().toString();
                break;
            case TYPE_3:// 设置支付密码
                s = phone_bind_phone.getText().toString();
                break;
            case TYPE_4:// 更改绑定手机号
                s = phone_bind_phone.getText().toString();
                break;
            case TYPE_5:// 第一次更改绑定手机号
                s = phone.getText().toString();
                break;
            default:
                break;
        }
        return s;
    }

    @Override
    public void onClick(View view) {

        // The phone is resolved once through statePhone and shared by both buttons. For TYPE_2 to
        // TYPE_4 it is the bound number, so the user cannot edit it.
        int i = view.getId();
        String s = statePhone();
        Log.e("onClick", "state >>> " + state);

        Log.e("onClick", "s >>> " + s);

        // Get-code only checks that the phone is not empty, then calls SmssControl.sendSmms with
        // "86" and the number. The countdown does not start here. It waits until eventHandler
        // reports EVENT_GET_VERIFICATION_CODE as complete.
        if (i == R.id.get_code_changePassword) {
            if (TextUtils.isEmpty(s)) {
                showToast("手机号码不正确");
                return;
            }
            SmssControl.sendSmms("86", s);
        } else if (i == R.id.yes_changePassword) {

            // Each state runs nested checks that stop at the first failure and show a toast. Only
            // input that passes every check reaches doClick. A state with no case here makes
            // confirm do nothing.
            switch (state) {
                case TYPE_1:// 忘记密码
                    // The forgot-password checks run in this order: phone, code, new password not
                    // empty, at least 6 characters, StringUtils.isStringFormatCorrect,
                    // confirmation not empty, confirmation equal. For example, "abc123" confirmed
                    // as "abc12" passes the first five checks and then fails on equality.
                    if (!TextUtils.isEmpty(s)) {

                        if (!TextUtils.isEmpty(code.getText())) {
                            if (!TextUtils.isEmpty(password.getText())) {
                                if (password.getText().length() >= 6) {
                                    if (StringUtils.isStringFormatCorrect(password.getText().toString())) {
                                        if (!TextUtils.isEmpty(password_again.getText())) {
                                            if (password_again.getText().toString().equals(password.getText().toString())) {
                                                // The phone passed here is the phone field's text,
                                                // which statePhone also returns for TYPE_1. The old
                                                // password text is passed as it is, even though this
                                                // flow never checks it.
                                                doClick(password.getText().toString(), password_again.getText().toString(), old_password.getText().toString(), code.getText().toString(), phone.getText().toString());
                                            } else {
                                                showToast("确认密码与密码不一致");
                                            }
                                        } else {
                                            showToast("请输入确认密码");
                                        }
                                    } else {
                                        showToast("密码格式不正确,请输入字母加数字组合的密码");
                                    }


                                } else {
                                    showToast("密码不能低于6位");
                                }
                            } else {
                                showToast("请输入新密码");
                            }
                        } else {
                            showToast("请输入验证码");
                        }
                    } else {
                        showToast("请输入手机号");
                    }
                    break;
                case TYPE_2:// 修改密码
                    // The change-password checks run in this order: code, old password, new
                    // password not empty, at least 6 characters, format, confirmation not empty,
                    // confirmation equal.
                    if (!TextUtils.isEmpty(code.getText())) {
                        if (!TextUtils.isEmpty(old_password.getText())) {
                            if (!TextUtils.isEmpty(password.getText())) {
                                if (password.getText().length() >= 6) {
                                    if (StringUtils.isStringFormatCorrect(password.getText().toString())) {

                                        if (!TextUtils.isEmpty(password_again.getText())) {
                                            if (password_again.getText().toString().equals(password.getText().toString())) {
                                                // s here is the bound number taken from
                                                // phone_bind_phone.
                                                doClick(password.getText().toString(), password_again.getText().toString(), old_password.getText().toString(), code.getText().toString(), s);
                                            } else {
                                                showToast("确认密码与密码不一致");
                                            }
                                        } else {
                                            showToast("请输入确认密码");
                                        }

                                    } else {
                                        showToast("密码格式不正确,请输入字母加数字组合的密码");
                                    }
                                } else {
                                    showToast("密码不能低于6位");
                                }
                            } else {
                                showToast("请输入登录密码");
                            }
                        } else {
                            showToast("请输入旧密码");
                        }
                    } else {
                        showToast("请输入验证码");
                    }
                    break;
                case TYPE_3:// 设置支付密码
                    if (!TextUtils.isEmpty(password.getText())) {
                        // Rejects any run of three ascending consecutive digits anywhere in the
                        // PIN. For example, "901234" is refused because it contains "012", while
                        // "135790" passes. The LengthFilter set in judge caps input at 6
                        // characters, and a shorter PIN is refused here.
                        if (password.getText().length() != 6) {
                            showToast("请输入6位数字密码");
                        } else if (password.getText().toString().indexOf("012") >= 0
                                || password.getText().toString().indexOf("123") >= 0
                                || password.getText().toString().indexOf("234") >= 0
                                || password.getText().toString().indexOf("345") >= 0
                                || password.getText().toString().indexOf("456") >= 0
                                || password.getText().toString().indexOf("567") >= 0
                                || password.getText().toString().indexOf("678") >= 0
                                || password.getText().toString().indexOf("789") >= 0) {
                            showToast("密码过于简单,请重新输入");
                        } else {
                            // The confirmation is checked only after the PIN has passed the length
                            // and sequence checks.
                            if (!TextUtils.isEmpty(password_again.getText())) {
                                if (password_again.getText().toString().equals(password.getText().toString())) {
                                    // Neither the code nor the old password is checked in the
                                    // TYPE_3 flow, so either may reach doClick empty.
                                    doClick(password.getText().toString(), password_again.getText().toString(), old_password.getText().toString(), code.getText().toString(), s);
                                } else {
                                    showToast("确认密码与支付密码不一致");
                                }
                            } else {
                                showToast("请输入确认密码");
                            }
                        }
                    } else {
                        showToast("请输入支付密码");
                    }
                    break;
                case TYPE_4:// 更改绑定手机号
                    // In the TYPE_4 flow the new number is read from the password field, and s is
                    // the current bound number. The code and the new number must both be present
                    // before doClick is called.
                    if (!TextUtils.isEmpty(code.getText())) {
                        if (!TextUtils.isEmpty(password.getText())) {
                            if (password.getText().length() == 11 || !s.contains("1")) {
                                doClick(password.getText().toString(), password_again.getText().toString(), old_password.getText().toString(), code.getText().toString(), s);
                            } else {
                                showToast("请输入正确的手机号");
                            }

                        } else {
                            showToast("请输入新号码");
                        }
                    } else {
                        showToast("请输入验证码");
                    }
                    break;
                case TYPE_5:// 第一次更改绑定手机号
                    // TYPE_5 checks the entered phone first: it must have 11 characters and
                    // contain a '1' somewhere. For example, "13912345678" passes and the
                    // 10-character "2222222222" fails. Then come the code, the password and an
                    // equal confirmation, with no length or format rule on the password.
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() == 11 && s.contains("1")) {

                            if (!TextUtils.isEmpty(code.getText())) {
                                if (!TextUtils.isEmpty(password.getText())) {
                                    if (!TextUtils.isEmpty(password_again.getText())) {
                                        if (password_again.getText().toString().equals(password.getText().toString())) {
                                            doClick(password.getText().toString(), password_again.getText().toString(), old_password.getText().toString(), code.getText().toString(), s);
                                        } else {
                                            showToast("确认密码与密码不一致");
                                        }
                                    } else {
                                        showToast("请输入确认密码");
                                    }
                                } else {
                                    showToast("请输入密码");
                                }
                            } else {
                                showToast("请输入验证码");
                            }

                        } else {
                            showToast("请输入正确的手机号");
                        }
                    } else {
                        showToast("请输入手机号");
                    }
                    break;

            }
        }
    }

    /**
     * Subclasses carry out the actual request for the flow. The arguments are the new value, its
     * confirmation, the old password, the SMS code and the phone that applies to the state. It is
     * called from onClick after the checks pass, and from handler when message 100 arrives.
     */
    public abstract void doClick(String password, String password_again, String old_password, String code, String s);

    /**
     * Lets subclasses branch on the same TYPE_ value that drives this screen.
     */
    public String getState() {
        return state;
    }

    /**
     * Shows a short Toast. Both the checks and the handler use it for feedback.
     */
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives subclasses access to the bound-number view, whose text statePhone reads for TYPE_2 to
     * TYPE_4.
     */
    public TextView getPhone_bind_phone() {
        return phone_bind_phone;
    }

    /**
     * Unregisters the SMS callback and stops any countdown still running. The timer is null unless
     * a code request succeeded and the countdown has not finished.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eventHandler);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Created while the activity is being built, so it is bound to the main Looper. This is what
     * lets afterEvent and the timer reach views through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 100: every state finishes the activity, and TYPE_1 and TYPE_2 also open
                // LoginActivity. doClick is then called with the current field text and
                // statePhone, without the checks that onClick runs.
                case 100:
                    if (ChangePasswordActivity.TYPE_1.equals(state) || ChangePasswordActivity.TYPE_2.equals(state)) {
                        ActivityUtils.finishActivity(ChangePasswordActivity.this);
                        ActivityUtils.startActivity(ChangePasswordActivity.this, LoginActivity.class);
                    }
                    if (ChangePasswordActivity.TYPE_3.equals(state)) {
                        ActivityUtils.finishActivity(ChangePasswordActivity.this);
                    }
                    if (ChangePasswordActivity.TYPE_4.equals(state)) {
                        ActivityUtils.finishActivity(ChangePasswordActivity.this);
                    }
                    if (ChangePasswordActivity.TYPE_5.equals(state)) {
                        ActivityUtils.finishActivity(ChangePasswordActivity.this);
                    }

                    doClick(password.getText().toString(), password_again.getText().toString(), old_password.getText().toString(), code.getText().toString(), statePhone());
                    break;

                // Code 200: the code button is swapped for the countdown label. The timer fires
                // first after 100 ms and then every 1000 ms. Each tick runs on the timer's own
                // thread, so it posts runnable to the UI thread to update views.
                case 200:
                    getCode_hint.setVisibility(View.VISIBLE);
                    getCode.setVisibility(View.GONE);
                    // 定时器
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(runnable);
                        }
                    }, 100, 1000);
                    break;

                // Code 300 turns the failure message into a toast. The "detail" text is shown when
                // present, and "注册失败" is shown otherwise.
                case 300:
                    try {
                        // The failure message is expected to be JSON with an optional "detail"
                        // field. If it is not JSON, the JSONException is caught and a generic
                        // toast is shown.
                        JSONObject object = new JSONObject(msg.obj.toString());
                        if (object.has("detail")) {
                            String s = object.getString("detail");
                            showToast(s);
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

    /**
     * Counts down one second per tick. Starting from 60, the label shows "59s", "58s" and so on
     * until the 60th tick shows "0s". The timer then stops, the code button comes back as "再次获取",
     * and recLen is reset to 60 for the next request.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            getCode_hint.setText(recLen + "s");
            if (recLen <= 0) {
                // Nulling the timer after cancel lets onDestroy skip it. The next code 200 creates
                // a new Timer, because a cancelled Timer cannot schedule tasks again.
                timer.cancel();
                timer = null;
                getCode_hint.setVisibility(View.GONE);
                getCode.setVisibility(View.VISIBLE);
                getCode.setText("再次获取");
                recLen = 60;
            }
        }
    };

}
