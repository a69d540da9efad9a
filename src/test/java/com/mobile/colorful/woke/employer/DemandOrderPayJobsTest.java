/*
 * Drives the employer app through Robolectric to post, list, edit and delete demands, checking
 * toasts, dialogs, started intents and the demand the server sent back to the details screen. Each
 * test first makes a new employer, either with newUser (SMS registration, then a password login)
 * or with newQqUser (QQ login). It then moves from screen to screen by taking the last started
 * intent with next() and polling with waitFor. postFromNearby, myDemands and pick chain the
 * category picker, the description form and the level dialog for any test that needs a posted
 * demand. The list helpers offset every row by the paging list's header count, and stopCountdown
 * cancels leftover get-code timers once a code screen has finished.
 */
package com.mobile.colorful.woke.employer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerDemand;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.ui.activity.DemandDescActivity;
import com.mobile.colorful.woke.employer.ui.activity.DemandDetailsActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerChangePasswordActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerPayActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyDemandActivity;
import com.mobile.colorful.woke.employer.ui.activity.PostDemandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Demand jobs, from the app's start through its own screens against the server stand-in; the order and pay
 * jobs are in OrderPayJobsTest, which uses the helpers here.
 */
public class DemandOrderPayJobsTest extends AppTestBase {
    /**
     * Seed for newPhone, taken from the clock modulo ten million so it stays below eight digits.
     * newPhone pre-increments it, so each call in one run gives a different phone.
     */
    private static int serial = (int) (System.nanoTime() % 10000000);

