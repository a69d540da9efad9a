/*
 * Opens screens, fragments and views of the app and its shared library that no other screen of the
 * app starts, each from an explicit intent or a plain host activity. One test also checks that
 * every concrete Activity class in the build is declared in the manifest. The helpers build a
 * screen after confirming the manifest resolves it, sign in a fresh QQ account, unwrap paging
 * lists and host a fragment in a bare AppCompatActivity. System properties read by the sign-in and
 * SMS paths steer their outcomes, and the tests clear them after use.
 */
package com.mobile.colorful.woke.employer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.CompanyNetworkManager;
import com.galnera.mobile.common.ui.widget.NetWebCommon.ChromeWebViewActivity;
import com.galnera.mobile.common.ui.widget.baseitem.BaseItemLayout;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.galnera.mobile.woke.wokeCommon.entity.PhoneMarket;
import com.galnera.mobile.woke.wokeCommon.entity.WokeMessage;
import com.galnera.mobile.woke.wokeCommon.ui.activity.SelectCategoryActivity;
import com.galnera.mobile.woke.wokeCommon.ui.activity.TestShareSdkActivity;
import com.galnera.mobile.woke.wokeCommon.ui.activity.TransactionDetailsActivity;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.ChatFragment;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.MarketDialogFragment;
import com.galnera.mobile.woke.wokeCommon.ui.fragment.MessageFragment;
import com.mobile.colorful.woke.employer.entity.CertificationInfo;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.RedPacket.BillInfo;
import com.mobile.colorful.woke.employer.ui.activity.*;
import com.mobile.colorful.woke.employer.ui.dialog.DialogModel;
import com.mobile.colorful.woke.employer.ui.fragment.DiscountFragment;
import com.mobile.colorful.woke.employer.ui.fragment.MyBillFragment;
import com.mobile.colorful.woke.employer.ui.view.HomeConsultantView;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens, fragments and views that no other class of the app opens (inventory §2). */
public class UnreachedScreensTest extends AppTestBase {

    /** Opens a screen from an explicit intent after checking that the manifest declares it. */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        // Extras come in name, value pairs of strings, so an odd count throws on the last name.
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // resolveActivity returns null for a class the manifest does not declare, which fails with
        // the class's simple name before Robolectric tries to build it.
        assertNotNull(type.getSimpleName() + " is not declared", app().getPackageManager().resolveActivity(intent, 0));
        // setup takes the screen through create, start and resume, so its views are laid out when
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String title(Activity screen) {
        // Only screens built on the library's BaseActivity have the title view, so any other
        // screen fails here with a ClassCastException.
        return ((com.galnera.mobile.common.ui.widget.activity.BaseActivity) screen).getTitleView().getCenterTextView().getText().toString();
    }

    /** A fresh account through the login screen's QQ button (the stand-in signs in the id it is given). */
    static MainActivity startAsNewUser() throws Exception {
        // nanoTime makes the QQ user id differ on every call, so each call signs in a new account.
        System.setProperty("stub.sharesdk.QQ.userId", "screens-" + System.nanoTime());
        try {
            MainActivity main = launch();
            click(next(main), com.galnera.mobile.woke.wokeCommon.R.id.qqLogin);
            // Sign-in ends asynchronously; the stored token is the sign that it finished.
            waitFor(() -> BasicsParams.getInstance(app()).isTokenExist());
            return main;
        } finally {
            // Cleared in finally so a failed launch does not leave the id set for later tests.
            System.clearProperty("stub.sharesdk.QQ.userId");
        }
    }

