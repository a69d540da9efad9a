/*
 * Drives the employer app's mine-tab jobs end to end under Robolectric: it logs in, opens screens
 * from the mine grid or item views, fills invoice-title tabs, grabs and spends red packets and
 * starts VIP renewal, then checks toasts, list counts, started intents and server rows. Each
 * screen is reached by a click in the previous activity followed by next(...), which opens what
 * that click asked for. tab() then waits for the screen's fragment. Every wait polls a condition
 * through waitFor. The latest toast and the latest dialog are global Robolectric state, so
 * saveTitle resets toasts before pressing, and dialogAfter compares against the dialog that was
 * current before the action.
 */
package com.mobile.colorful.woke.employer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.mobile.colorful.woke.employer.ui.activity.BillDetailsActivity;
import com.mobile.colorful.woke.employer.ui.activity.BillInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.DiscountActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerOrderConfirmActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerPayActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyBillActivity;
import com.mobile.colorful.woke.employer.ui.activity.RedPacketActivity;
import com.mobile.colorful.woke.employer.ui.activity.ServiceInfoRedPacketActivity;
import com.mobile.colorful.woke.employer.ui.activity.VipActivity;

import java.lang.reflect.Field;
import java.util.List;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's invoice, red-packet and VIP jobs, from MainActivity after login, against the server stand-in. */
public class MineJobsTest extends AppTestBase {
    /** The seed's second employer: a VIP with a pay password, a matched demand (no invoice yet) and messages. */
    static final String VIP_PHONE = "13800000001";

    // ---- invoices

    @Test
    public void personalAndCompanyInvoiceTitlesAreAddedAndUpdated() throws Exception {
        // A fresh QQ user has no invoice titles yet, so the first two saves must produce the add
        // toast rather than the update toast.
        MainActivity main = loginWithNewQqUser();
        // Grid position 3 opens MyBillActivity. Its title bar's right text then opens
        // BillInfoActivity, where tab 0 is the personal title (field edit1_lay2) and tab 1 the
        // company title (field edit1_lay1).
        MyBillActivity bill = openMineGrid(main, 3);
        bill.getTitleView().getRightTextView().performClick();
        BillInfoActivity info = next(bill);
        saveTitle(info, 0, R.id.edit1_lay2, "张三", "添加发票成功!");
        saveTitle(info, 1, R.id.edit1_lay1, "示例科技有限公司", "添加发票成功!");

        bill.getTitleView().getRightTextView().performClick();
        BillInfoActivity edit = next(bill); // the saved titles load locked; the first press unlocks one
        waitFor(() -> "张三".equals(text(tab(edit, 0), R.id.edit1_lay2)) && "示例科技有限公司".equals(text(tab(edit, 1), R.id.edit1_lay1)));
        // Checks the lock before the unlocking click, so that the button press inside saveTitle
        // below is the one that sends the update.
        assertFalse(tab(edit, 0).getView().findViewById(R.id.edit1_lay2).isEnabled());
        click(tab(edit, 0), R.id.btn);
        // The update toast rather than the add toast shows that the tab now holds a title that
        // came back from the server.
        saveTitle(edit, 0, R.id.edit1_lay2, "李四", "更新发票成功!");

        bill.getTitleView().getRightTextView().performClick();
        BillInfoActivity again = next(bill);
        // A third, freshly loaded screen proves the update reached the server and not only the
        // open screen.
        waitFor(() -> "李四".equals(text(tab(again, 0), R.id.edit1_lay2)));
    }

    @Test
    public void anInvoiceTitleAddedOnTheScreenIsThenUpdatedNotAddedAgain() throws Exception {
        MainActivity main = loginWithNewQqUser();
        MyBillActivity bill = openMineGrid(main, 3);
        bill.getTitleView().getRightTextView().performClick();
        BillInfoActivity info = next(bill);
        saveTitle(info, 0, R.id.edit1_lay2, "张三", "添加发票成功!");
        // Captured once so the lambda below polls the same fragment instance.
        Fragment personal = tab(info, 0);
        // the titles reload after the add, by another request than the add's answer
        waitFor(() -> savedInvoice(personal) != null);
        // The first press after the reload only unlocks the field. The press inside saveTitle is
        // the save.
        click(tab(info, 0), R.id.btn); // unlocks
        saveTitle(info, 0, R.id.edit1_lay2, "李四", "更新发票成功!");
        // A single invoices row for this employer proves that the second press updated the
        // existing title instead of inserting another.
        assertEquals(1, ServiceJobsTest.rows("invoices", "accountId", ServiceJobsTest.employerId()));
    }