    /**
     * Posts from the home quick form. Sending before a category is chosen only shows a toast. The
     * category comes back from PostDemandActivity in select mode as an activity result, and the
     * title typed on home is carried into the description form. Choosing the third level makes a
     * consultant fee due, so the details screen shows the unpaid state and a pay gate. Setting a
     * payment password there lets the pay button open EmployerPayActivity for this demand.
     */
    @Test
    public void theHomeQuickFormPostsADemandWhoseConsultantFeeLeadsToThePayGate() throws Exception {
        String phone = newPhone();
        MainActivity main = newUser(phone);
        // The fragment's view may not exist yet right after login, so it is polled for before any
        // findViewById on it.
        waitFor(() -> main.homeFragment.getView() != null);
        View home = main.homeFragment.getView();
        home.findViewById(R.id.home_senddemand_send).performClick();
        assertEquals("请先选择您想要的需求类型", toast()); // no category yet
        // peek leaves the started-intent queue as it is; null here shows that the toast path
        // queued no screen.
        assertNull(shadowOf(main).peekNextStartedActivity());

        home.findViewById(R.id.home_senddemand_title).performClick();
        // The picker is started for a result, and the recorded request intent is what
        // receiveResult needs below to route the answer back.
        ShadowActivity.IntentForResult select = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(PostDemandActivity.TYPE_SELECT, select.intent.getStringExtra("state_PostDemandActivity"));
        PostDemandActivity types = next(main);
        pick(types, "Logo设计");
        assertTrue(types.isFinishing());
        // Robolectric does not carry results between activities by itself, so the finishing
        // picker's result code and intent are handed to the home activity here; only after that
        // does the title cell show the category.
        shadowOf(main).receiveResult(select.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("设计|Logo设计", ((TextView) home.findViewById(R.id.home_senddemand_title)).getText().toString());

        ((TextView) home.findViewById(R.id.home_senddemand_info)).setText("公司Logo");
        home.findViewById(R.id.home_senddemand_send).performClick();
        // With a category and a title set, the same send button now opens the description form
        // instead of showing a toast.
        DemandDescActivity desc = next(main);
        assertEquals("公司Logo", text(desc, R.id.demand_desc_do_what_et));
        type(desc, R.id.demand_desc_do_what_desc_et, "简洁的图形标志");
        // The seven-character description gives a tip of 7 against the limit of 300.
        assertEquals("7/300", text(desc, R.id.demand_desc_do_what_desc_et_tip)); // the count typed
        type(desc, R.id.demand_desc_contact_name_et, "张三");
        type(desc, R.id.demand_desc_contact_phone_et, phone);
        // dialogAfter waits for a dialog other than the one that was latest before the click, so
        // the level dialog is not confused with an older one.
        Dialog levels = dialogAfter(() -> click(desc, R.id.demand_desc_submit_bt));
        levels.findViewById(R.id.dialog_radio_button3).performClick(); // the senior consultant: a fee is due
        levels.findViewById(R.id.dialog_employer_button_confirm).performClick();
        // Confirming posts the demand; the form finishes only after the server's answer, so the
        // toast and the next screen are read after that.
        waitFor(desc::isFinishing);
        assertEquals("请支付中高级服务费用", toast());
        // The details screen is started by the description form, so it is taken from desc's queue,
        // not from the home activity's.
        DemandDetailsActivity details = next(desc);
        // The label is filled in by a load after the screen opens, so the first assert polls for
        // it.
        waitFor(() -> "待支付客服费用".equals(text(details, R.id.lab2)));
        assertEquals("去支付客服费用", text(details, R.id.demand_desc_submit_bt));
        assertEquals("设计 | Logo设计", text(details, R.id.demand_desc_top_tv));
        assertEquals(201, (int) posted(details).getCustomerServiceUserId()); // the consultant for design

        // no payment password yet: the pay gate offers to set one
        Dialog gate = waitForDialog();
        // The gate is the latest showing dialog, opened by the details screen because the fee is
        // unpaid and no password exists.
        assertEquals("您还没有设置支付密码,请先设置支付密码后再支付", ((TextView) gate.findViewById(R.id.dialog_employer_content_text)).getText().toString());
        gate.findViewById(R.id.dialog_employer_button_confirm).performClick();
        // The password screen's intent is recorded on desc, which is why next reads desc here.
        EmployerChangePasswordActivity setPassword = next(desc);
        assertEquals("type3_ChangePasswordActivity", setPassword.getState());
        // After this returns, the password exists on the server and the details screen is still
        // open underneath.
        setPayPassword(setPassword, phone);

        // with one, the details screen's pay button opens the cashier for this demand
        click(details, R.id.demand_desc_submit_bt);
        // The cashier is started only after a request comes back, so the queue is peeked in a poll
        // before next() takes the intent.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        EmployerPayActivity cashier = next(details);
        assertEquals("demand", cashier.getIntent().getStringExtra("openType"));
        // The cashier gets the same id as the demand the details screen was started with.
        assertEquals(demandId(details), cashier.getIntent().getIntExtra("id", 0));
    }

    /**
     * A QQ user posts a fee demand from the nearby tab. The server is set to stop answering once
     * the simple demand post has been answered, so the request that follows the post fails and the
     * form shows the network error toast.
     */
    @Test
    public void aDemandWithAFeeWhosePaymentAccountLookupFindsNoNetworkSaysSo() throws Exception {
        MainActivity main = newQqUser();
        main.getNavigationCustomLayout().getChildAt(1).performClick();
        waitFor(() -> main.nearbyFragment.getView() != null);
        main.nearbyFragment.getTitleView().getRightTextView().performClick();
        PostDemandActivity types = next(main);
        pick(types, "海报设计");
        DemandDescActivity desc = next(types);
        type(desc, R.id.demand_desc_do_what_et, "活动海报");
        type(desc, R.id.demand_desc_do_what_desc_et, "A3尺寸");
        type(desc, R.id.demand_desc_contact_name_et, "李四");
        type(desc, R.id.demand_desc_contact_phone_et, "13900000008");
        Dialog levels = dialogAfter(() -> click(desc, R.id.demand_desc_submit_bt));
        levels.findViewById(R.id.dialog_radio_button3).performClick(); // the senior consultant: a fee is due
        // Set before the confirm click, so the post itself succeeds and only the later request
        // meets the outage.
        serverDownAfter("api/demand/simple"); // the network goes once the demand is answered
        levels.findViewById(R.id.dialog_employer_button_confirm).performClick();
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
    }

    /**
     * A free demand posted through the full form shows the unmatched state and hides the pay
     * button. My Demands then lists it as its only row, and tapping that row starts details with
     * the same demand id.
     */
    @Test
    public void theFullFormFromTheNearbyTabPostsAFreeDemandListedInMyDemands() throws Exception {
        MainActivity main = newQqUser();
        DemandDetailsActivity details = postFromNearby(main, "网站开发", "新品海报");
        waitFor(() -> "未匹配".equals(text(details, R.id.lab2)));
        assertEquals("提交成功", toast());
        assertEquals(View.GONE, details.findViewById(R.id.demand_desc_submit_bt).getVisibility()); // nothing to pay
        assertEquals("新品海报", text(details, R.id.demand_desc_do_what_et));
        assertEquals(202, (int) posted(details).getCustomerServiceUserId()); // the consultant for development

        MyDemandActivity mine = myDemands(main);
        ListView list = list(mine);
        assertEquals(1, rows(list));
        // getView at the header count renders the first real row; position 0 would be the
        // pull-to-refresh header.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("新品海报", ((TextView) row.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.txt1)).getText().toString());
        assertEquals("未匹配", ((TextView) row.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.txt6)).getText().toString());
        clickRow(list, 0);
        // The row tap sends the EmployerDemand in the intent; its id must equal the id of the
        // demand the server returned on posting.
        assertEquals(demandId(details), ((EmployerDemand)
                shadowOf(mine).getNextStartedActivity().getSerializableExtra("EmployerDemand")).getEmployerDemandId().intValue());
    }

