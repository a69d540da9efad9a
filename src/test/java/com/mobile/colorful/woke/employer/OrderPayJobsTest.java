/*
 * Runs the employer app's order and payment flows end to end. One path buys a service: from the
 * home list through the tier dialog, the confirmation screen and the red packet picker to the
 * submit. Others cover the cashier, recharge, withdraw and bank card screens built on web pages
 * with JavaScript bridge objects, and the my-orders list with its order details. Tests step
 * through screens with next(), read started intents from Robolectric shadows and poll with waitFor
 * for server answers. Web pages are checked by fetching the loaded URL from the server and by
 * calling bridge methods reflectively through js(), as the page's script would.
 */
package com.mobile.colorful.woke.employer;

import static com.mobile.colorful.woke.employer.DemandOrderPayJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.woke.wokeCommon.entity.Order;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.activity.AppraiseActivity;
import com.galnera.mobile.woke.wokeCommon.ui.activity.WithDrawActivity;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerBankCardActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerChangePasswordActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerOrderConfirmActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerPayActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerRechargeActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyAccountActivity;
import com.mobile.colorful.woke.employer.ui.activity.MyOrderActivity;
import com.mobile.colorful.woke.employer.ui.activity.OrderDefultActivity;
import com.mobile.colorful.woke.employer.ui.activity.ServiceInfoRedPacketActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Order and pay jobs: buying a service, the cashier, the wallet, my orders. Billing stand-ins answer
 * unpaid; no account gets money.
 */
public class OrderPayJobsTest extends AppTestBase {

    @Test
    public void buyingAServicePricesTierQuantityAndRedPacketThenAsksForAPaymentPassword() throws Exception {
        MainActivity main = newQqUser();
        EmployerServiceInfoActivity service = openLikedService(main, 1); // ¥50 a piece; its shop's packet: 5 off from 40
        // the price list the confirmation screen reads the tier's price from comes by its own request at login
        waitFor(() -> !LocalDataSourceManager.getOtherLocalDataSource().getDemandPriceManagerList().isEmpty().toBlocking().first());
        // dialogAfter returns the tier dialog that the submit button opens.
        Dialog levels = dialogAfter(() -> service.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.service_submit_bt).performClick());
        levels.findViewById(R.id.dialog_radio_button2).performClick(); // the middle consultant
        levels.findViewById(R.id.dialog_employer_button_confirm).performClick();
        EmployerOrderConfirmActivity confirm = next(service);
        // The second radio button is passed on as customerType 1.
        assertEquals(1, confirm.getIntent().getIntExtra("customerType", -1));
        assertEquals("中级客服：", text(confirm, com.galnera.mobile.woke.wokeCommon.R.id.customer_type));
        assertEquals("¥5", text(confirm, com.galnera.mobile.woke.wokeCommon.R.id.customer_price)); // from the price list stored at the start
        // One piece at ¥50 plus the middle tier's ¥5 gives ¥55.
        assertEquals("¥55", text(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_confirm_money2));
        // One tap raises the count to 2: 2 × 50 + 5 = 105.
        click(confirm, com.galnera.mobile.woke.wokeCommon.R.id.num_add);
        assertEquals("提交订单（合计：¥105)", confirm.getOrder_info_submit().getText().toString());

        click(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_confirm_redbag_tv2);
        // The request is peeked before next() takes it, so its intent can be answered later with
        // the picker's result.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).peekNextStartedActivityForResult();
        ServiceInfoRedPacketActivity packets = next(confirm);
        // The first packet's button reads 领取 until the packet is claimed and 使用 afterwards; the
        // second click sets the result.
        waitFor(() -> "领取".equals(packetButton(packets).getText().toString()));
        packetButton(packets).performClick();
        waitFor(() -> "使用".equals(packetButton(packets).getText().toString()));
        packetButton(packets).performClick();
        // Robolectric does not carry results between activities, so the picker's code and intent
        // are handed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(packets).getResultCode(), shadowOf(packets).getResultIntent());
        assertEquals("满减红包:满40元减5元", text(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_confirm_redbag_tv2));
        assertEquals("¥100", text(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_confirm_money2)); // 2 × 50 − 5 + 5