    @Test
    public void everyActivityInTheBuildIsDeclared() throws Exception {
        Set<String> declared = new HashSet<>();
        // Collects the class names of every activity the app's manifest declares.
        for (ActivityInfo a : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities)
            declared.add(a.name);
        String main = MainActivity.class.getName().replace('.', '/') + ".class"; // the build's classes folder holds it
        // Turns the URL of MainActivity's class file into a path and strips its relative part,
        // leaving the classes root. For example ".../classes/com/mobile/.../MainActivity.class"
        // becomes ".../classes/".
        Path classes = Paths.get(Paths.get(getClass().getClassLoader().getResource(main).toURI()).toString().replace(main, ""));
        List<String> missing = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            // Files.walk yields a Stream, and the cast of its iterator method reference to
            // Iterable lets the for-each loop walk it. Paths under the android folder are skipped.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class") && !classes.relativize(f).startsWith("android"))::iterator) {
                // A relative path such as com/x/A$B.class becomes com.x.A$B, the binary name
                // Class.forName accepts.
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                // Passing false loads the class without running its static initializers, so
                // scanning cannot trigger app code.
                Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                // Abstract activities cannot be launched, so only concrete Activity subclasses
                // missing from the manifest are reported.
                if (Activity.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()) && !declared.contains(name)) missing.add(name);
            }
        }
        assertEquals(Collections.emptyList(), missing);
        // Also fails if the manifest declares an abstract class, which could not be started.
        for (String name : declared) assertFalse(name, Modifier.isAbstract(Class.forName(name).getModifiers()));
    }

    @Test
    public void plainScreensOpenWithTheirLayouts() {
        // The content frame should hold exactly one child: the layout the screen set.
        assertEquals(1, ((ViewGroup) open(BindPhoneActivity.class).findViewById(android.R.id.content)).getChildCount());
        BindThreeActivity three = open(BindThreeActivity.class);
        assertEquals(View.GONE, ((BaseItemLayout) three.findViewById(R.id.item2)).getLeftImage().getVisibility());
        assertEquals("购买VIP", title(open(BuyVIPActivity.class)));
        assertEquals("评价我们", title(open(EvaluateUsActivity.class)));
        assertEquals("接单赚钱", title(open(OrderMoneyActivity.class)));
        ContractActivity contract = open(ContractActivity.class, "htmlStr", "<p>甲方<b>乙方</b></p>");
        assertEquals("订单合同", title(contract));
        // The htmlStr extra is rendered as HTML, so the tags vanish and only the joined text
        // "甲方乙方" remains.
        assertEquals("甲方乙方", text(contract, com.galnera.mobile.woke.wokeCommon.R.id.content).trim());
        ConsultActivity consult = open(ConsultActivity.class);
        // The consult list fills asynchronously, hence polling for its five rows.
        waitFor(() -> consult.getBase_listview().getAdapter().getCount() == 5);

        PhoneApproveActivity approve = open(PhoneApproveActivity.class);
        click(approve, R.id.back_approve); // ButterKnife's binding set the listener
        assertTrue(approve.isFinishing());
    }

    @Test
    public void sharedModuleScreens() {
        // With type "web" the screen starts with two titles and two categories for the first
        // title.
        SelectCategoryActivity select = open(SelectCategoryActivity.class, "type", "web");
        LinearLayout titles = select.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.release_service_ll);
        assertEquals(2, titles.getChildCount());
        ListView categories = select.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.release_lv);
        assertEquals(2, categories.getAdapter().getCount());
        titles.getChildAt(1).performClick();
        // Picking the second title loads its own categories, three rows, so the list is looked up
        // again after the change.
        waitFor(() -> ((ListView) select.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.release_lv)).getAdapter().getCount() == 3);

        TestShareSdkActivity share = open(TestShareSdkActivity.class);
        // The stub.sms.code property fixes the code that counts as sent, so typing the same 4321
        // below passes verification.
        System.setProperty("stub.sms.code", "4321");
        type(share, com.galnera.mobile.woke.wokeCommon.R.id.editphone, "13900001111");
        click(share, com.galnera.mobile.woke.wokeCommon.R.id.sendsmss);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(share, com.galnera.mobile.woke.wokeCommon.R.id.editcode, "4321");
        click(share, com.galnera.mobile.woke.wokeCommon.R.id.verifitycode);
        waitFor(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()));
        // An empty user id for SinaWeibo makes that sign-in report a cancel, which the screen
        // shows as a toast.
        System.setProperty("stub.sharesdk.SinaWeibo.userId", ""); // the user cancels the sign-in
        click(share, com.galnera.mobile.woke.wokeCommon.R.id.xlLogin);
        waitFor(() -> "登录取消".equals(ShadowToast.getTextOfLatestToast()));
        System.clearProperty("stub.sharesdk.SinaWeibo.userId");
        System.clearProperty("stub.sms.code");

        TransactionDetailsActivity details = open(TransactionDetailsActivity.class);
        WebView web = details.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.activity_webview);
        // The transaction details screen loads BASE_URL_1 with the transaction_details path
        // appended.
        assertEquals(CompanyNetworkManager.BASE_URL_1 + "transaction_details", shadowOf(web).getLastLoadedUrl());
    }

    /** The smallest page on the library's abstract browser screen: share reports what it was given. */
    public static class SharePage extends ChromeWebViewActivity {
        String shared;

        @Override
        public void clickShare(String url, String content, String images) {
            // Joins the three arguments with '|' so the test can compare all of them in one
            // string.
            shared = url + "|" + content + "|" + images;
        }
    }

    @Test
    public void browserScreenLoadsItsUrlAndSharesIt() {
        String url = CompanyNetworkManager.BASE_URL_1 + "transaction_details";
        // The Url extra is the page to load, while Title and Image come back through clickShare as
        // its content and images arguments.
        Intent intent = new Intent(app(), SharePage.class).putExtra("Url", url).putExtra("Title", "明细").putExtra("Image", "a.png");
        SharePage page = Robolectric.buildActivity(SharePage.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) page.getWebview()).getLastLoadedUrl());
        page.findViewById(com.galnera.mobile.common.ui.R.id.iv_share).performClick();
        assertEquals(url + "|明细|a.png", page.shared);
        page.findViewById(com.galnera.mobile.common.ui.R.id.iv_clear).performClick();
        // The clear button closes the browser screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void systemMessagesDeleteTheCheckedNotice() throws Exception {
        startAsNewUser();
        SystemMessageActivity notices = open(SystemMessageActivity.class);
        ListView view = findList(notices.getWindow().getDecorView());
        // Needs at least two notices so that one still remains after deleting one.
        waitFor(() -> view.getAdapter() != null && rows(view).getCount() >= 2);
        android.widget.Adapter list = rows(view);
        int before = list.getCount();
        notices.getTitleView().getRightTextView().performClick(); // edit
        // Deleting with nothing checked shows a toast instead of deleting.
        click(notices, R.id.layout_bottom_right_tv); // nothing checked: nothing is sent
        assertEquals("没有要删除的公告", ShadowToast.getTextOfLatestToast());
        View row = list.getView(0, null, view);
        String deleted = ((TextView) row.findViewById(R.id.title)).getText().toString();
        // In edit mode tapping a row's lay2 view checks that row for deletion.
        row.findViewById(R.id.lay2).performClick();
        click(notices, R.id.layout_bottom_right_tv);
        // The list is refreshed from the server after the delete, so its count is polled until it
        // drops by one.
        waitFor(() -> list.getCount() == before - 1);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < list.getCount(); i++)
            assertNotEquals(deleted, ((com.galnera.mobile.woke.wokeCommon.entity.WokeNotice) list.getItem(i)).getTitle());
    }

    @Test
    public void dealMessagesAreShownMarkedReadAndDeleted() throws Exception {
        startAsNewUser();
        // the server sends a message when real-name papers are handed in: the app's own call does that here
        CertificationInfo papers = new CertificationInfo();
        papers.setUserId(Integer.valueOf(BasicsParams.getInstance(app()).getUserId()));
        papers.setRealname("张三");
        papers.setIdCard("110101199001011234");
        papers.setIdCardType("身份证");
        File photo = File.createTempFile("card", ".jpg");
        // Three bytes are enough for the upload; the same file is sent twice.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A one-element array lets the subscribe lambda set the flag, since lambdas cannot assign
        // captured locals. A result of 0 counts as success.
        boolean[] sent = {false};
        RemoteDataSourceManager.getEmployerApiRemoteDataSource().setUploadRealnameAuthentication(papers, Arrays.asList(photo, photo))
                .subscribe(result -> sent[0] = result.getResult() == 0);
        waitFor(() -> sent[0]);

        DealCallActivity messages = open(DealCallActivity.class);
        ListView view = findList(messages.getWindow().getDecorView());
        waitFor(() -> view.getAdapter() != null && rows(view).getCount() == 1);
        View row = rows(view).getView(0, null, view);
        assertEquals("实名认证已提交", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The new message starts unread, shown by the visible unread marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread).getVisibility());
        row.findViewById(R.id.lay2).performClick(); // read by a tap
        // Tapping the row marks it read on the server and in the list item, which is polled
        // through getReadable.
        waitFor(() -> ((WokeMessage) rows(view).getItem(0)).getReadable());
        assertNotEquals("请求异常", ShadowToast.getTextOfLatestToast());
        // The bottom left action marks all messages read and shows a success toast.
        click(messages, R.id.layout_bottom_left_tv); // all read
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));

        messages.getTitleView().getRightTextView().performClick(); // edit
        // After switching to edit mode the row is checked through lay2 and then deleted, leaving
        // the list empty.
        rows(view).getView(0, null, view).findViewById(R.id.lay2).performClick();
        click(messages, R.id.layout_bottom_right_tv);
        waitFor(() -> rows(view).getCount() == 0);
    }

    /** The list's own rows, without the paging list's header and footer. */
    static android.widget.Adapter rows(ListView list) {
        // The paging list wraps its rows in a HeaderViewListAdapter, so any ListView without a
        // header or footer fails this cast.
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static ListView findList(View view) {
        // Depth-first search that returns the first ListView in child order, or null when the tree
        // has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The example host of the fragments and views that no screen of the app shows: a plain
     * AppCompatActivity that adds each one to its content.
     */
    static <F extends Fragment> F host(F fragment) {
        // Each call builds a new bare activity, so every fragment gets its own host.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when the fragment is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void partsNoScreenHostsWorkInAPlainHost() throws Exception {
        startLoggedIn(PHONE, PASSWORD);
        ChatFragment chat = host(new ChatFragment());
        waitFor(() -> chat.getBase_listview().getAdapter().getCount() == 5);

        // The fragment is given the two screens its rows open; row 1 starts the second one,
        // SystemMessageActivity.
        MessageFragment message = host(new MessageFragment(DealCallActivity.class, SystemMessageActivity.class));
        waitFor(() -> message.getBase_listview().getAdapter().getCount() == 2);
        message.getBase_listview().performItemClick(null, 1, 1);
        assertEquals(SystemMessageActivity.class.getName(),
                shadowOf(message.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // With no discounts the fragment shows its no_data view instead of rows.
        DiscountFragment discount = host(new DiscountFragment()); // no rows: the empty view
        waitFor(() -> discount.getView().findViewById(com.galnera.mobile.common.ui.R.id.no_data).getVisibility() == View.VISIBLE);

        BillInfo bill = new BillInfo("发票", "未申请", "¥100", "", "个人", "");
        // TYPE2 treats the bill as already applied for, so tapping it only shows a toast.
        MyBillFragment applied = host(new MyBillFragment(Collections.singletonList(bill), MyBillFragment.TYPE2));
        waitFor(() -> applied.getBase_listview().getAdapter().getCount() == 1);
        applied.getBase_listview().performItemClick(null, 0, 0);
        assertEquals("已申请发票", ShadowToast.getTextOfLatestToast());
        MyBillFragment bills = host(new MyBillFragment(Collections.singletonList(bill), MyBillFragment.TYPE1));
        waitFor(() -> bills.getBase_listview().getAdapter().getCount() == 1);
        // TYPE1 loads the account's invoices after the tap and then shows the DialogModel whose
        // title is checked below.
        bills.getBase_listview().performItemClick(null, 0, 0); // the account's invoices, then the invoice-type dialog
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogModel && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("我的发票", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_employer_title)).getText().toString());

        PhoneMarket market = new PhoneMarket();
        market.setName("应用市场");
        market.setMarketPackage("com.example.market");
        MarketDialogFragment markets = new MarketDialogFragment(Collections.singletonList(market));
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The market dialog needs a FragmentManager to show, so a separate bare host is built for
        // it.
        markets.show(host.getSupportFragmentManager(), "market");
        waitFor(() -> markets.getView() != null);
        ListView marketList = markets.getView().findViewById(com.galnera.mobile.woke.wokeCommon.R.id.marketdialog_listview);
        marketList.performItemClick(null, 0, 0);
        // The intent is started through the application, so it is read from the application's
        // shadow rather than the host's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.market", opened.getPackage());
        assertEquals("market://details?id=" + app().getPackageName(), opened.getDataString());
        waitFor(() -> markets.getDialog() == null || !markets.getDialog().isShowing());

        HomeConsultantView consultant = new HomeConsultantView(host);
        host.setContentView(consultant);
        consultant.getHome_consultant_name().setText("顾问");
        // The icon width is 220 scaled from a 1080-pixel-wide design to this screen through
        // PhoneScreenUtils.
        assertEquals(PhoneScreenUtils.getInstance(host).get1080ScaleWidth(220), consultant.getHome_consultant_icon().getLayoutParams().width);
    }

    @Test
    public void categoryAndBillListsWorkAgainAfterRecreation() {
        Intent intent = new Intent(app(), SelectCategoryActivity.class).putExtra("type", "web");
        ActivityController<SelectCategoryActivity> select = Robolectric.buildActivity(SelectCategoryActivity.class, intent).setup();
        ((LinearLayout) select.get().findViewById(com.galnera.mobile.woke.wokeCommon.R.id.release_service_ll)).getChildAt(1).performClick();
        // Recreation returns the screen to the first title, so the list shows two categories
        // again, not the second title's three.
        select.recreate(); // the first title is shown again
        waitFor(() -> ((ListView) select.get().findViewById(com.galnera.mobile.woke.wokeCommon.R.id.release_lv)).getAdapter().getCount() == 2);

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        BillInfo bill = new BillInfo("发票", "已申请", "¥100", "", "个人", "");
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyBillFragment(Collections.singletonList(bill), MyBillFragment.TYPE2)).commitNow();
        // After recreation the fragment manager holds the restored fragment, and this instance is
        // checked, not the one added before.
        MyBillFragment applied = (MyBillFragment) host.recreate().get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> applied.getBase_listview().getAdapter().getCount() == 1);
        applied.getBase_listview().performItemClick(null, 0, 0);
        assertEquals("已申请发票", ShadowToast.getTextOfLatestToast());
    }
}
