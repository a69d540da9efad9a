/*
 * Runs account tasks end to end under Robolectric: each test starts the launcher activity, builds
 * every next screen from the intent the app itself fired, types into fields, clicks buttons, and
 * uses waitFor to idle the main looper and network until a toast, the login kept in BasicsParams,
 * or a view's text shows the result. start, open and build record every ActivityController in the
 * static screens list. finished destroys a screen once it finishes, and closeScreens destroys the
 * rest after each test. Helpers such as register, logIn, newUser, smsCode, pick and submitRealName
 * chain these steps, and newPhone hands out fresh numbers so accounts already on the server don't
 * collide with new ones.
 */
package com.mobile.colorful.woke.employer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.ui.widget.activity.BaseActivity;
import com.mobile.colorful.woke.employer.entity.IndexGrid;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerChangePasswordActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerLoginActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerRechargeActivity;
import com.mobile.colorful.woke.employer.ui.dialog.SystemMatchDemandDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs, each from the app's start through its own screens against the server stand-in. */
public class AccountJobsTest extends AppTestBase {

    /** How long the server stand-in takes to review a real-name submission (its woke.stub.review.ms). */
    private static final long REVIEW_MS = 1000;
    /**
     * Seeded from the clock's last seven digits so phone numbers differ between runs. newPhone and
     * pick both pre-increment it: with a seed of 1234567, the next phone is "13901234568".
     */
    private static int serial = (int) (System.currentTimeMillis() % 10000000);