    @Test
    public void anInvoiceTitleThatFailedToSaveOnNoNetworkIsSavedOnTheNextPress() throws Exception {
        MainActivity main = loginWithNewQqUser();
        MyBillActivity bill = openMineGrid(main, 3);
        bill.getTitleView().getRightTextView().performClick();
        BillInfoActivity info = next(bill);
        // Waits for the first load before the server goes down, so that only the save meets the
        // outage and the title list load does not.
        waitFor(() -> tab(info, 0).getView().findViewById(R.id.base_net_view).getVisibility() == View.GONE); // loaded
        serverDown();
        saveTitle(info, 0, R.id.edit1_lay2, "张三", "添加发票失败!");
        serverBack();
        // The same value must now produce the add-success toast, which shows a failed add leaves
        // the tab in add mode.
        saveTitle(info, 0, R.id.edit1_lay2, "张三", "添加发票成功!");
    }

    @Test
    public void anInvoiceTitleUpdateThatFailedOnNoNetworkIsSentOnTheNextPress() throws Exception {
        BillInfoActivity edit = savedTitleUnlocked();
        serverDown();
        saveTitle(edit, 0, R.id.edit1_lay2, "李四", "更新发票失败!");
        serverBack();
        // A failed update must not change the mode either: the retry is still sent as an update.
        saveTitle(edit, 0, R.id.edit1_lay2, "李四", "更新发票成功!");
    }

    @Test
    public void anInvoiceTitleTheServerNoLongerHasIsNotShownAsUpdated() throws Exception {
        BillInfoActivity edit = savedTitleUnlocked();
        String account = String.valueOf(ServiceJobsTest.employerId());
        // Removes every row of the server's invoices table whose accountId, read with getAsString,
        // equals this employer's id as a string.
        ServiceJobsTest.table("invoices").removeIf(row -> account.equals(row.get("accountId").getAsString())); // gone on the server meanwhile
        saveTitle(edit, 0, R.id.edit1_lay2, "李四", "更新发票失败!");
        // After the failed update the field stays enabled, so the user can still edit.
        assertTrue(tab(edit, 0).getView().findViewById(R.id.edit1_lay2).isEnabled());
    }

