/*
 * Drives the logged-in employer app in Robolectric through the messages tab, the mine tab's grid
 * entries and the version check, all answered by a local server. Each test starts from
 * MainActivity, moves between screens by clicking navigation children and polls with waitFor until
 * asynchronous loads reach the views. The static helpers at the end find tab fragments, list rows
 * and the edit bar, so the tests read only what is on screen. The update test edits the server's
 * shared static seed by reflection and sets the version code back to 1 in a finally block, so
 * later tests see it unchanged.
 */
package com.mobile.colorful.woke.employer;

import static com.mobile.colorful.woke.employer.MineJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.ui.activity.AboutActivity;
import com.google.gson.JsonObject;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.HelpActivity;
import com.mobile.colorful.woke.employer.ui.activity.NoticeDetailsActivity;
import com.mobile.colorful.woke.employer.ui.activity.PersonalInfoActivity;
import com.mobile.colorful.woke.employer.ui.fragment.DealCallFragment;
import com.mobile.colorful.woke.employer.ui.fragment.MessageFragment;
import com.mobile.colorful.woke.employer.ui.fragment.SystemNoticeFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.WokeServer;

/**
 * The messages tab with its unread badge, the mine tab's help, about, rating and feedback, and the app update: from
 * MainActivity after login, against the server stand-in.
 */
public class MineMessagesAndAppTest extends AppTestBase {

    @Test
    public void messagesAndNoticesAreReadByTheirOpenTypeDeletedAndAllReadWhileTheBadgeCounts() throws Exception {
        MainActivity main = startLoggedIn(VIP_PHONE, PASSWORD); // the seed gives this employer 3 unread messages (and its talent role 1)
        waitFor(() -> "消息(5)".equals(badge(main))); // and the 2 employer notices
        MessageFragment tab = messageTab(main);
        // Page 0 holds the messages; the count is polled because the adapter fills after the
        // server answers.
        ListView messages = list(page(tab, 0));
        waitFor(() -> itemCount(messages) == 3);

        // The badge counts unread messages plus unread notices: 3 + 2 = 5 at the start, and each
        // record opened here lowers it by one.
        row(messages, 0).findViewById(R.id.lay2).performClick(); // 实名认证
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "消息(4)".equals(badge(main)));
        row(messages, 2).findViewById(R.id.lay2).performClick(); // 服务推荐: the service is fetched, then shown
        // This row needs a server fetch before the screen starts, so the started activity is
        // polled for instead of being read at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(EmployerServiceInfoActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(1, (int) ((TalentServer) service.getSerializableExtra("talentServer")).getTalentServerId());
        waitFor(() -> "消息(3)".equals(badge(main)));

        // row() builds a detached view that cannot show edit mode's checkboxes, so the list is
        // scrolled until shownRow can reach the real child.
        messages.setSelection(messages.getHeaderViewsCount() + 2); // scrolled down to it
        waitFor(() -> shownRow(messages, 2) != null);
        tab.getTitleView().getRightTextView().performClick(); // 编辑
        waitFor(() -> shownRow(messages, 2).findViewById(R.id.check).getVisibility() == View.VISIBLE);
        View shown = shownRow(messages, 2);
        shown.findViewById(R.id.item).performClick(); // 查看详情, too, ticks the read 服务推荐
        assertTrue(((CheckBox) shown.findViewById(R.id.check)).isChecked());
        bottomBar(page(tab, 0), R.id.layout_bottom_right_tv).performClick(); // 删除
        // The deleted row was already read, so the count drops from 3 to 2 while the badge stays
        // at 3.
        waitFor(() -> itemCount(messages) == 2);
        assertNull(shadowOf(main).getNextStartedActivity()); // the tap opened no service
        assertEquals("提现到账", ((TextView) row(messages, 1).findViewById(R.id.title)).getText().toString());
        assertEquals("消息(3)", badge(main));
        tab.getTitleView().getRightTextView().performClick(); // 编辑 again, after the delete left it
        // Re-entering edit mode after a delete must leave a single bar in bottomView; bottomBar
        // always takes the last child.
        assertEquals(1, ((ViewGroup) page(tab, 0).getView().findViewById(com.galnera.mobile.common.R.id.bottomView)).getChildCount());
        bottomBar(page(tab, 0), R.id.layout_bottom_left_tv).performClick(); // 全部已读
        // Marking all read clears the last unread message: 3 − 1 = 2, which leaves only the two
        // notices.
        waitFor(() -> "消息(2)".equals(badge(main)));