    /**
     * Every controller built by this class, in build order; closeScreens empties it after each
     * test, so no controller outlives its test.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Like launch(), keeping the screen to close at the end. */
    static MainActivity start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // The launcher activity is resolved from the manifest (first match) rather than named, so
        // the cast fails if that activity is not a MainActivity.
        return (MainActivity) build(app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name, main);
    }

    /** Like next(), keeping the screen to close at the end. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once; a second call sees the next intent or fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        // The cast to T is unchecked; a wrong caller type shows up as a ClassCastException where
        // the result is assigned.
        return (T) build(intent.getComponent().getClassName(), intent);
    }

    static Activity build(String name, Intent intent) throws Exception {
        // A copy of the intent gets an explicit class name, so the action and extras reach the
        // screen unchanged while the component resolves in this app.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                new Intent(intent).setClassName(app(), name));
        // The controller is added before setup(), which runs create, start and resume, so the
        // screen is in the list even if setup throws.
        screens.add(screen);
        return screen.setup().get();
    }

    /**
     * Waits until the screen has finished and destroys it, as the system does: its SMS handler leaves the SDK (else a
     * later code request starts a second countdown in it).
     */
    static void finished(Activity screen) {
        // Fails with "timed out" if the screen never finishes, for example when a submission is
        // rejected.
        waitFor(screen::isFinishing);
        // Matches by identity, so a screen built through AppTestBase.launch or next is not
        // destroyed here.
        for (ActivityController<?> c : screens) if (c.get() == screen) close(c);
    }

    static void close(ActivityController<?> screen) {
        // Controllers already destroyed by finished are skipped, so nothing is destroyed twice.
        if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
    }

    /** The screens left are destroyed as at the end of a process. */
    @After
    public void closeScreens() {
        // Walks backwards so a screen is torn down before the screen that opened it.
        for (int i = screens.size() - 1; i >= 0; i--) close(screens.get(i));
        screens.clear();
    }

    static String newPhone() {
        // "139" plus eight zero-padded digits gives an 11-digit number.
        return String.format("139%08d", ++serial);
    }

    static String toast() {
        // Only the most recent toast is seen; callers compare with the literal first, so a missing
        // toast does not throw.
        return ShadowToast.getTextOfLatestToast();
    }

    static BasicsParams params() {
        // AppTestBase clears BasicsParams' static fields before each test, so each test reads a
        // fresh instance.
        return BasicsParams.getInstance(app());
    }

    /** Requests the code on `screen` (the SMS stand-in "sends" it) and types the code it issued for `phone`. */
    static void smsCode(Activity screen, int getCode, int codeField, String phone) {
        click(screen, getCode);
        // The code request completes asynchronously, so the issued code for country 86 is polled
        // for before it is typed.
        waitFor(() -> SMSSDK.getIssuedCode("86", phone) != null);
        type(screen, codeField, SMSSDK.getIssuedCode("86", phone));
    }

    /** Registers a new phone through the login screen's register link; returns the login screen. */
    static Activity register(Activity login, String phone, String password) throws Exception {
        click(login, R.id.register_login);
        Activity reg = open(login);
        type(reg, R.id.phone_register, phone);
        smsCode(reg, R.id.get_code_register, R.id.code_register, phone);
        type(reg, R.id.password_register, password);
        type(reg, R.id.password_register2, password);
        ((CheckBox) reg.findViewById(R.id.checkbox_register)).setChecked(true);
        click(reg, R.id.register_btn_register);
        // The register screen finishes only when registration succeeds; destroying it here
        // releases its SMS handler before the caller asks for another code.
        finished(reg);
        return login;
    }

    static void logIn(Activity login, String phone, String password) {
        type(login, R.id.name_login, phone);
        type(login, R.id.password_login, password);
        // Does not wait; callers wait on the token or on an error toast.
        click(login, R.id.login_btn_login);
    }

    /** A new user registered and logged in from the app's start. */
    static MainActivity newUser(String phone, String password) throws Exception {
        MainActivity main = start();
        // With no token, MainActivity opens the login screen itself, which is what open(main)
        // builds.
        Activity login = register(open(main), phone, password);
        logIn(login, phone, password);
        // Waits on the stored token, because the login screen finishing is not awaited here.
        waitFor(() -> params().isTokenExist());
        return main;
    }

    static void tab(MainActivity main, int i) {
        main.getNavigationCustomLayout().getChildAt(i).performClick();
        // One 50 ms looper step lets the fragment switch run before the tab's views are read.
        waitFor(() -> true);
    }

    static TextView mineText(MainActivity main, int id) {
        return (TextView) mine(main, id);
    }

    static View mine(MainActivity main, int id) {
        // tab(main, 3) must run first so mineFragment has a view; otherwise getView() is null.
        return main.mineFragment.getView().findViewById(id);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String phone = newPhone();
        MainActivity main = start();
        Activity login = open(main);
        click(login, R.id.register_login);
        Activity reg = open(login);
        // The hint link opens the terms page, which is loaded from the app's assets into a
        // WebView.
        click(reg, R.id.hint);
        Activity terms = open(reg);
        assertEquals("file:///android_asset/AboutDeal.html",
                shadowOf((WebView) terms.findViewById(com.galnera.mobile.common.ui.R.id.base_webview)).getLastLoadedUrl());
        type(reg, R.id.phone_register, phone);
        click(reg, R.id.get_code_register);
        type(reg, R.id.code_register, "x"); // a wrong code: the server's message, no account
        type(reg, R.id.password_register, "abc123");
        type(reg, R.id.password_register2, "abc123");
        ((CheckBox) reg.findViewById(R.id.checkbox_register)).setChecked(true);
        click(reg, R.id.register_btn_register);
        waitFor(() -> "验证码错误".equals(toast()));
        // A rejected code keeps the register screen open.
        assertFalse(reg.isFinishing());
        type(reg, R.id.code_register, SMSSDK.getIssuedCode("86", phone));
        click(reg, R.id.register_btn_register);
        finished(reg);
        // The success toast appears only after the screen has finished.
        assertEquals("注册成功,请重新登录", toast());
        logIn(login, phone, "abc123");
        waitFor(() -> params().isTokenExist());
        // After a phone login, the saved login name is the phone number itself.
        assertEquals(phone, params().getLoginName());
    }

    @Test
    public void logInStoresTheUserAndTheTabsShowIt() throws Exception {
        MainActivity main = start();
        Activity login = open(main);
        logIn(login, PHONE, "wrong1");
        waitFor(() -> "请输入正确的用户名以及密码".equals(toast()));
        // A failed login leaves the token and the login name as empty strings.
        assertEquals("", params().getToken());
        assertEquals("", params().getLoginName());
        logIn(login, PHONE, PASSWORD);
        // A successful login closes the login screen.
        finished(login);
        // "900" is the demo employer's user id on the server.
        assertEquals("900", params().getUserId());
        assertEquals(PHONE, params().getLoginName());
        assertTrue(params().isTokenExist());
        // "Login" reaches the home tab (its grid from the server) and the saved user the mine tab
        GridView grid = (GridView) main.homeFragment.getView().findViewById(R.id.home_gridview);
        // The home grid's adapter is filled from the server, so the wait lasts until its first
        // item has a skill name.
        waitFor(() -> "设计".equals(((IndexGrid) grid.getAdapter().getItem(0)).getSkills().getSkillsName()));
        tab(main, 3);
        assertEquals("演示雇主", mineText(main, R.id.name_mine).getText().toString());
        assertEquals(PHONE, mineText(main, R.id.num_mine).getText().toString());
    }

    @Test
    public void qqAndWechatLogInThroughShareSdkWeiboIsNotOpen() throws Exception {
        String id = "qq" + newPhone();
        // A fresh QQ user id makes this QQ login a new account, and the saved login name then
        // equals that id.
        System.setProperty("stub.sharesdk.QQ.userId", id);
        try {
            MainActivity main = start();
            Activity login = open(main);
            click(login, R.id.xlLogin);
            // The xlLogin button only shows a toast and leaves the login screen open.
            assertEquals("暂未开放", toast());
            click(login, R.id.qqLogin);
            finished(login);
            assertEquals(id, params().getLoginName());
            tab(main, 3);
            assertEquals("QQ_" + id, mineText(main, R.id.name_mine).getText().toString());
            assertEquals("未绑定", mineText(main, R.id.num_mine).getText().toString());
        } finally {
            // Cleared in finally so a failing assertion does not carry this id into later tests.
            System.clearProperty("stub.sharesdk.QQ.userId");
        }
        String qqUser = params().getUserId();
        // Logging out here makes the next start open the login screen again.
        params().cleanUidAndToken();
        Activity login = open(start());
        click(login, R.id.wxLogin);
        finished(login);
        // Without the property set, the Wechat login is known as "Wechat-user".
        assertEquals("Wechat-user", params().getLoginName());
        // The Wechat login must map to a different account from the QQ one.
        assertNotEquals(qqUser, params().getUserId());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = newPhone();
        Activity login = register(open(start()), phone, "abc123");
        type(login, R.id.name_login, phone);
        click(login, R.id.forget_login);
        Activity forgot = open(login);
        assertEquals(phone, ((TextView) forgot.findViewById(R.id.phone)).getText().toString());
        click(forgot, R.id.yes_changePassword);
        assertEquals("请输入验证码", toast()); // an empty field
        smsCode(forgot, R.id.get_code_changePassword, R.id.code_changePassword, phone);
        type(forgot, R.id.new_changePassword, "new123");
        type(forgot, R.id.new_again_changePassword, "new123");
        click(forgot, R.id.yes_changePassword);
        finished(forgot);
        assertEquals("修改成功", toast());
        // After the change, the old password is rejected.
        logIn(login, phone, "abc123");
        waitFor(() -> "请输入正确的用户名以及密码".equals(toast()));
        logIn(login, phone, "new123");
        waitFor(() -> params().isTokenExist());
    }

    /** Opens the mine tab's personal info screen. */
    static Activity personalInfo(MainActivity main) throws Exception {
        tab(main, 3);
        // Requires a login, since the mine tab's settings entry opens the personal info screen.
        mine(main, R.id.set_mine).performClick();
        return open(main);
    }

    @Test
    public void changeLoginPasswordEndsInANewLogin() throws Exception {
        String phone = newPhone();
        MainActivity main = newUser(phone, "abc123");
        Activity info = personalInfo(main);
        click(info, R.id.item3);
        Activity change = open(info);
        assertEquals(phone, ((TextView) change.findViewById(R.id.phone_bind_phone)).getText().toString());
        smsCode(change, R.id.get_code_changePassword, R.id.code_changePassword, phone);
        String code = SMSSDK.getIssuedCode("86", phone);
        // Picks a code that surely differs from the issued one: "1111" if the issued code is
        // "0000", otherwise "0000".
        type(change, R.id.code_changePassword, "0000".equals(code) ? "1111" : "0000");
        type(change, R.id.old_password, "abc123");
        type(change, R.id.new_changePassword, "new456");
        type(change, R.id.new_again_changePassword, "new456");
        click(change, R.id.yes_changePassword);
        waitFor(() -> "验证码错误".equals(toast())); // a wrong code changes nothing
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // and leaves the screen usable
        type(change, R.id.code_changePassword, code);
        click(change, R.id.yes_changePassword);
        finished(change);
        assertEquals("修改密码成功,请重新登录", toast());
        // A successful password change clears the stored token.
        assertFalse(params().isTokenExist());
        // The change screen itself starts the login screen.
        Activity login = open(change);
        assertTrue(login instanceof EmployerLoginActivity);
        logIn(login, phone, "new456");
        waitFor(() -> params().isTokenExist());
    }

    @Test
    public void setPaymentPasswordFromMyAccount() throws Exception {
        String phone = newPhone();
        MainActivity main = newUser(phone, "abc123");
        tab(main, 3);
        mine(main, R.id.item2).performClick();
        Activity account = open(main);
        waitFor(() -> "0.0".contentEquals(((TextView) account.findViewById(R.id.txt4)).getText())); // the account, from the server
        // With no payment password, the recharge button only shows a toast and opens nothing.
        click(account, R.id.btn1);
        assertEquals("请先设置支付密码", toast());
        click(account, R.id.item1);
        Activity pay = open(account);
        for (int field : new int[]{R.id.new_changePassword, R.id.new_again_changePassword}) // a PIN is masked
            assertTrue(((TextView) pay.findViewById(field)).getTransformationMethod() instanceof PasswordTransformationMethod);
        smsCode(pay, R.id.get_code_changePassword, R.id.code_changePassword, phone);
        // Five digits are rejected by the length check.
        type(pay, R.id.new_changePassword, "13579");
        type(pay, R.id.new_again_changePassword, "13579");
        click(pay, R.id.yes_changePassword);
        assertEquals("请输入6位数字密码", toast());
        // Six digits in sequence pass the length check but are rejected as too simple.
        type(pay, R.id.new_changePassword, "123456");
        type(pay, R.id.new_again_changePassword, "123456");
        click(pay, R.id.yes_changePassword);
        assertEquals("密码过于简单,请重新输入", toast());
        // These six digits pass both checks and are sent to the server.
        type(pay, R.id.new_changePassword, "135790");
        type(pay, R.id.new_again_changePassword, "135790");
        click(pay, R.id.yes_changePassword);
        finished(pay);
        assertEquals("设置支付密码成功", toast());
        // the server now has one: the account screen lets the user recharge
        mine(main, R.id.item2).performClick();
        Activity again = open(main);
        waitFor(() -> "0.0".contentEquals(((TextView) again.findViewById(R.id.txt4)).getText()));
        click(again, R.id.btn1);
        // Now that a payment password exists, the same button starts the recharge screen.
        assertEquals(EmployerRechargeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        // Two fresh numbers: the one registered first and the one it is changed to.
        String phone = newPhone(), other = newPhone();
        MainActivity main = newUser(phone, "abc123");
        tab(main, 3);
        // Tapping the phone number on the mine tab opens the change-phone screen.
        mineText(main, R.id.num_mine).performClick();
        Activity change = open(main);
        smsCode(change, R.id.get_code_changePassword, R.id.code_changePassword, phone); // the code goes to the bound phone
        // The new phone is typed into the field whose id is new_changePassword.
        type(change, R.id.new_changePassword, other);
        click(change, R.id.yes_changePassword);
        finished(change);
        assertEquals("更换手机成功", toast());
        // The stored login name follows the new phone straight away; the mine tab catches up on
        // the next line.
        assertEquals(other, params().getLoginName());
        waitFor(() -> other.equals(mineText(main, R.id.num_mine).getText().toString()));
        params().cleanUidAndToken();
        Activity login = open(start());
        // The password is unchanged, so it now logs in with the new phone.
        logIn(login, other, "abc123");
        waitFor(() -> params().isTokenExist());
    }

    @Test
    public void bindAPhoneWhereNoneIs() throws Exception {
        // A fresh Wechat id gives an account with no phone bound.
        System.setProperty("stub.sharesdk.Wechat.userId", "wx" + newPhone());
        MainActivity main = start();
        try {
            Activity login = open(main);
            click(login, R.id.wxLogin);
            finished(login);
        } finally {
            System.clearProperty("stub.sharesdk.Wechat.userId");
        }
        String phone = newPhone();
        Activity info = personalInfo(main);
        click(info, R.id.item4);
        Activity bind = open(info);
        type(bind, R.id.phone, phone);
        smsCode(bind, R.id.get_code_changePassword, R.id.code_changePassword, phone);
        type(bind, R.id.new_changePassword, "abc123");
        type(bind, R.id.new_again_changePassword, "abc123");
        click(bind, R.id.yes_changePassword);
        finished(bind);
        assertEquals("绑定手机成功", toast());
        waitFor(() -> phone.equals(mineText(main, R.id.num_mine).getText().toString()));
        // item3 now opens EmployerChangePasswordActivity, where before a phone was bound it opened
        // the bind screen.
        click(info, R.id.item3); // the same screen now knows the phone
        assertTrue(open(info) instanceof EmployerChangePasswordActivity);
        // Logs out so the phone-and-password login can be tried from a fresh start.
        params().cleanUidAndToken();
        Activity login = open(start());
        logIn(login, phone, "abc123");
        waitFor(() -> params().isTokenExist());
    }

    @Test
    public void logOutClearsTheTokenAndTheRenewalSwitchKeepsItsState() throws Exception {
        MainActivity main = start();
        logIn(open(main), PHONE, PASSWORD);
        waitFor(() -> params().isTokenExist());
        Activity info = personalInfo(main);
        SwitchCompat renew = (SwitchCompat) info.findViewById(R.id.switch_renew_member);
        // The demo employer starts with renewal switched on.
        assertTrue(renew.isChecked());
        renew.performClick();
        ((BaseActivity) info).titleView.getLeftTextView().performClick();
        // Leaving through the title's left text finishes the screen.
        finished(info);
        info = personalInfo(main);
        // A new personal info screen shows the switch off, so the toggle was kept.
        assertFalse(((SwitchCompat) info.findViewById(R.id.switch_renew_member)).isChecked());
        // real_name_shop is the logout entry: it finishes the screen and clears the token.
        click(info, R.id.real_name_shop);
        finished(info);
        assertFalse(params().isTokenExist());
        // Both the closing screen and a fresh start lead to the login screen.
        assertTrue(open(info) instanceof EmployerLoginActivity);
        assertTrue(open(start()) instanceof EmployerLoginActivity);
    }

    /** What the system's picker hands back: a content URI the app reads the image from. */
    static void pick(Activity screen, int button) throws Exception {
        // The button opens a dialog whose photo entry starts the picker.
        click(screen, button);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.add_img_photo)).performClick();
        // Drains the plain started-activity queue so a later open(screen) does not build the
        // picker.
        shadowOf(screen).getNextStartedActivity();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // A 40×40 solid blue PNG is enough for the app to decode and upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The serial makes each URI unique, so images registered earlier are not reused.
        Uri image = Uri.parse("content://media/external/images/media/" + (++serial));
        shadowOf(app().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // The app gets the result as if the user had picked this image.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void changeTheAvatarAndTheNickname() throws Exception {
        MainActivity main = newUser(newPhone(), "abc123");
        tab(main, 3);
        mine(main, R.id.icon_mine).performClick();
        Activity photo = open(main);
        // Submitting before picking an image only shows a toast.
        click(photo, R.id.submit);
        assertEquals("请选择图片", toast());
        pick(photo, R.id.im_txt);
        click(photo, R.id.submit);
        finished(photo);
        // The avatar path comes from the user stored locally, which the server's upload reply
        // fills.
        String avatar = LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().toBlocking().single().getAvatar();
        assertTrue(avatar, avatar.startsWith("upload/"));
        ImageView icon = (ImageView) main.mineFragment.getView().findViewById(R.id.icon_mine);
        // Waits until the image loader has set a bitmap on the mine tab's icon.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);

        Activity info = personalInfo(main);
        click(info, R.id.item2);
        Activity nick = open(info);
        // An empty nickname is rejected with a toast.
        type(nick, R.id.edit_nickname_et, "");
        click(nick, R.id.edit_submit_bt);
        assertEquals("输入的内容不能为空", toast());
        type(nick, R.id.edit_nickname_et, "新昵称");
        click(nick, R.id.edit_submit_bt);
        finished(nick);
        // The mine tab shows the new name as soon as the nickname screen finishes.
        assertEquals("新昵称", mineText(main, R.id.name_mine).getText().toString());
        // what the server kept: the next start loads the user from it
        MainActivity again = start();
        tab(again, 3);
        waitFor(() -> "新昵称".equals(mineText(again, R.id.name_mine).getText().toString()));
    }

    /** Fills RealNameActivity (type 1) with a name, an ID number and both photos, and submits it. */
    static void submitRealName(Activity form, String idCard) throws Exception {
        type(form, R.id.edit1, "张三");
        type(form, R.id.edit2, idCard);
        TextView right = ((BaseActivity) form).titleView.getRightTextView();
        // The first tap, without photos, shows only the front-photo toast.
        right.performClick();
        assertEquals("请选择您的身份证正面照片", toast());
        pick(form, R.id.im1_txt);
        pick(form, R.id.im2_txt);
        // With both photos, this tap sets the right text to the value asserted next; the tap after
        // that submits.
        right.performClick();
        assertEquals("提交", right.getText().toString());
        right.performClick();
        finished(form);
    }

    /** Taps the mine tab's verification label; returns the dialog it opened, or null when it opened RealNameActivity. */
    static Dialog verificationState(MainActivity main) {
        // Remembers the current dialog so a dialog from an earlier tap is not taken for this one.
        Dialog before = ShadowDialog.getLatestDialog();
        mineText(main, R.id.textView3).performClick();
        // Done when a new SystemMatchDemandDialog appears or a screen has been started.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof SystemMatchDemandDialog
                || shadowOf(main).peekNextStartedActivity() != null);
        // peek leaves the started intent in place so the caller can open it.
        return shadowOf(main).peekNextStartedActivity() != null ? null : ShadowDialog.getLatestDialog();
    }

    @Test
    public void realNameVerificationIsSubmittedRejectedAndPassed() throws Exception {
        MainActivity main = newUser(newPhone(), "abc123");
        tab(main, 3);
        // A new user has no verification, so the label opens the form and not a dialog.
        assertNull(verificationState(main));
        Activity form = open(main);
        assertEquals("二代身份证", ((TextView) form.findViewById(R.id.radio1)).getText().toString()); // the type ticked at first
        click(form, R.id.radio2); // a first-generation card has 15 digits
        type(form, R.id.edit1, "张三");
        // The 15-digit number gets past the ID check for this type; the following toast asks only
        // for the photos.
        type(form, R.id.edit2, "110105491231002");
        ((BaseActivity) form).titleView.getRightTextView().performClick();
        assertEquals("请选择您的身份证正面照片", toast());
        click(form, R.id.radio1);
        submitRealName(form, "110105194912310021"); // its check digit is wrong
        assertEquals("提交成功", toast());
        Dialog submitted = verificationState(main);
        // The app logs the verification it read under this tag; the latest entry carries the
        // submitted card type.
        List<ShadowLog.LogItem> read = ShadowLog.getLogsForTag("realnameAuthenticationGetByUserId");
        assertTrue(read.get(read.size() - 1).msg.contains("\"idCardType\":\"二代身份证\""));
        assertEquals("审核资料中", ((TextView) submitted.findViewById(R.id.txt1)).getText().toString());
        // Waits long enough for the server to finish its review.
        Thread.sleep(REVIEW_MS);
        Dialog rejected = verificationState(main);
        assertEquals("审核失败", ((TextView) rejected.findViewById(R.id.txt1)).getText().toString());
        waitFor(() -> "身份证号码校验不通过，请核对后重新提交".contentEquals(((TextView) rejected.findViewById(R.id.txt2_type2)).getText()));
        // The retry button opens the form again; the next line builds it from main.
        rejected.findViewById(R.id.btn_again).performClick();
        // This number has a valid check digit, so the review passes.
        submitRealName(open(main), "11010519491231002X");
        Thread.sleep(REVIEW_MS);
        mineText(main, R.id.textView3).performClick(); // passed: no dialog, the label says so
        waitFor(() -> "已认证".equals(mineText(main, R.id.textView3).getText().toString()));
    }

    @Test
    public void aStaleTokenLeadsToTheLoginScreen() throws Exception {
        // Saved before the start, so MainActivity begins with a token the server rejects.
        params().saveUserIdAndToken("900", "stale-token");
        MainActivity main = start();
        // After the failed user fetch, the app removes the token.
        waitFor(() -> !params().isTokenExist());
        assertTrue(ShadowToast.showedToast("获取用户信息失败,请重新登录"));
        assertTrue(open(main) instanceof EmployerLoginActivity);
    }
}