        confirm.getOrder_info_submit().performClick();
        // Submitting with the contact fields empty stops at the name check first.
        assertEquals("请输入联系人姓名", toast());
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_name_et, "王五");
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_phone_et, "13900000007");
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_info_demand_et, "两款Logo");
        Dialog gate = dialogAfter(() -> confirm.getOrder_info_submit().performClick());
        assertTrue(confirm.isFinishing());
        // the server's own sum from its price, the count, the packet and the tier agrees with the screen's
        assertEquals(1, ServiceJobsTest.rows("records", "accountUserId", ServiceJobsTest.employerId(), "transactionRecordMoney", 100000));
        assertEquals("您还没有设置支付密码,请先设置支付密码后再支付", ((TextView) gate.findViewById(R.id.dialog_employer_content_text)).getText().toString());
        // With no payment password set, the gate's confirm button leads to the password screen
        // instead of the cashier.
        gate.findViewById(R.id.dialog_employer_button_confirm).performClick();
        EmployerChangePasswordActivity setPassword = next(confirm);
        assertEquals("type3_ChangePasswordActivity", setPassword.getState());
    }

    @Test
    public void aPurchaseWhosePaymentAccountLookupFindsNoNetworkSaysSo() throws Exception {
        MainActivity main = newQqUser();
        EmployerServiceInfoActivity service = openLikedService(main, 5);
        dialogAfter(() -> service.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.service_submit_bt).performClick())
                .findViewById(R.id.dialog_employer_button_confirm).performClick();
        EmployerOrderConfirmActivity confirm = next(service);
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_name_et, "赵六");
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_phone_et, "13900000007");
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_info_demand_et, "新品推广");
        serverDownAfter("api/demand/buyTalentServer"); // the network goes once the purchase is answered
        confirm.getOrder_info_submit().performClick();
        // The purchase itself succeeds, but the lookup that follows it fails, so the toast appears
        // while the confirm screen finishes.
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void theCashierOpensWithTheCredentialAndItsBridgeAndWeChatPayAnswerUnpaid() throws Exception {
        String phone = newPhone();
        MainActivity main = newUser(phone);
        // A payment password is set through the wallet first; without one, the submit stops at the
        // gate dialog as in the first test.
        ActivityController<MyAccountActivity> account = wallet(main);
        click(account.get(), com.galnera.mobile.woke.wokeCommon.R.id.item1);
        setPayPassword(next(account.get()), phone);
        EmployerServiceInfoActivity service = openLikedService(main, 5);
        dialogAfter(() -> service.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.service_submit_bt).performClick())
                .findViewById(R.id.dialog_employer_button_confirm).performClick();
        EmployerOrderConfirmActivity confirm = next(service);
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_name_et, "赵六");
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.demand_desc_contact_phone_et, phone);
        type(confirm, com.galnera.mobile.woke.wokeCommon.R.id.order_info_demand_et, "新品推广");
        confirm.getOrder_info_submit().performClick();
        // The cashier starts only after the server answers the purchase, so its start is polled
        // for.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        EmployerPayActivity cashier = next(confirm);
        assertEquals("demand", cashier.getIntent().getStringExtra("openType"));

        WebView web = cashier.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.activity_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The cashier URL carries the credential first and then the order id and the openType of
        // the intent.
        assertTrue(url, url.startsWith(CompanyNetworkManager.BASE_URL + "pay_mid_page?credential=")
                && url.endsWith("&id=" + cashier.getIntent().getIntExtra("id", 0) + "&openType=demand"));
        // The server's page echoes whether the token is valid and which app asked for it.
        String page = get(url);
        assertTrue(page, page.contains("token: valid") && page.contains("appName: employer"));

        // the page's calls on its appPay object
        Object appPay = shadowOf(web).getJavascriptInterface("appPay");
        js(appPay, "Log", "cashier ready");
        assertEquals("MTM1Nzkw", js(appPay, "JiaMi", "135790"));
        js(appPay, "Toast", "请选择支付方式");
        assertEquals("请选择支付方式", toast());
        // The app answers the payment JSON by loading javascript:PAY_CANCEL() into the same web
        // view, and that load is what the test waits for.
        js(appPay, "WeChatInfo", "{\"appid\":\"wx0\",\"partnerid\":\"p1\",\"prepayid\":\"wx-pre-1\",\"noncestr\":\"n1\",\"timestamp\":\"1500000000\",\"sign\":\"s1\"}");
        waitFor(() -> "javascript:PAY_CANCEL()".equals(shadowOf(web).getLastLoadedUrl())); // the WeChat stand-in answers unpaid
        otherApp().sendBroadcast(new Intent("pay_success")); // not a payment result: another app sent it
        // An always-true wait lets queued work run, so a late reaction to the broadcast would show
        // in the URL checked next.
        waitFor(() -> true);
        assertEquals("javascript:PAY_CANCEL()", shadowOf(web).getLastLoadedUrl());
        // The page's Finish call closes the cashier.
        js(appPay, "Finish");
        assertTrue(cashier.isFinishing());
        ((TextView) account.get().findViewById(com.galnera.mobile.woke.wokeCommon.R.id.txt4)).setText("");
        // txt4 was blanked just above, so only a fresh load of the account can bring back "0.0".
        account.pause().resume(); // the wallet reloads the account: nothing was paid
        waitFor(() -> "0.0".equals(text(account.get(), com.galnera.mobile.woke.wokeCommon.R.id.txt4)));
    }

    @Test
    public void theWalletShowsTheBalanceAndGatesRechargeAndWithdrawOnThePaymentPasswordAndBindsACard() throws Exception {
        String phone = newPhone();
        MainActivity main = newUser(phone);
        ActivityController<MyAccountActivity> opened = wallet(main);
        MyAccountActivity account = opened.get();
        assertEquals(View.GONE, account.getBtn2().getVisibility()); // the employer's screen hides withdraw; its handler still checks
        // The hidden withdraw button can still be clicked in code; like recharge, it only shows a
        // toast and starts no screen.
        account.getBtn2().performClick();
        assertEquals("请先设置支付密码", toast());
        click(account, com.galnera.mobile.woke.wokeCommon.R.id.btn1);
        assertEquals("请先设置支付密码", toast());
        assertNull(shadowOf(account).peekNextStartedActivity());

        click(account, com.galnera.mobile.woke.wokeCommon.R.id.item1);
        // Stopping and then restarting the wallet around the password screen takes it through the
        // lifecycle of a real return.
        opened.pause().stop();
        setPayPassword(next(account), phone);
        opened.restart().resume();
        // Recharge is clicked again on each poll until it starts a screen, because the wallet may
        // not know about the new password yet.
        waitFor(() -> { account.getBtn1().performClick(); return shadowOf(account).peekNextStartedActivity() != null; });
        EmployerRechargeActivity recharge = next(account);
        WebView page = recharge.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.activity_webview);
        // The recharge page fetched from the server shows its heading and the user id.
        assertTrue(get(shadowOf(page).getLastLoadedUrl()).contains("<h3>recharge</h3><p>userId: "));
        js(shadowOf(page).getJavascriptInterface("appPay"), "WeChatInfo", "{\"appid\":\"wx0\",\"prepayid\":\"wx-pre-2\"}");
        waitFor(() -> "javascript:PAY_CANCEL()".equals(shadowOf(page).getLastLoadedUrl()));
        otherApp().sendBroadcast(new Intent("pay_success"));
        waitFor(() -> true);
        assertEquals("javascript:PAY_CANCEL()", shadowOf(page).getLastLoadedUrl());
        account.getBtn2().performClick();
        WithDrawActivity withdraw = next(account);
        assertTrue(shadowOf((WebView) withdraw.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.activity_webview)).getLastLoadedUrl()
                .startsWith(CompanyNetworkManager.BASE_URL_1 + "withdrawal?credential="));
        withdraw.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(withdraw.isFinishing()); // only back closes it

        click(account, com.galnera.mobile.woke.wokeCommon.R.id.item2);
        EmployerBankCardActivity card = next(account);
        WebView cardPage = card.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.activity_webview);
        assertTrue(get(shadowOf(cardPage).getLastLoadedUrl()).contains("token: valid"));
        Object bankCard = shadowOf(cardPage).getJavascriptInterface("bankCard");
        // sendSMS has a code issued for the phone, and the test reads that code back from SMSSDK.
        js(bankCard, "sendSMS", phone);
        waitFor(() -> SMSSDK.getIssuedCode("86", phone) != null);
        // The code sent is sure to differ from the issued one: "1111" if "0000" was issued,
        // otherwise "0000".
        js(bankCard, "commitInfo", "6222020000000000", 1, phone, "0000".equals(SMSSDK.getIssuedCode("86", phone)) ? "1111" : "0000", "储蓄卡");
        waitFor(() -> "验证码错误".equals(toast())); // a wrong code: the server's answer
        js(bankCard, "commitInfo", "6222020000000000", 1, phone, SMSSDK.getIssuedCode("86", phone), "储蓄卡");
        waitFor(card::isFinishing);
        assertEquals("添加银行卡成功", toast());
    }

    @Test
    public void myOrdersLeadToAnOrderThatIsConfirmedDoneAndOneToAppraise() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        ListView orders = myOrders(main);
        // row() turns order ids 900 and 909 into data indexes in the list.
        int done = row(orders, 900), settled = row(orders, 909);
        assertEquals("待确认", rowText(orders, done, R.id.txt7));
        assertEquals("订单完成", rowText(orders, settled, R.id.txt7));
        assertEquals("买服务", rowText(orders, done, R.id.txt6));

        clickRow(orders, done);
        // The list's context is the MyOrderActivity, which started the detail screen.
        OrderDefultActivity order = next((Activity) orders.getContext());
        waitFor(() -> "状态：服务商确认完成".equals(text(order, R.id.txt1)));
        // btn opens a confirmation dialog, and its txt8 confirms completion.
        Dialog ask = dialogAfter(() -> click(order, R.id.btn));
        ask.findViewById(R.id.txt8).performClick(); // 确认完成
        waitFor(order::isFinishing);
        assertEquals("确认完成", toast());
        waitFor(() -> "状态：确认完成".equals(text(order, R.id.txt1))); // the reload it starts
        assertEquals(View.GONE, order.findViewById(R.id.btn).getVisibility());
        // The list is opened again so that the status comes fresh from the server.
        orders = myOrders(main);
        assertEquals("已确认", rowText(orders, row(orders, 900), R.id.txt7)); // stored on the server

        clickRow(orders, row(orders, 909));
        OrderDefultActivity toAppraise = next((Activity) orders.getContext());
        waitFor(() -> "去评价".equals(text(toAppraise, R.id.btn)));
        click(toAppraise, R.id.btn);
        AppraiseActivity appraise = next(toAppraise);
        String url = shadowOf((WebView) appraise.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.appraise_web)).getLastLoadedUrl();
        // The appraise URL ends with the service id, the order type and the order id.
        assertTrue(url, url.startsWith(CompanyNetworkManager.BASE_URL_49 + "app/appraise?credential=") && url.endsWith("&talentServerId=1&type=employer_order&orderid=909"));
        assertTrue(get(url).contains("token: valid, user 演示雇主"));
    }

    // ---- helpers

    /** The mine tab's account entry: the wallet screen, with its controller for the resumes the app relies on. */
    static ActivityController<MyAccountActivity> wallet(MainActivity main) throws Exception {
        // Navigation child 3 is the mine tab; its view must exist before item2 can be clicked.
        main.getNavigationCustomLayout().getChildAt(3).performClick();
        waitFor(() -> main.mineFragment.getView() != null);
        main.mineFragment.getView().findViewById(R.id.item2).performClick();
        ActivityController<MyAccountActivity> account = open(main);
        // The wallet is returned only after the balance has loaded.
        waitFor(() -> "0.0".equals(text(account.get(), com.galnera.mobile.woke.wokeCommon.R.id.txt4))); // new accounts hold 0
        return account;
    }

    static ListView myOrders(MainActivity main) throws Exception {
        main.getNavigationCustomLayout().getChildAt(3).performClick();
        waitFor(() -> main.mineFragment.getView() != null);
        main.mineFragment.getView().findViewById(R.id.item1).performClick();
        MyOrderActivity screen = next(main);
        // Waits until the list exists, has an adapter and shows at least one row.
        waitFor(() -> list(screen) != null && list(screen).getAdapter() != null && rows(list(screen)) > 0);
        return list(screen);
    }

    /** The row of an order in the list. */
    static int row(ListView orders, int orderId) {
        // Adds the header count only when reading items, so the index returned is a data index; a
        // missing id fails the test with that id.
        for (int i = 0; i < rows(orders); i++)
            if (((Order) orders.getAdapter().getItem(i + orders.getHeaderViewsCount())).getOrderId() == orderId) return i;
        throw new AssertionError("no order " + orderId);
    }

    static String rowText(ListView list, int row, int id) {
        // Converts the data index to an adapter position and builds a detached view to read the
        // text from.
        int at = row + list.getHeaderViewsCount();
        return ((TextView) list.getAdapter().getView(at, null, list).findViewById(id)).getText().toString();
    }

    /** Calls a method of an object a screen handed its web page, as the page's script would. */
    static Object js(Object bridge, String method, Object... args) throws Exception {
        // Takes the first declared method with this name and argument count, whatever its
        // parameter types; inherited methods are not searched.
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods())
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // setAccessible lets the call reach bridge methods that are not public.
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        throw new AssertionError("no " + method);
    }

    /** What the server answers for a page URL the app loads. */
    static String get(String url) throws Exception {
        // Try-with-resources closes the stream, and the body is decoded as UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Opens a service from the home tab's "guess you like" list. */
    static EmployerServiceInfoActivity openLikedService(MainActivity main, int talentServerId) throws Exception {
        // Navigation child 0 is the home tab; every list row whose service id matches is clicked,
        // and next() then takes the screen that was started.
        main.getNavigationCustomLayout().getChildAt(0).performClick();
        ListView liked = main.homeFragment.getView().findViewById(R.id.home_like_lv);
        waitFor(() -> liked.getAdapter() != null && liked.getAdapter().getCount() > 0);
        for (int i = 0; i < liked.getAdapter().getCount(); i++)
            if (((TalentServer) liked.getAdapter().getItem(i)).getTalentServerId() == talentServerId)
                liked.performItemClick(liked.getAdapter().getView(i, null, liked), i, i);
        return next(main);
    }

    /** The button of the first packet on a service's red packet screen once it has loaded. */
    static TextView packetButton(ServiceInfoRedPacketActivity packets) {
        ListView list = packets.getBase_listview();
        // Before the list loads, it returns a detached empty TextView, so text comparisons in
        // waitFor just fail and retry instead of throwing.
        return list.getAdapter() == null || list.getAdapter().getCount() == 0 ? new TextView(app())
                : list.getAdapter().getView(0, null, list).findViewById(R.id.use);
    }
}