    /**
     * Opens a posted demand from My Demands, turns on edit mode, changes the category through the
     * picker and changes the title, then reopens the list to check the edit. Finally it deletes
     * the demand through the confirm dialog and checks that the list is empty.
     */
    @Test
    public void aDemandIsReCategorisedEditedAndDeletedFromItsDetails() throws Exception {
        MainActivity main = newQqUser();
        postFromNearby(main, "海报设计", "活动海报");
        MyDemandActivity mine = myDemands(main);
        clickRow(list(mine), 0);
        // open() keeps the controller, which is needed later to deliver the picker's intent to
        // this same instance.
        ActivityController<DemandDetailsActivity> opened = open(mine);
        DemandDetailsActivity details = opened.get();
        waitFor(() -> "设计 | 海报设计".equals(text(details, R.id.demand_desc_top_tv)));
        // Outside edit mode the category line is disabled; the update button switches the form to
        // edit mode before the category is clicked.
        assertFalse(details.findViewById(R.id.demand_desc_top_tv).isEnabled());

        click(details, R.id.update); // edit mode
        assertEquals(View.GONE, details.findViewById(R.id.lay).getVisibility());
        click(details, R.id.demand_desc_top_tv);
        opened.pause().stop(); // covered by the category screen
        PostDemandActivity types = next(details);
        assertEquals(PostDemandActivity.TYPE_DEMAND, types.getIntent().getStringExtra("state_PostDemandActivity"));
        pick(types, "Logo设计");
        assertTrue(types.isFinishing());
        // The picker answers by starting the details screen again with the choice, not by a
        // result, and this call takes that intent.
        Intent back = shadowOf(types).getNextStartedActivity();
        // the details screen is singleTask: the category comes back to the open one through onNewIntent
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // newIntent, then restart and resume replays what the system does when it brings an open
        // singleTask screen back to the front, in that order.
        opened.newIntent(back).restart().resume();
        // A fixed real-time second: waitFor keeps running the looper until the deadline passes, so
        // a reload that comes back would have been applied before the asserts.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until); // time for a reload to come back: the edit stays open
        // The submit button is still visible, so edit mode survived the new intent; the category
        // shows the picker's "a|b" form rather than the spaced "a | b" of a loaded demand.
        assertEquals(View.VISIBLE, details.findViewById(R.id.demand_desc_submit_bt).getVisibility());
        assertEquals("设计|Logo设计", text(details, R.id.demand_desc_top_tv));
        type(details, R.id.demand_desc_do_what_et, "活动Logo");
        click(details, R.id.demand_desc_submit_bt);
        waitFor(details::isFinishing);

        // The first details screen is torn down before the list is reopened, so only one details
        // instance is alive afterwards.
        opened.pause().stop().destroy();
        // A fresh My Demands screen loads the rows again, so the row shows the edited title the
        // server now holds.
        mine = myDemands(main);
        View row = list(mine).getAdapter().getView(list(mine).getHeaderViewsCount(), null, list(mine));
        assertEquals("活动Logo", ((TextView) row.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.txt1)).getText().toString());
        clickRow(list(mine), 0);
        DemandDetailsActivity again = next(mine);
        waitFor(() -> "设计 | Logo设计".equals(text(again, R.id.demand_desc_top_tv)));

