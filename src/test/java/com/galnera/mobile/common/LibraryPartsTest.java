/*
 * Exercises library pieces directly, each test building its own objects on a fresh Activity. The
 * pieces are two DAOs, the telephony net-type name, several custom widgets driven by clicks and
 * main-looper time, the day's log file, the network time look-up and the activity exit registry.
 * setUp resets the singleton fields of five classes before every test, so their getInstance calls
 * bind to the new Activity. Widget tests move the paused main looper's clock with idle to release
 * posted delays. The log and net-time tests instead poll with real sleeps.
 */
package com.galnera.mobile.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.download.httpconnection.DownloadEntityDao;
import com.galnera.mobile.common.storage.db.LongTextStringDao;
import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.ui.utils.ActivityManageFinish;
import com.galnera.mobile.common.ui.view.CustomVideoView;
import com.galnera.mobile.common.ui.widget.NetWebCommon.NetTimeUtils;
import com.galnera.mobile.common.ui.widget.TextCommon.BannerMessageLayout;
import com.galnera.mobile.common.ui.widget.TextCommon.MightyTextViewAnimation;
import com.galnera.mobile.common.ui.widget.TextCommon.SortTopBanner;
import com.galnera.mobile.common.ui.widget.TextCommon.TextViewAnimation;
import com.galnera.mobile.common.ui.widget.baseitem.BonusLayout;
import com.galnera.mobile.common.util.Md5Utils;
import com.galnera.mobile.common.util.PhoneModelUtils;
import com.galnera.mobile.common.util.TimeUtils;
import com.galnera.mobile.common.util.logPrint.LogType;
import com.galnera.mobile.common.util.logPrint.LogUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs of the common library that the app itself doesn't call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library alone, not the app's start-up
public class LibraryPartsTest {
    /**
     * The Context for every singleton and widget in a test; a new one is built before each test.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // the singletons keep the previous test's Context
        for (Class<?> type : new Class<?>[]{LongTextStringDao.class, DownloadEntityDao.class, LogUtils.class, ActivityManageFinish.class, PhoneModelUtils.class}) {
            // Any static field whose type is the class itself is treated as the cached instance
            // and set to null. Other static fields are left as they are.
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == type) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // setup() takes the Activity through create, start and resume, so its window can host the
        // content views set later.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Advances only the main looper's clock by ms, running every task posted with a delay up to
     * that point; no real time passes.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void longTextStoreKeepsOneValuePerKey() {
        LongTextStringDao store = LongTextStringDao.getInstance(activity);
        assertTrue(store.save("intro", "长文本"));
        assertTrue(store.save("intro", "it's replaced")); // unique key: the row is replaced
        assertEquals("it's replaced", store.getValueByKey("intro", "none"));
        // delete reports whether a row went away, so deleting the same key a second time returns
        // false. Reads then fall back to the default they are given.
        assertTrue(store.delValueByKey("intro"));
        assertFalse(store.delValueByKey("intro"));
        assertEquals("none", store.getValueByKey("intro", "none"));
    }

    @Test
    public void downloadProgressIsKeptPerUrl() {
        DownloadEntityDao dao = DownloadEntityDao.getInstance(activity);
        // The url holds quotes, so this also checks that such a key still saves, updates and
        // deletes.
        String url = "http://127.0.0.1/a.apk?x='1'";
        Map<Integer, Integer> threads = new HashMap<>();
        threads.put(0, 0);
        threads.put(1, 0);
        // Two threads saved at offset 0 give two rows for this url.
        dao.save(url, threads);
        // update returns the number of rows changed: one, for thread 0 of this url.
        assertEquals(1, dao.update(url, 0, 4096));
        threads.put(0, 4096);
        assertEquals(threads, dao.getData(url)); // one row a thread
        assertEquals(0, dao.update("http://127.0.0.1/other.apk", 0, 1)); // update never inserts
        // delete removes both thread rows, hence 2.
        assertEquals(2, dao.delete(url));
        assertTrue(dao.getData(url).isEmpty());
    }

    @Test
    public void anLteNetworkIsNamed() {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("LTE", PhoneModelUtils.getInstance(activity).getNetType());
    }

    @Test
    public void bonusIsClaimedOnlyWhileNotReceived() {
        BonusLayout bonus = new BonusLayout(activity);
        List<View> claims = new ArrayList<>();
        bonus.initBonusClickListen(false, claims::add);
        TextView button = bonus.getRightTitleTextView();
        assertEquals("立即领取", button.getText().toString());
        // This click, made while the bonus is unclaimed, is recorded. After
        // initBonusClickListen(true) the label changes and the second click must not reach the
        // listener, which leaves claims with one view.
        button.performClick();
        bonus.initBonusClickListen(true, claims::add);
        assertEquals("已领取", button.getText().toString());
        button.performClick();
        assertEquals(1, claims.size());
    }

    @Test
    public void sortBannerReportsTheOrderAndTheFilterTags() {
        SortTopBanner banner = new SortTopBanner(activity);
        List<String> told = new ArrayList<>();
        // A dynamic proxy records every listener call as its method name plus its arguments. The
        // test therefore needs no other knowledge of the interface.
        banner.setHighPickTaskTopBannerListener((SortTopBanner.HighPickTaskTopBannerListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SortTopBanner.HighPickTaskTopBannerListener.class},
                (proxy, method, args) -> told.add(method.getName() + (args == null ? "" : Arrays.toString(args)))));
        banner.findViewById(R.id.jia_ge).performClick();
        // This 500 ms settles the first tap on its own and gives the first expected call before
        // the next pair of taps arrives.
        idle(500);
        banner.findViewById(R.id.jia_ge).performClick();
        banner.findViewById(R.id.jia_ge).performClick(); // within the delay: only the last tap is told
        idle(500);
        assertEquals(Arrays.asList("OnClickJiaGeJiang", "OnClickJiaGeJiang"), told);

        // Opening the filter panel, then tapping item 0, item 1 and item 0 again leaves only item
        // 1 checked. The OK button therefore reports a list holding that one tag.
        banner.findViewById(R.id.sai_xuan).performClick();
        idle(200);
        RelativeLayout panel = banner.findViewById(R.id.highpick_task_click);
        GridView grid = panel.findViewById(R.id.constellation);
        // The item views are built straight from the adapter, and performItemClick only needs a
        // view and its position.
        View download = grid.getAdapter().getView(0, null, grid), register = grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(download, 0, 0);
        grid.performItemClick(register, 1, 1);
        grid.performItemClick(download, 0, 0); // unchecked again
        panel.findViewById(R.id.ok).performClick();
        idle(500);
        // Index 2 is checked because the two order calls occupy indexes 0 and 1.
        assertEquals("OnClickSaiXuan[[注册]]", told.get(2));
        // Confirming the filter empties the panel of its children.
        assertEquals(0, panel.getChildCount());
    }

    @Test
    public void bannerMessagesTakeTurns() {
        BannerMessageLayout banner = new BannerMessageLayout(activity);
        activity.setContentView(banner); // the rotation is posted to the attached view
        banner.initlayout(Arrays.asList("第一条", "第二条"));
        MightyTextViewAnimation text = banner.getMessage_right_tv();
        // 10 ms lets the posted start run, and the first message shows at once.
        idle(10);
        assertEquals("第一条", shown(text));
        // After 3000 ms of looper time the switcher has moved to the second message.
        idle(3000);
        assertEquals("第二条", shown(text));
        assertEquals(2, ((RelativeLayout) banner.findViewById(R.id.message_rl)).getChildCount()); // with its icon
        // The view is stopped, given an empty list and started again. It must then turn GONE
        // rather than keep showing the last message.
        text.stop();
        text.InitStringList(Collections.emptyList(), 3000);
        text.start();
        idle(10);
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void aShorterListOfMessagesStartsFromItsFirst() {
        BannerMessageLayout banner = new BannerMessageLayout(activity);
        activity.setContentView(banner);
        banner.initlayout(Arrays.asList("第一条", "第二条", "第三条"));
        idle(3010); // the second on show, the third next
        // A shorter list given while the second of three is on show must start over at index 0,
        // not carry the old index into the one-item list.
        banner.initlayout(Collections.singletonList("第一条"));
        idle(10);
        assertEquals("第一条", shown(banner.getMessage_right_tv()));
    }

    @Test
    public void aNewTextColorReachesTheTextViews() {
        TextViewAnimation text = new TextViewAnimation(activity);
        text.setNewColor(Color.RED);
        // The colour must reach both children of the switcher, not only the one on show.
        assertEquals(Color.RED, ((TextView) text.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) text.getChildAt(1)).getCurrentTextColor());
    }

    /** The string on show: the one at the switcher's selected index, set on one of its two text views. */
    private static String shown(MightyTextViewAnimation text) {
        // The helper knows only the first two messages, so it works for selected indexes 0 and 1.
        String expected = Arrays.asList("第一条", "第二条").get(text.getSelectedIndex());
        for (int i = 0; i < text.getChildCount(); i++)
            if (expected.equals(((TextView) text.getChildAt(i)).getText().toString())) return expected;
        // It returns null when neither child holds the expected text, so the caller's assertEquals
        // fails.
        return null;
    }