        ((ViewGroup) ((ViewGroup) tab.getView().findViewById(com.galnera.mobile.common.R.id.sliding_tab)).getChildAt(0)).getChildAt(1).performClick();
        // The notices page was opened just above by clicking the second child of the sliding_tab
        // strip.
        ListView notices = list(page(tab, 1));
        waitFor(() -> itemCount(notices) == 2);
        row(notices, 0).findViewById(R.id.lay2).performClick();
        assertTrue(next(main) instanceof NoticeDetailsActivity);
        waitFor(() -> "消息(1)".equals(badge(main)));
        tab.getTitleView().getRightTextView().performClick();
        bottomBar(page(tab, 1), R.id.layout_bottom_left_tv).performClick();
        // At zero unread the badge shows the bare label with no count.
        waitFor(() -> "消息".equals(badge(main)));
    }

    @Test
    public void aNewUserSeesNoMessages() throws Exception {
        MainActivity main = loginWithNewQqUser();
        ListView messages = list(page(messageTab(main), 0));
        View empty = page(messageTab(main), 0).getView().findViewById(com.galnera.mobile.common.R.id.nodata_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, itemCount(messages));
        // A new user has no messages but still gets the two notices, so the badge reads 2 even
        // though the list is empty.
        waitFor(() -> "消息(2)".equals(badge(main))); // the notices to all employers
    }

    @Test
    public void theMessagesTabStillEditsAndReadsAllAfterTheAppIsRecreated() throws Exception {
        loginWithNewQqUser();
        // A second MainActivity is built and set up with the stored login, and recreate() then
        // runs the configuration-change path.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        page(messageTab(app.get()), 1); // both pages are made before the rotation
        MainActivity main = opened(app.recreate().get());
        MessageFragment tab = messageTab(main);
        tab.getTitleView().getRightTextView().performClick(); // 编辑 on the (empty) messages page
        ((ViewGroup) ((ViewGroup) tab.getView().findViewById(com.galnera.mobile.common.R.id.sliding_tab)).getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> itemCount(list(page(tab, 1))) == 2 && "消息(2)".equals(badge(main)));
        tab.getTitleView().getRightTextView().performClick();
        bottomBar(page(tab, 1), R.id.layout_bottom_left_tv).performClick(); // 全部已读: the badge follows
        waitFor(() -> "消息".equals(badge(main)));
    }

    // ---- help, about, feedback, rating

    @Test
    public void helpDialsAboutShowsTheEmployerTextAndFeedbackReachesTheFeedbackService() throws Exception {
        MainActivity main = loginWithNewQqUser();
        // Grid positions 7 and 8 open help and about; 5 is feedback and 6 is rating.
        HelpActivity help = openMineGrid(main, 7);
        help.findViewById(R.id.txt2).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        AboutActivity about = openMineGrid(main, 8);
        assertEquals(about.getString(R.string.aboutUs_employer),
                ((TextView) about.findViewById(com.galnera.mobile.woke.wokeCommon.R.id.contentText)).getText().toString());

        // The toast log is cleared so the latest toast can only come from this click.
        ShadowToast.reset();
        mineGrid(main).performItemClick(null, 5, 5);
        assertEquals("意见反馈暂不可用", ShadowToast.getTextOfLatestToast()); // the feedback stand-in's answer
    }

    @Test
    public void ratingOpensTheOnlyMarketOrAChooserAndSaysWhenThereIsNone() throws Exception {
        MainActivity main = loginWithNewQqUser();
        mineTab(main);
        mineGrid(main).performItemClick(null, 6, 6);
        // With no activity resolving the market intent, the app shows a toast instead of starting
        // one.
        assertEquals("您还没有安装类似于应用宝的市场呢", ShadowToast.getTextOfLatestToast());

        Intent details = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app().getPackageName()));
        // With one resolver registered, the intent is started directly with that package set; it
        // is recorded on the Application's shadow, not on main's.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(details, market("com.example.market"));
        mineGrid(main).performItemClick(null, 6, 6);
        Intent open = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(details.getData(), open.getData());
        assertEquals("com.example.market", open.getPackage());

        // A second resolver for the same intent makes the app start a chooser that wraps the same
        // market URI in EXTRA_INTENT.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(details, market("com.example.store"));
        mineGrid(main).performItemClick(null, 6, 6);
        Intent chooser = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(details.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    // ---- app update

    @Test
    public void aNewerVersionOnTheServerIsDownloadedAfterTheUpdateAndWifiQuestions() throws Exception {
        JsonObject version = serverSeed().getAsJsonArray("version").get(2).getAsJsonObject(); // employer/android; the others are newer
        // A 3-byte file stands where the earlier update left the apk, and its archive info reports
        // versionCode 1; the 22-byte zip read at the end proves the download overwrote it.
        File earlier = new File(Constants.FILE_EMPLOYER_DOWNLOAD, "receiver.apk"); // left by the update to version 1
        earlier.getParentFile().mkdirs();
        Files.write(earlier.toPath(), new byte[] {'o', 'l', 'd'});
        PackageInfo one = new PackageInfo();
        one.versionCode = 1;
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(earlier.getPath(), one);
        // Version 2 is published so that the check at the next login offers an update.
        version.addProperty("versionCode", 2);
        // Both dialogs, the update and the non-Wi-Fi question, use the same confirm button and
        // message view ids.
        int yes = com.galnera.mobile.common.ui.R.id.dialog_button_right, text = com.galnera.mobile.common.ui.R.id.dialog_center_textview;
        // The seed is static and shared by every test, so the version is reset in finally even if
        // a dialog assertion fails.
        try {
            Dialog update = dialogAfter(yes, () -> restartLoggedIn(PHONE, PASSWORD)); // a start with a token checks the version
            assertEquals("修复问题", ((TextView) update.findViewById(text)).getText().toString());
            Dialog wifi = dialogAfter(yes, () -> update.findViewById(yes).performClick());
            assertEquals("您正处于非WIFI状态,是否继续升级", ((TextView) wifi.findViewById(text)).getText().toString());
            wifi.findViewById(yes).performClick(); // the progress dialog and the download
        } finally {
            version.addProperty("versionCode", 1);
        }
        // The download runs in the background; the install intent shows up only once it has
        // finished.
        waitFor(() -> shadowOf((Application) app()).peekNextStartedActivity() != null);
        Intent install = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
        assertEquals(22, apk.length); // the server's empty zip
        // A zip archive starts with the bytes 'P' 'K'.
        assertEquals('P', apk[0]);
    }

    /**
     * This only works after the mine tab has been opened, because mineFragment's view must already
     * exist.
     */
    static AdapterView<?> mineGrid(MainActivity main) {
        return main.mineFragment.getView().findViewById(R.id.gridView);
    }

    /**
     * Builds a resolver entry whose activity name and label come from the package name, enough for
     * the package manager to list it.
     */
    static ResolveInfo market(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Details";
        info.nonLocalizedLabel = packageName;
        return info;
    }

    /** The server stand-in's catalogue, to publish a newer version as its operator would. */
    static JsonObject serverSeed() throws Exception {
        // Reads the private static field by reflection; the object returned is the server's own,
        // so edits to it change what the server answers.
        Field seed = WokeServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return (JsonObject) seed.get(null);
    }

    /**
     * Navigation child 2 is the messages tab; its second child shows the label, such as "消息(5)",
     * or "消息" with nothing unread.
     */
    static String badge(MainActivity main) {
        return ((TextView) ((ViewGroup) main.getNavigationCustomLayout().getChildAt(2)).getChildAt(1)).getText().toString();
    }

    static MessageFragment messageTab(MainActivity main) {
        main.getNavigationCustomLayout().getChildAt(2).performClick();
        // A one-element array lets the polling lambda store the fragment it finds, since a lambda
        // cannot assign a local variable.
        MessageFragment[] tab = new MessageFragment[1];
        waitFor(() -> (tab[0] = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName())) != null
                && tab[0].isVisible());
        return tab[0];
    }

    /** The tab's page 0 (messages) or 1 (notices); BaseSlidingTabFragment adds them to its child fragments. */
    static Fragment page(MessageFragment tab, int index) {
        // The loop keeps the last child fragment of the wanted type and waits until its view
        // exists.
        Class<?> type = index == 0 ? DealCallFragment.class : SystemNoticeFragment.class;
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) page[0] = f;
            return page[0] != null && page[0].getView() != null;
        });
        return page[0];
    }

    static View row(ListView list, int index) {
        // Builds a fresh view for data index `index` through the adapter, offset past the header
        // rows, without reusing a view.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /** The row on screen for an item: the list's own view, rebound (not rebuilt) when the list changes. */
    static View shownRow(ListView list, int index) {
        // Subtracts the first visible position to get the on-screen child; getChildAt returns null
        // when the row is scrolled out of view.
        return list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition());
    }

    /** The edit bar's button. */
    static View bottomBar(Fragment page, int id) {
        ViewGroup bars = page.getView().findViewById(com.galnera.mobile.common.R.id.bottomView);
        // Reads from the last bar in bottomView, which is the one edit mode added most recently.
        return bars.getChildAt(bars.getChildCount() - 1).findViewById(id);
    }
}