        Dialog ask = dialogAfter(() -> click(again, R.id.delete));
        assertEquals("是否删除该需求？", ((TextView) ask.findViewById(R.id.dialog_employer_content_text)).getText().toString());
        ask.findViewById(R.id.dialog_employer_button_confirm).performClick();
        waitFor(again::isFinishing);
        assertEquals("删除成功", toast());
        // myDemands cannot be used here because it waits for at least one row; mine-grid item 4 is
        // clicked directly and the empty view is awaited instead.
        main.mineFragment.getView().<AdapterView<?>>findViewById(R.id.gridView).performItemClick(null, 4, 4);
        MyDemandActivity none = next(main);
        waitFor(() -> none.findViewById(com.galnera.mobile.common.ui.R.id.nodata_view).getVisibility() == View.VISIBLE); // no demands left
        assertEquals(0, rows(list(none)));
    }

    /**
     * The server goes down after the row tap, so the details screen's own load fails and its
     * no-network view shows. Once the server is back, the reconnect button loads the demand and
     * the covering view is hidden.
     */
    @Test
    public void demandDetailsThatFindNoNetworkShowTheNoNetworkViewAndLoadFromIt() throws Exception {
        MainActivity main = newQqUser();
        postFromNearby(main, "海报设计", "活动海报");
        MyDemandActivity mine = myDemands(main);
        clickRow(list(mine), 0);
        // Taken down only after My Demands has loaded its rows, so the failure hits the details
        // request.
        serverDown();
        DemandDetailsActivity details = next(mine);
        View net = details.findViewById(R.id.base_net_view);
        waitFor(() -> net.findViewById(com.galnera.mobile.common.ui.R.id.net_view).getVisibility() == View.VISIBLE);
        serverBack();
        net.findViewById(com.galnera.mobile.common.ui.R.id.nonet_reconnect).performClick();
        waitFor(() -> "活动海报".equals(text(details, R.id.demand_desc_do_what_et)));
        assertEquals(View.GONE, net.getVisibility()); // the details are no longer covered
    }

    // ---- helpers

    /** Like next(), keeping the controller so the test can hand the screen a new intent. */
    static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns. The activity class named there is
        // built with that intent, and setup() runs it to resumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        // The intent gives only a class name, so the class is loaded by name; the unchecked cast
        // relies on the caller's T matching it.
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Fills the payment password screen (state type3) with the SMS code the stand-in issued for the bound phone. */
    static void setPayPassword(EmployerChangePasswordActivity screen, String phone) {
        // The screen shows the phone bound at registration; a different phone fails here before
        // any code is asked for.
        assertEquals(phone, text(screen, com.galnera.mobile.woke.wokeCommon.R.id.phone_bind_phone));
        click(screen, com.galnera.mobile.woke.wokeCommon.R.id.get_code_changePassword);
        // Polls until SMSSDK records a code for country 86 and this phone; the same lookup then
        // provides the code to type.
        waitFor(() -> SMSSDK.getIssuedCode("86", phone) != null);
        type(screen, com.galnera.mobile.woke.wokeCommon.R.id.code_changePassword, SMSSDK.getIssuedCode("86", phone));
        type(screen, com.galnera.mobile.woke.wokeCommon.R.id.new_changePassword, "135790");
        type(screen, com.galnera.mobile.woke.wokeCommon.R.id.new_again_changePassword, "135790");
        click(screen, com.galnera.mobile.woke.wokeCommon.R.id.yes_changePassword);
        // The screen finishes only when the code and passwords are accepted, and the success toast
        // is checked after that.
        waitFor(screen::isFinishing);
        assertEquals("设置支付密码成功", toast());
        stopCountdown(screen);
    }

    /**
     * The "get code" countdown of a closed screen is a java.util.Timer that goes on posting a tick to the main looper
     * every real second; here the looper runs only while a test waits, so ticks pile up and, past zero, the second one
     * cancels a timer already gone (NullPointerException in a later test). Stopped once the screen is done with.
     */
    static void stopCountdown(Activity screen) {
        // Walks from the concrete class up through its superclasses because the field may be
        // declared on a parent; the first class that declares timer ends the search.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field timer = c.getDeclaredField("timer");
                timer.setAccessible(true);
                // A null field means no countdown was started, and there is nothing to cancel.
                if (timer.get(screen) != null) ((java.util.Timer) timer.get(screen)).cancel();
                return;
            } catch (ReflectiveOperationException e) {
                // not declared here
            }
        }
    }

    /** A new employer (no phone, no data) signed in with QQ on the login screen the app opens. */
    static MainActivity newQqUser() throws Exception {
        MainActivity main = launch();
        Activity login = next(main);
        // A new QQ user id from the clock on each call makes each login a new employer; the
        // property is cleared in finally so a failed login leaves none behind for later tests.
        System.setProperty("stub.sharesdk.QQ.userId", "demand-" + System.nanoTime());
        try {
            click(login, com.galnera.mobile.woke.wokeCommon.R.id.qqLogin);
            // The login counts as done once BasicsParams holds a token.
            waitFor(() -> BasicsParams.getInstance(app()).isTokenExist());
        } finally {
            System.clearProperty("stub.sharesdk.QQ.userId");
        }
        return main;
    }

    /** Posts a free demand through the nearby tab's full form; returns the details screen it ends on. */
    static DemandDetailsActivity postFromNearby(MainActivity main, String category, String title) throws Exception {
        // Navigation child 1 is the nearby tab, and its title bar's right text opens the category
        // picker.
        main.getNavigationCustomLayout().getChildAt(1).performClick();
        waitFor(() -> main.nearbyFragment.getView() != null);
        main.nearbyFragment.getTitleView().getRightTextView().performClick();
        PostDemandActivity types = next(main);
        assertFalse(types.getIntent().hasExtra("state_PostDemandActivity")); // TYPE_EDIT by default
        pick(types, category);
        DemandDescActivity desc = next(types);
        // Submitting the empty form first checks the empty-title toast; the fields are filled only
        // after that.
        click(desc, R.id.demand_desc_submit_bt);
        assertEquals("请完善需求内容，以方便客服与您联系", toast()); // an empty title
        type(desc, R.id.demand_desc_do_what_et, title);
        type(desc, R.id.demand_desc_do_what_desc_et, "A3尺寸");
        type(desc, R.id.demand_desc_money_et, "300");
        type(desc, R.id.demand_desc_contact_name_et, "李四");
        type(desc, R.id.demand_desc_contact_phone_et, "13900000008");
        Dialog levels = dialogAfter(() -> click(desc, R.id.demand_desc_submit_bt));
        // Confirming with no radio picked keeps the default level, so the post has no fee.
        levels.findViewById(R.id.dialog_employer_button_confirm).performClick(); // the first level: free
        waitFor(desc::isFinishing);
        // The details screen is started by the form, so it is read from desc.
        return next(desc);
    }

    static MyDemandActivity myDemands(MainActivity main) throws Exception {
        // Navigation child 3 shows the mine tab, and item 4 of its grid opens My Demands; with a
        // null view, position and id are both 4.
        main.getNavigationCustomLayout().getChildAt(3).performClick();
        waitFor(() -> main.mineFragment.getView() != null);
        AdapterView<?> grid = main.mineFragment.getView().findViewById(R.id.gridView);
        grid.performItemClick(null, 4, 4);
        MyDemandActivity mine = next(main);
        // Waits for an adapter with at least one real row, so callers can click row 0 at once; it
        // only suits users who already have a demand.
        waitFor(() -> list(mine).getAdapter() != null && rows(list(mine)) > 0);
        return mine;
    }

    /** Rows of a list with the paging list's pull-to-refresh header and load-more footer left out. */
    static int rows(ListView list) {
        // Example: one demand, with one header and one footer, gives an adapter count of 3, and 3
        // - 1 - 1 = 1 row.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static void clickRow(ListView list, int row) {
        // Headers come first in the adapter, so row 0 maps to the position equal to the header
        // count.
        int at = row + list.getHeaderViewsCount();
        // performItemClick returns true only if an item click listener ran, so a row that does
        // nothing fails the assert.
        assertTrue(list.performItemClick(list.getAdapter().getView(at, null, list), at, at));
    }

    static ListView list(Activity pagingScreen) {
        return pagingScreen.findViewById(com.galnera.mobile.common.ui.R.id.paging_base_list);
    }

    static int demandId(DemandDetailsActivity details) {
        return posted(details).getEmployerDemandId();
    }

    /** The demand the server answered the post with, as the details screen got it. */
    static EmployerDemand posted(DemandDetailsActivity details) {
        return (EmployerDemand) details.getIntent().getSerializableExtra("EmployerDemand");
    }

    static String newPhone() {
        // Example: if serial is 1234567, it becomes 1234568 and the phone is 13701234568; %08d
        // pads to eight digits, so the number always has eleven.
        return String.format("137%08d", ++serial);
    }

    static String toast() {
        // Only the newest toast is seen, so an assert right after an action checks that action's
        // toast.
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A new employer registered with an SMS code on the login screen the app opens, then logged in. */
    static MainActivity newUser(String phone) throws Exception {
        MainActivity main = launch();
        Activity login = next(main);
        // Registration opens from the login screen; the code button then makes SMSSDK record a
        // code, which is read back below.
        click(login, com.galnera.mobile.woke.wokeCommon.R.id.register_login);
        Activity reg = next(login);
        type(reg, com.galnera.mobile.woke.wokeCommon.R.id.phone_register, phone);
        click(reg, com.galnera.mobile.woke.wokeCommon.R.id.get_code_register);
        waitFor(() -> SMSSDK.getIssuedCode("86", phone) != null);
        type(reg, com.galnera.mobile.woke.wokeCommon.R.id.code_register, SMSSDK.getIssuedCode("86", phone));
        type(reg, com.galnera.mobile.woke.wokeCommon.R.id.password_register, "abc123");
        type(reg, com.galnera.mobile.woke.wokeCommon.R.id.password_register2, "abc123");
        ((CheckBox) reg.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.checkbox_register)).setChecked(true);
        click(reg, com.galnera.mobile.woke.wokeCommon.R.id.register_btn_register);
        waitFor(reg::isFinishing);
        // Registration closes back to the login screen, and its get-code timer is stopped before
        // the same login screen signs in with the new phone.
        stopCountdown(reg);
        type(login, com.galnera.mobile.woke.wokeCommon.R.id.name_login, phone);
        type(login, com.galnera.mobile.woke.wokeCommon.R.id.password_login, "abc123");
        click(login, com.galnera.mobile.woke.wokeCommon.R.id.login_btn_login);
        waitFor(() -> BasicsParams.getInstance(app()).isTokenExist());
        return main;
    }

    /** Picks a second-level category on PostDemandActivity once its lists have loaded, under the top-level one that holds it. */
    static void pick(PostDemandActivity types, String name) {
        // list1 holds the top-level categories and list2 the children of the selected one.
        ListView list1 = types.findViewById(R.id.list1), list2 = types.findViewById(R.id.list2);
        waitFor(() -> list2.getAdapter() != null);
        // Position 0 is not clicked: list2 is taken to show that level's children already. Each
        // pass selects the next top level until the name appears in list2.
        for (int top = 1; at(list2, name) < 0; top++) {
            int code = ((SkillInfo) list1.getAdapter().getItem(top)).getSkillsCodeId();
            list1.performItemClick(null, top, top);
            // Waits until list2's first child has the selected level's code as its parent, so the
            // name check runs on the new children and not on the old ones.
            waitFor(() -> ((SkillInfo) list2.getAdapter().getItem(0)).getSkillsParentId() == code);
        }
        // The index of the name is used as both position and id.
        list2.performItemClick(null, at(list2, name), at(list2, name));
    }

    static int at(ListView list, String name) {
        // Linear scan by skill name; -1 means the name is not in the list.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (name.equals(((SkillInfo) list.getAdapter().getItem(i)).getSkillsName())) return i;
        return -1;
    }

    static Dialog dialogAfter(Runnable action) {
        // Recording the latest dialog before the action means a dialog that was already showing
        // cannot end the wait at once.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static Dialog waitForDialog() {
        // Unlike dialogAfter, this accepts any showing latest dialog, including one that was open
        // before the call.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