    @Test
    public void aDemandsInvoiceIsRefusedWithoutATitleThenAppliedForAndShown() throws Exception {
        // The seeded VIP employer has one matched demand without an invoice, which makes the
        // not-applied tab (tab 0) non-empty.
        MainActivity main = startLoggedIn(VIP_PHONE, PASSWORD);
        MyBillActivity bill = openMineGrid(main, 3);
        ListView notApplied = list(tab(bill, 0));
        waitFor(() -> itemCount(notApplied) == 1);
        Dialog dialog = dialogAfter(R.id.dialog_employer_button_confirm, () -> clickItem(notApplied, 0));
        dialog.findViewById(R.id.dialog_employer_button_confirm).performClick();
        // Confirming before any title exists is refused with a toast. The dialog stays usable, and
        // its add1 button leads to the title screen.
        assertEquals("暂无发票，请添加发票", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.add1).performClick();
        // The title screen is started from the bill activity, not from the dialog, so next(bill)
        // finds it.
        BillInfoActivity info = next(bill);
        saveTitle(info, 0, R.id.edit1_lay2, "王五", "添加发票成功!");
        // Going back returns to the bill screen. A new click on the same item then opens a fresh
        // dialog, which can now apply.
        info.onBackPressed();

        Dialog apply = dialogAfter(R.id.dialog_employer_button_confirm, () -> clickItem(notApplied, 0));
        apply.findViewById(R.id.dialog_employer_button_confirm).performClick();
        // Success needs both the toast and the demand leaving the not-applied list.
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()) && itemCount(notApplied) == 0);

        // Reopening from the grid reloads both lists. The applied tab is index 1.
        MyBillActivity again = openMineGrid(main, 3);
        ListView applied = list(tab(again, 1));
        waitFor(() -> itemCount(applied) == 1);
        clickItem(applied, 0);
        BillDetailsActivity details = next(again);
        waitFor(() -> "王五".equals(((EditText) details.findViewById(R.id.edit1_lay2)).getText().toString()));
        // The title saved on tab 0 was personal, so the details screen is titled accordingly.
        assertEquals("个人发票", details.getTitleView().getCenterTextView().getText().toString());
    }

    @Test
    public void theBillAndPacketScreensListAgainAfterRecreation() throws Exception {
        MainActivity main = startLoggedIn(VIP_PHONE, PASSWORD);
        mineTab(main);
        ((AdapterView<?>) main.mineFragment.getView().findViewById(R.id.gridView)).performItemClick(null, 3, 3);
        MyBillActivity bill = nextRecreated(main);
        ListView notApplied = list(tab(bill, 0)), applied = list(tab(bill, 1));
        waitFor(() -> itemCount(notApplied) + itemCount(applied) == 1); // the seed's demand, on the tab its invoice puts it
        for (int item : new int[]{R.id.item3, R.id.item4}) { // red packets, then coupons
            mineTab(main);
            main.mineFragment.getView().findViewById(item).performClick();
            // Each pass reopens the mine tab first, so main is the activity that starts the packet
            // screen.
            FragmentActivity packets = nextRecreated(main);
            // Both tabs of the recreated screen must finish loading, not just the visible one.
            waitFor(() -> loaded(tab(packets, 0).getView()) && loaded(tab(packets, 1).getView()));
        }
    }

    @Test
    public void aCompanyTitleIsSavedAsSuchAfterTheTitleScreenIsRecreated() throws Exception {
        MainActivity main = loginWithNewQqUser();
        MyBillActivity bill = openMineGrid(main, 3);
        bill.getTitleView().getRightTextView().performClick();
        // The recreated title screen must still save tab 1 as a company title. The reopened screen
        // showing the name in the company field checks this.
        saveTitle(nextRecreated(bill), 1, R.id.edit1_lay1, "示例科技有限公司", "添加发票成功!");
        bill.getTitleView().getRightTextView().performClick();
        BillInfoActivity again = next(bill);
        waitFor(() -> "示例科技有限公司".equals(text(tab(again, 1), R.id.edit1_lay1)));
    }

    // ---- red packets

    @Test
    public void aServicesRedPacketIsGrabbedUsedAtCheckoutAndThenListedAsSpent() throws Exception {
        MainActivity main = loginWithNewQqUser();
        EmployerServiceInfoActivity service = openLikedService(main, 1); // 50 yuan; its shop's packet takes 5 off from 40
        service.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.serinfo_redbag).performClick();
        ServiceInfoRedPacketActivity packets = next(service);
        // Waits for the grab label before clicking, because the list loads after the screen opens.
        waitFor(() -> "领取".equals(packetButton(packets).getText().toString()));
        packetButton(packets).performClick();
        waitFor(() -> "使用".equals(packetButton(packets).getText().toString()));
        assertEquals("领取红包成功", ShadowToast.getTextOfLatestToast());
        // Tab 0 of RedPacketActivity lists the usable packets, so the grabbed packet counts there.
        assertEquals(1, redPackets(main, RedPacketActivity.class, 0));

        // on the 20 yuan service of the same shop the packet takes nothing off, so it stays unspent
        assertEquals("提交订单（合计：¥20)", buyWithPacket(openLikedService(main, 2)));
        assertEquals(1, redPackets(main, RedPacketActivity.class, 0));
        // 50 yuan less the packet's 5 gives the 45 shown. The order then moves the packet from the
        // usable tab to the spent tab.
        assertEquals("提交订单（合计：¥45)", buyWithPacket(service));
        assertEquals(0, redPackets(main, RedPacketActivity.class, 0));
        assertEquals(1, redPackets(main, RedPacketActivity.class, 1));
        assertEquals(0, redPackets(main, DiscountActivity.class, 1)); // coupons are the other packet types
    }

    // ---- VIP

    @Test
    public void aVipRenewsFromTheVipScreenOnToThePayScreen() throws Exception {
        MainActivity main = startLoggedIn(VIP_PHONE, PASSWORD);
        // Grid position 9 opens VipActivity.
        VipActivity vip = openMineGrid(main, 9);
        Button buy = vip.findViewById(R.id.buy);
        // The button label carries the expiry date, so it only matches once the user's VIP data
        // has loaded.
        waitFor(() -> buy.getText().toString().equals("续费会员(2030.01.01到期)"));
        buy.performClick();
        // Peeks instead of consuming, so that next(vip) can still open the same intent afterwards.
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent pay = shadowOf(vip).peekNextStartedActivity();
        assertEquals("vip", pay.getStringExtra("openType"));
        EmployerPayActivity cashier = next(vip);
        String page = shadowOf((WebView) cashier.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.activity_webview)).getLastLoadedUrl();
        // The cashier page must start with the API base URL's pay_mid_page query and end with the
        // given id and openType parameters. The URL goes into the assertion message so a failure
        // shows it.
        assertTrue(page, page.startsWith(CompanyNetworkManager.BASE_URL + "pay_mid_page?") && page.endsWith("&id=901&openType=vip"));
    }

    @Test
    public void aUserWithoutAPhoneIsAskedToBindOneBeforeBuyingVip() throws Exception {
        MainActivity main = loginWithNewQqUser();
        VipActivity vip = openMineGrid(main, 9);
        // Waits until the screen's data has loaded, so the click acts on the user's real state.
        waitFor(() -> loaded(vip.getWindow().getDecorView()));
        vip.findViewById(R.id.buy).performClick();
        assertEquals("暂未绑定手机，请先绑定手机", ShadowToast.getTextOfLatestToast());
        // No started activity means the click stopped at the toast and never reached payment.
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void aStartWithAVipDateRemindsToRenew() throws Exception {
        // A one-element array, because the lambda below may only capture effectively final locals.
        MainActivity[] restarted = new MainActivity[1];
        // Waits for a dialog with a right button, which the restart with a stored token shows.
        Dialog reminder = dialogAfter(com.galnera.mobile.common.ui.R.id.dialog_button_right,
                () -> restarted[0] = restartLoggedIn(VIP_PHONE, PASSWORD));
        assertEquals("您的会员将于2030.01.01到期,是否续费?", ((TextView) reminder.findViewById(com.galnera.mobile.common.ui.R.id.dialog_center_textview)).getText().toString());
        reminder.findViewById(com.galnera.mobile.common.ui.R.id.dialog_button_right).performClick();
        // The reminder's right button starts VipActivity from the restarted main screen.
        assertTrue(next(restarted[0]) instanceof VipActivity);
    }

    // ---- helpers

    /** Opens the screen that `from` last asked for and recreates it at once, as a rotation would; returns the new one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T nextRecreated(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a later next(from) will not
        // see the same intent again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The unchecked cast trusts the caller's T to match the class named in the intent's
        // component.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume. recreate() then destroys and rebuilds the
        // activity, and the rebuilt instance is the one returned.
        return opened(Robolectric.buildActivity(type, intent).setup().recreate().get());
    }

    /** Opens a service from the home tab's "guess you like" list. */
    static EmployerServiceInfoActivity openLikedService(MainActivity main, int talentServerId) throws Exception {
        // Navigation child 0 is the home tab, whose "guess you like" list is home_like_lv.
        main.getNavigationCustomLayout().getChildAt(0).performClick();
        ListView liked = main.homeFragment.getView().findViewById(R.id.home_like_lv);
        waitFor(() -> liked.getAdapter() != null && liked.getAdapter().getCount() > 0);
        // Clicks each entry whose TalentServer id matches. The method then opens the screen that
        // click asked for.
        for (int i = 0; i < liked.getAdapter().getCount(); i++)
            if (((TalentServer) liked.getAdapter().getItem(i)).getTalentServerId() == talentServerId) clickItem(liked, i);
        return next(main);
    }

    /** The button of the first packet on a service's red packet screen once it has loaded. */
    static TextView packetButton(ServiceInfoRedPacketActivity packets) {
        ListView list = packets.getBase_listview();
        // Returns a blank TextView while the list is empty, so polling callers compare against
        // empty text instead of failing on a missing adapter. getView with a null convertView asks
        // the adapter for a new row each call.
        return list.getAdapter() == null || list.getAdapter().getCount() == 0 ? new TextView(app())
                : list.getAdapter().getView(0, null, list).findViewById(R.id.use);
    }

    /** Opens my red packets (or coupons) from the mine tab and counts the records on the usable (0) or spent (1) tab. */
    static int redPackets(MainActivity main, Class<? extends Activity> screen, int tab) throws Exception {
        mineTab(main);
        // item3 opens red packets. Any other screen class goes through item4, the coupons entry.
        main.mineFragment.getView().findViewById(screen == RedPacketActivity.class ? R.id.item3 : R.id.item4).performClick();
        FragmentActivity packets = next(main);
        ListView list = tab(packets, tab).getView().findViewById(com.galnera.mobile.common.R.id.base_listview);
        waitFor(() -> loaded(tab(packets, tab).getView()));
        // Reads the count only after loaded(), once the adapter is in place.
        return list.getAdapter().getCount();
    }

    /** Buys the service at the free tier with the first packet its checkout offers; returns the total the checkout showed. */
    static String buyWithPacket(EmployerServiceInfoActivity service) throws Exception {
        // Pressing submit shows the tier dialog. Its confirm button picks the free tier.
        Dialog tiers = dialogAfter(R.id.dialog_employer_button_confirm,
                () -> service.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.service_submit_bt).performClick());
        tiers.findViewById(R.id.dialog_employer_button_confirm).performClick(); // the free tier
        EmployerOrderConfirmActivity confirm = next(service);
        confirm.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.order_confirm_redbag_tv2).performClick();
        // Keeps the for-result intent before next() consumes it, because receiveResult below must
        // match it.
        Intent pick = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        ServiceInfoRedPacketActivity choose = next(confirm);
        waitFor(() -> "使用".equals(packetButton(choose).getText().toString()));
        packetButton(choose).performClick();
        // Choosing a packet finishes the chooser with a result.
        assertTrue(choose.isFinishing());
        // Robolectric does not pass results between separately built activities, so the chooser's
        // result code and intent are delivered to confirm by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The total is read after the packet result is applied and before submitting.
        String total = confirm.getOrder_info_submit().getText().toString();
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_name_et, "张三");
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_phone_et, "13900000009");
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_info_demand_et, "做一个Logo");
        confirm.getOrder_info_submit().performClick();
        // A submitted order closes the confirm screen, so finishing marks success.
        waitFor(confirm::isFinishing);
        return total;
    }

    /** A BaseNetView screen has loaded once its progress bar is gone (then it shows the data or the no-data view). */
    static boolean loaded(View root) {
        // Looks up the progress bar inside base_net_view and treats GONE as finished, whether data
        // or the no-data view follows.
        return root.findViewById(com.galnera.mobile.common.R.id.base_net_view).findViewById(com.galnera.mobile.common.R.id.progress_bar).getVisibility() == View.GONE;
    }

    /** Logs in, closes the app and starts it again: a start with a stored token checks the user and the app version. */
    static MainActivity restartLoggedIn(String phone, String password) throws Exception {
        // The first instance is created only to log in through the login screen it opens.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Activity login = next(first.get());
        type(login, com.galnera.mobile.woke.wokeCommon.R.id.name_login, phone);
        type(login, com.galnera.mobile.woke.wokeCommon.R.id.password_login, password);
        click(login, com.galnera.mobile.woke.wokeCommon.R.id.login_btn_login);
        // A stored token marks the login as done.
        waitFor(() -> BasicsParams.getInstance(app()).isTokenExist());
        // Destroys the first instance before launch() starts a new one, which then starts with the
        // stored token.
        first.pause().stop().destroy();
        return launch();
    }

    /** Logs in on the login screen with QQ as a user the server has not seen: a new employer with no data. */
    static MainActivity loginWithNewQqUser() throws Exception {
        MainActivity main = launch();
        Activity login = next(main);
        // System.nanoTime makes the QQ user id differ on each call, so every login is a user the
        // server has not seen.
        System.setProperty("stub.sharesdk.QQ.userId", "mine-" + System.nanoTime());
        try {
            click(login, com.galnera.mobile.woke.wokeCommon.R.id.qqLogin);
            waitFor(() -> BasicsParams.getInstance(app()).isTokenExist());
        } finally {
            // Cleared in finally, so a failed login cannot leak the id into later tests.
            System.clearProperty("stub.sharesdk.QQ.userId");
        }
        return main;
    }

    static void mineTab(MainActivity main) {
        // Navigation child 3 is the mine tab. The wait covers its fragment becoming visible with a
        // view.
        main.getNavigationCustomLayout().getChildAt(3).performClick();
        waitFor(() -> main.mineFragment.isVisible() && main.mineFragment.getView() != null);
    }

    /** Taps an entry of the mine tab's grid and opens the screen it asks for. */
    static <T extends Activity> T openMineGrid(MainActivity main, int position) throws Exception {
        mineTab(main);
        AdapterView<?> grid = main.mineFragment.getView().findViewById(R.id.gridView);
        // Clicks the grid with a null view, using the position as both position and id.
        grid.performItemClick(null, position, position);
        return next(main);
    }

    static Fragment tab(FragmentActivity screen, int index) {
        // Waits until the support FragmentManager lists index+1 fragments and the requested one
        // has a view. Tabs are indexed in that list's order.
        waitFor(() -> pages(screen).size() > index && pages(screen).get(index).getView() != null);
        return pages(screen).get(index);
    }

    static List<Fragment> pages(FragmentActivity screen) {
        return screen.getSupportFragmentManager().getFragments();
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static void click(Fragment fragment, int id) {
        // performClick returns true only when a click listener ran, so the assertion fails on a
        // view with no handler.
        assertTrue(fragment.getView().findViewById(id).performClick());
    }

    /** A new user's personal invoice title 张三, saved, on the title screen opened again and unlocked for editing. */
    static BillInfoActivity savedTitleUnlocked() throws Exception {
        MainActivity main = loginWithNewQqUser();
        MyBillActivity bill = openMineGrid(main, 3);
        bill.getTitleView().getRightTextView().performClick();
        saveTitle(next(bill), 0, R.id.edit1_lay2, "张三", "添加发票成功!");
        bill.getTitleView().getRightTextView().performClick();
        BillInfoActivity edit = next(bill);
        waitFor(() -> "张三".equals(text(tab(edit, 0), R.id.edit1_lay2)));
        click(tab(edit, 0), R.id.btn);
        return edit;
    }

    /** The title a title tab has from the server's list (null until the list brings one): what its button then updates. */
    static Object savedInvoice(Fragment page) {
        try {
            // Reads the private field myinvoice by reflection. If that field is renamed, this
            // throws IllegalStateException.
            Field invoice = page.getClass().getDeclaredField("myinvoice");
            invoice.setAccessible(true);
            return invoice.get(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fills one field of an invoice title tab once its data has loaded, presses its button and waits for the toast. */
    static void saveTitle(BillInfoActivity info, int tab, int field, String value, String toast) {
        Fragment page = tab(info, tab);
        // Saving before the tab's load finishes could be overwritten by the loaded data, so the
        // method waits for base_net_view to go first.
        waitFor(() -> page.getView().findViewById(R.id.base_net_view).getVisibility() == View.GONE);
        ((EditText) page.getView().findViewById(field)).setText(value);
        // Resetting toasts first stops an earlier identical toast from satisfying the wait.
        ShadowToast.reset();
        click(page, R.id.btn);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static ListView list(Fragment fragment) {
        return fragment.getView().findViewById(com.galnera.mobile.common.R.id.paging_base_list);
    }

    static int itemCount(ListView list) {
        // Subtracts headers and footers so the count covers data rows only. A list without an
        // adapter counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static void clickItem(ListView list, int index) {
        // index counts data rows, so it is shifted past the header views to get the adapter
        // position.
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /**
     * Lets actions throw checked exceptions, which Runnable cannot.
     */
    interface Step {
        void run() throws Exception;
    }

    /** Does something and waits for the dialog it shows (one with the given view, not a loading one). */
    static Dialog dialogAfter(int viewId, Step action) throws Exception {
        // Compared by identity, so only a dialog opened after this point qualifies.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // Requiring the view id and isShowing skips loading dialogs and dialogs that were already
        // dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }
}