    @Test
    public void logLinesAreWrittenToTheDaysFile() throws Exception {
        // The file name carries the current date from TimeUtils, so the lines of one day share one
        // file.
        File file = new File(Environment.getExternalStorageDirectory(), "MRZD/config/log/log_mrzd_" + TimeUtils.getDateForCurrent() + ".txt");
        LogUtils log = LogUtils.getInstance(activity);
        log.printf("client", "LibraryPartsTest", "start", LogType.INFO, "one");
        // The length is polled rather than read once, so a write that lands a little later is
        // still seen.
        waitForLength(file, 1);
        long first = file.length();
        // The header line is compared in its convertMD5 form, which is the form it takes in the
        // file.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8")
                .startsWith(Md5Utils.convertMD5("模块名称\t类别\t版本号\t日期\t时间\t类名\t概要\t描述\n")));
        log.printf("client", "LibraryPartsTest", "again", LogType.ERROR, "two");
        // first + 1 requires the second line to grow the file beyond its size after the first.
        waitForLength(file, first + 1);
        // With the switch off, a call must leave the length unchanged after 300 ms. The finally
        // turns the static switch back on, so later tests are not muted.
        LogUtils.setLogSwitch(false);
        try {
            log.printf("client", "LibraryPartsTest", "off", LogType.INFO);
            long now = file.length();
            Thread.sleep(300);
            assertEquals(now, file.length());
        } finally {
            LogUtils.setLogSwitch(true);
        }
    }

    /**
     * Sleeps up to 100 times for 50 ms, about five seconds, before failing.
     */
    private static void waitForLength(File file, long atLeast) throws InterruptedException {
        for (int i = 0; i < 100 && file.length() < atLeast; i++) Thread.sleep(50);
        assertTrue(file + " not written", file.length() >= atLeast);
    }

    @Test
    public void netTimeComesFromTheFirstSiteThatAnswers() throws Exception {
        // A one-shot server on a free local port. Its thread accepts one connection, reads the
        // request once and answers with a 204 that carries only a Date header.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket client = server.accept()) {
                client.getInputStream().read(new byte[4096]);
                client.getOutputStream().write("HTTP/1.0 204 No Content\r\nDate: Tue, 15 Nov 1994 08:12:31 GMT\r\n\r\n".getBytes("US-ASCII"));
            } catch (java.io.IOException ignored) {
            }
        }).start();
        // Capacity two, one slot for each look-up; each poll waits up to ten seconds.
        ArrayBlockingQueue<Date> times = new ArrayBlockingQueue<>(2);
        try {
            // the first site is down: the next one is asked
            System.setProperty("common.time.urls", "http://127.0.0.1:1/,http://127.0.0.1:" + server.getLocalPort() + "/");
            // Port 1 refuses the connection, so the look-up moves on to the local server. Its Date
            // header, parsed to epoch milliseconds, gives 784887151000.
            new NetTimeUtils().getNetTime(times::add);
            assertEquals(784887151000L, times.poll(10, TimeUnit.SECONDS).getTime());
            // With only the refused url left, no site answers, yet the callback still gets a date:
            // the fixed fallback that ConverStringDateToDate parses.
            System.setProperty("common.time.urls", "http://127.0.0.1:1/");
            new NetTimeUtils().getNetTime(times::add);
            assertEquals(NetTimeUtils.ConverStringDateToDate("1997-01-01 00:00:00"), times.poll(10, TimeUnit.SECONDS));
        } finally {
            System.clearProperty("common.time.urls");
            // Closing the socket also ends the accept thread if it is still waiting, since accept
            // then throws the IOException the thread ignores.
            server.close();
        }
    }

    @Test
    public void exitFinishesTheRegisteredScreens() {
        ActivityManageFinish manager = ActivityManageFinish.getInstance(activity);
        Activity second = Robolectric.buildActivity(Activity.class).setup().get(), third = Robolectric.buildActivity(Activity.class).setup().get();
        manager.addActivity(second);
        manager.addActivity(third);
        manager.removeActivity(third);
        // exit finishes each activity still registered and, when some were registered, leaves the
        // given one open. third was removed first, so it is not touched.
        manager.exit(activity);
        assertTrue(second.isFinishing());
        assertFalse(third.isFinishing() || activity.isFinishing());
        manager.exit(activity); // nothing registered: the given screen is finished
        assertTrue(activity.isFinishing());

        CustomVideoView video = new CustomVideoView(activity); // leaves touches and errors to the default handling
        assertFalse(video.onTouch(video, null) || video.onError(null, 1, 0));
    }
}
