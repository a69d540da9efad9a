/*
 * Exercises the employer app's browsing screens under Robolectric: the home tab, keyword search,
 * categories, service-list sorting and filtering, nearby, banner, notice and activity pages,
 * contacting a consultant, and sharing. Each test registers a fresh employer by posting straight
 * to the server's register API with a fixed SMS code, then starts the app logged in. Before each
 * test the static RxBus instance is cleared and location properties are set. After each test the
 * main looper is run for a while and those properties are removed. Screens are reached by clicking
 * views and checked through started intents, popups, dialogs, adapters and ShadowLog lines.
 */
package com.mobile.colorful.woke.employer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.ui.view.PagingListView;
import com.galnera.mobile.common.ui.widget.NetWebCommon.NetworkImageIndicatorView;
import com.galnera.mobile.common.ui.widget.activity.BaseActivity;
import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;
import com.galnera.mobile.woke.wokeCommon.entity.WokeNotice;
import com.galnera.mobile.woke.wokeCommon.ui.view.BaseListItem;
import com.galnera.mobile.woke.wokeCommon.ui.view.ConsultantView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.colorful.woke.employer.entity.IndexGrid;
import com.mobile.colorful.woke.employer.entity.SkillInfo;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.AllClassActivity;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;
import com.mobile.colorful.woke.employer.ui.activity.NoticeDetailsActivity;
import com.mobile.colorful.woke.employer.ui.activity.ServiceListActivity;
import com.mobile.colorful.woke.employer.ui.fragment.MessageFragment;
import com.mobile.colorful.woke.employer.ui.fragment.SystemNoticeFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Home and browse jobs, from MainActivity after login against the server stand-in: the
 * home tab, keyword search, categories, sorting and filtering, nearby, banner/notice/activity pages,
 * contacting a consultant and sharing. The service detail's own jobs are in ServiceJobsTest.
 */
public class HomeJobsTest extends AppTestBase {

    /** The AMap stand-in's fix (Beijing); the IP look-ups it would fall back to point at this host. */
    private static final String[][] LOCATION = {{"stub.amap.latitude", "39.9"}, {"stub.amap.longitude", "116.4"},
            {"stub.amap.province", "北京市"}, {"stub.amap.city", "北京市"}, {"stub.amap.district", "朝阳区"},
            {"mrzd.location.sina.url", "http://127.0.0.1:1/"}, {"mrzd.location.taobao.url", "http://127.0.0.1:1/?ip="}};

    /**
     * Runs before each test, so no test takes over an earlier test's bus or starts without the
     * location properties.
     */
    @Before
    public void before() throws Exception {
        freshBusInBeijing();
    }

    /**
     * Runs after each test whether it passed or failed, so the looper is drained and the
     * properties removed every time.
     */
    @After
    public void after() throws Exception {
        settle();
    }

    /** A fresh process has a fresh event bus: the screens of earlier tests no longer hear this test's events. */
    static void freshBusInBeijing() throws Exception {
        // The field is static, so it is read and set on a null target; setting it to null drops
        // the instance the earlier screens subscribed to.
        Field bus = RxBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Each pair is a property name and its value; settle clears the same names.
        for (String[] kv : LOCATION) System.setProperty(kv[0], kv[1]);
    }

    /** Lets the calls still under way end here, not in the next test's app. */
    static void settle() throws Exception {
        // Ten rounds of 50 ms looper time plus 50 ms real sleep, about half a second in all, give
        // background answers time to be posted and run here.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        for (String[] kv : LOCATION) System.clearProperty(kv[0]);
    }

    // ---- helpers

    static View home(MainActivity main) {
        waitFor(() -> main.homeFragment.getView() != null);
        return main.homeFragment.getView();
    }

    /** The home tab once it has what the server sends after a login. */
    static View loadedHome(MainActivity main) {
        View home = home(main);
        // The home tab counts as loaded when all three server-fed parts are in: guess-you-like
        // rows, a single banner view and two consultant cards.
        waitFor(() -> ((ListView) home.findViewById(R.id.home_like_lv)).getAdapter().getCount() > 0
                && find(home.findViewById(R.id.home_banner), NetworkImageIndicatorView.class).size() == 1
                && find(home.findViewById(R.id.viewPager), ConsultantView.class).size() == 2);
        return home;
    }

    /** The screen the app asked for last, left unopened. */
    static String nextName(Activity from) {
        // The intent is removed from the queue and only its class name is returned, so the screen
        // is never built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return intent.getComponent().getClassName();
    }

    /** What the app handed to the system last (from the application context). */
    static Intent handed() {
        // Intents started from the application context, not from an activity, are recorded on the
        // application's shadow.
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    static void clickItem(AdapterView<?> list, int position) {
        // Only ListViews shift the position by their headers; grids and other AdapterViews use it
        // as given.
        int at = list instanceof ListView ? position + ((ListView) list).getHeaderViewsCount() : position;
        // True only if an item click listener handled it, so an item that does nothing fails here.
        assertTrue(list.performItemClick(list.getAdapter().getView(at, null, list), at, at));
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first with the parent before its children, so root itself is included when it
        // matches.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    /** The top-left pixel of a home grid cell's picture; 0 while it shows none loaded. */
    static int pixel(View cell) {
        Drawable shown = ((ImageView) cell.findViewById(R.id.home_item_image)).getDrawable();
        // Any drawable other than a BitmapDrawable, null included, counts as no picture and gives
        // 0.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) : 0;
    }

    static ListView list(View root) {
        // Takes the first ListView in depth-first order under root; with none, get(0) throws.
        return find(root, ListView.class).get(0);
    }

    static ListView serviceList(ServiceListActivity screen) {
        // The results are in a fragment inside service_list_fl, not directly in the activity's
        // layout.
        return list(screen.getSupportFragmentManager().findFragmentById(R.id.service_list_fl).getView());
    }

    /** The list's own adapter, without the paging list's header and footer rows. */
    static Adapter items(ListView list) {
        Adapter adapter = list.getAdapter();
        // Paging lists wrap their adapter in a HeaderViewListAdapter for the header and footer;
        // unwrapping it leaves only the service rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items(list).getCount(); i++)
            titles.add(((TalentServer) items(list).getItem(i)).getTalentServerTitle());
        return titles;
    }

    static ServiceListActivity search(Activity from, View box, String key) throws Exception {
        ((EditText) box.findViewById(R.id.search)).setText(key);
        // The search icon, not the text change, starts the search; performClick is true only if it
        // has a click listener.
        assertTrue(box.findViewById(R.id.search_img).performClick());
        ServiceListActivity list = next(from);
        // The wait needs at least one title, so this helper suits only keywords that have hits.
        waitFor(() -> !titles(serviceList(list)).isEmpty());
        return list;
    }

    static AllClassActivity openAllClasses(MainActivity main) throws Exception {
        main.getNavigationCustomLayout().getChildAt(0).performClick();
        // Logs are cleared first so the count below counts only this screen's getSkillsInfo lines.
        ShadowLog.clear();
        assertTrue(home(main).findViewById(R.id.home_all_class).performClick());
        AllClassActivity classes = next(main);
        // the first category's grids are shown, then the screen selects that category itself and shows them again
        waitFor(() -> ShadowLog.getLogsForTag("getSkillsInfo").stream().filter(l -> l.msg.startsWith("lists: ")).count() == 2);
        // gridNames and the grid clicks need this fragment, so its presence is checked too.
        waitFor(() -> classes.getSupportFragmentManager().findFragmentById(R.id.add_class_fl) != null);
        return classes;
    }

    static List<String> gridNames(AllClassActivity classes, int grid) {
        Fragment shown = classes.getSupportFragmentManager().findFragmentById(R.id.add_class_fl);
        List<String> names = new ArrayList<>();
        // Returns an empty list instead of failing while the fragment or its view is missing, so
        // it can be polled inside waitFor.
        if (shown == null || shown.getView() == null) return names;
        AdapterView<?> view = shown.getView().findViewById(grid);
        for (int i = 0; i < view.getAdapter().getCount(); i++) names.add(((SkillInfo) view.getAdapter().getItem(i)).getSkillsName());
        return names;
    }

    static PopupWindow popup() {
        // Popups are recorded on the application shadow; the assert needs the latest one to be
        // non-null and still showing.
        PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /** Opens the first "guess you like" service (活动海报设计 of talent 1's shop) from the home tab. */
    static EmployerServiceInfoActivity openService(MainActivity main) throws Exception {
        main.getNavigationCustomLayout().getChildAt(0).performClick();
        ListView like = home(main).findViewById(R.id.home_like_lv);
        waitFor(() -> titles(like).contains("活动海报设计"));
        // The row is found by title, so a change in the order of the list does not break the
        // click.
        clickItem(like, titles(like).indexOf("活动海报设计"));
        EmployerServiceInfoActivity detail = next(main);
        // the service and its shop come by two requests, in either order
        waitFor(() -> "小林设计工作室".contentEquals(((TextView) detail.findViewById(R.id.service_info_shop_name)).getText())
                && "活动海报设计".contentEquals(((TextView) detail.findViewById(R.id.service_info_title)).getText()));
        return detail;
    }

    // ---- the server stand-in: new employers and data set up through its own API

    static JsonObject post(String path, String json) throws Exception {
        // The path is appended to woke.base.url as is; each call opens a new connection.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("woke.base.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        // getInputStream sends the written body and throws on an HTTP error status, so a failing
        // request ends the test with an IOException.
        c.getOutputStream().write(json.getBytes("UTF-8"));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[4096];
            // Copies the reply in 4096-byte chunks until read signals the end.
            for (int k; (k = in.read(buffer)) > 0; ) body.write(buffer, 0, k);
        }
        JsonObject answer = new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        // The whole reply is the assert message, so a non-zero code shows what the server said.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer;
    }

    /** Starts the app and logs in as a new employer: what it collects, follows, asks for or reads is its own. */
    static MainActivity startNew() throws Exception {
        // Each call gives a new phone, so the collections, follows and orders start empty.
        return startLoggedIn(newEmployer(), PASSWORD);
    }

    /** Registers a new employer with the SMS code the stand-in is told to issue; returns its phone. */
    static String newEmployer() throws Exception {
        // Example: a nanoTime remainder of 12345678 gives 13712345678; %08d pads shorter
        // remainders, so there are always eleven digits.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        // The code in the request body is the same value as this property; the finally block
        // clears it even if registration fails.
        System.setProperty("stub.sms.code", "2468");
        try {
            post("api/user/register", "{\"identifier\":\"" + phone + "\",\"credential\":\"" + PASSWORD + "\",\"code\":\"2468\"}");
        } finally {
            System.clearProperty("stub.sms.code");
        }
        return phone;
    }

    // ---- the jobs

    @Test
    public void homeTabShowsServerDataThenTheCacheAndItsTapsOpenTheirScreens() throws Exception {
        // Checks what the server fills in after login: eight grid cells, five liked services, two
        // banner pages, consultants and cell pictures. Taps on the grid, a liked row, the banner,
        // all-classes and more each open their screens. It then relaunches with a token the server
        // refuses and checks that the banner, consultants and grid still show from the cache.
        MainActivity main = startNew();
        View home = loadedHome(main);
        AdapterView<?> grid = home.findViewById(R.id.home_gridview);
        ListView like = home.findViewById(R.id.home_like_lv);
        // Cell 1 carries skillsId 2 and liked row 0 carries service id 2; both are read from the
        // started intents below.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("设计", ((IndexGrid) grid.getAdapter().getItem(0)).getSkills().getSkillsName());
        assertEquals(5, like.getAdapter().getCount()); // guess you like, for an employer with no history: all, best sellers first
        assertEquals("活动海报设计", titles(like).get(0));
        NetworkImageIndicatorView banner = find(home.findViewById(R.id.home_banner), NetworkImageIndicatorView.class).get(0);
        assertEquals(2, banner.getTotalCount());
        assertTrue(find(home.findViewById(R.id.viewPager), TextView.class).stream().anyMatch(t -> "王美".contentEquals(t.getText())));
        // each cell shows the picture the server names for it (stubs/files/g1.png and g2.png, two colours)
        waitFor(() -> pixel(grid.getChildAt(0)) == 0xffa1d856 && pixel(grid.getChildAt(1)) == 0xff7bd856);

        clickItem(grid, 1);
        // getNextStartedActivity removes each intent it returns, so every click below is checked
        // against its own intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("skillsId", 0));
        clickItem(like, 0);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EmployerServiceInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((TalentServer) intent.getSerializableExtra("talentServer")).getTalentServerId());
        banner.getViewPager().getChildAt(0).performClick();
        assertEquals(NoticeDetailsActivity.class.getName(), nextName(main));
        assertTrue(home.findViewById(R.id.home_all_class).performClick());
        assertEquals(AllClassActivity.class.getName(), nextName(main));
        assertTrue(home.findViewById(R.id.home_more).performClick());
        assertEquals(ServiceListActivity.class.getName(), nextName(main));

        // started again while the server refuses the stored token: the banner and consultants come from the cache
        BasicsParams.getInstance(app()).saveToken(BasicsParams.getInstance(app()).getUserId(), "stale");
        // Only the token is changed and the user id is kept, so the new launch looks logged in
        // while its requests are refused.
        View cached = home(launch());
        waitFor(() -> find(cached.findViewById(R.id.home_banner), NetworkImageIndicatorView.class).size() == 1
                && find(cached.findViewById(R.id.viewPager), ConsultantView.class).size() == 2);
        assertEquals(2, find(cached.findViewById(R.id.home_banner), NetworkImageIndicatorView.class).get(0).getTotalCount());
        assertEquals("设计", ((IndexGrid) ((AdapterView<?>) cached.findViewById(R.id.home_gridview)).getAdapter().getItem(0)).getSkills().getSkillsName());
    }

    /**
     * An empty keyword shows a prompt and opens nothing. A keyword opens the service list with the
     * keyword as skillsName, and the list's own box searches again on the same screen. A keyword
     * with no hit empties the list, and the nearby and all-classes boxes open lists too.
     */
    @Test
    public void keywordSearchFromEachSearchBoxAndAnEmptyOrFruitlessSearch() throws Exception {
        MainActivity main = startNew();
        View home = home(main);
        // empty keyword: a prompt, no screen
        ((EditText) home.findViewById(R.id.search)).setText("");
        assertTrue(home.findViewById(R.id.search_img).performClick());
        assertEquals("请输入需要搜索的关键字", ShadowToast.getTextOfLatestToast());
        // A null intent here shows that the empty keyword queued no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        ServiceListActivity found = search(main, home, "设计");
        assertEquals("设计", found.getIntent().getStringExtra("skillsName"));
        // The two design services come in this order, the one with Logo first.
        assertEquals(Arrays.asList("企业Logo设计", "活动海报设计"), titles(serviceList(found)));
        // the list's own box searches again in place
        ((EditText) found.findViewById(R.id.search)).setText("开发");
        found.findViewById(R.id.search_img).performClick();
        waitFor(() -> titles(serviceList(found)).equals(Arrays.asList("企业官网开发", "微信小程序开发")));
        // no result: an empty list
        ((EditText) found.findViewById(R.id.search)).setText("不存在的服务");
        found.findViewById(R.id.search_img).performClick();
        waitFor(() -> titles(serviceList(found)).isEmpty());

        // the nearby and all-classes boxes open the list with their keyword
        main.getNavigationCustomLayout().getChildAt(1).performClick();
        waitFor(() -> main.nearbyFragment.getView() != null);
        // search waits for a non-empty list, and the nearby box finds the same two development
        // services as the list's box did above.
        assertEquals(2, titles(serviceList(search(main, main.nearbyFragment.getView(), "开发"))).size());
        AllClassActivity classes = openAllClasses(main);
        // The category screen has no single box view to pass, so its whole decor view is searched
        // for the box and icon.
        assertEquals(Arrays.asList("产品推广文案"), titles(serviceList(search(classes, classes.getWindow().getDecorView(), "文案"))));
    }

    /**
     * The categories screen shows three top levels. Selecting the second shows its child grids,
     * and the second grid item opens a list for skillsId 22 that holds one service.
     */
    @Test
    public void browseByCategoryOpensTheCategorysServiceList() throws Exception {
        MainActivity main = startNew();
        AllClassActivity classes = openAllClasses(main);
        ListView top = classes.findViewById(R.id.all_class_list);
        assertEquals(3, top.getAdapter().getCount());
        assertEquals("开发", ((SkillInfo) top.getAdapter().getItem(1)).getSkillsName());
        clickItem(top, 1);
        // The grids are refilled by a request after the top-level click, so their names are
        // polled.
        waitFor(() -> gridNames(classes, R.id.all_class_more_gv).equals(Arrays.asList("网站开发", "小程序开发")));
        assertEquals(Arrays.asList("网站开发"), gridNames(classes, R.id.all_class_hot_gv));
        clickItem(classes.getSupportFragmentManager().findFragmentById(R.id.add_class_fl).getView().findViewById(R.id.all_class_more_gv), 1);
        ServiceListActivity list = next(classes);
        assertEquals(22, list.getIntent().getIntExtra("skillsId", 0));
        waitFor(() -> titles(serviceList(list)).equals(Arrays.asList("微信小程序开发")));
        clickItem(serviceList(list), 0);
        assertEquals(EmployerServiceInfoActivity.class.getName(), nextName(list));
    }

    /**
     * The categories screen is saved and destroyed, the process is replaced, and the screen is
     * rebuilt from the saved bundle. It must show the first top level's grids again and open the
     * list for the clicked item.
     */
    @Test
    public void theCategoriesStillShowAndOpenTheirServicesAfterTheProcessIsRestored() throws Exception {
        // A second screen is built from the first one's intent so its controller can save state.
        ActivityController<AllClassActivity> screen = Robolectric.buildActivity(AllClassActivity.class, openAllClasses(startNew()).getIntent()).setup();
        waitFor(() -> gridNames(screen.get(), R.id.all_class_more_gv).size() == 2);
        Bundle state = new Bundle();
        // State is saved before pause, stop and destroy, the order a background kill leaves
        // behind.
        screen.saveInstanceState(state).pause().stop().destroy();
        freshProcess(); // the system ends the process in the background and starts a new one for the saved screen
        ((EmployerApplication) app()).onCreate();
        // setup(state) rebuilds the screen from the saved bundle after the application's onCreate
        // has run again by hand.
        AllClassActivity classes = opened(Robolectric.buildActivity(AllClassActivity.class, screen.getIntent()).setup(state).get());
        waitFor(() -> gridNames(classes, R.id.all_class_more_gv).equals(Arrays.asList("Logo设计", "海报设计")));
        clickItem(classes.getSupportFragmentManager().findFragmentById(R.id.add_class_fl).getView().findViewById(R.id.all_class_more_gv), 1);
        // The second grid item opens the list with skillsId 12 in its intent.
        assertEquals(12, next(classes).getIntent().getIntExtra("skillsId", 0));
    }

    /**
     * The categories screen is closed before its first IO work runs. IO scheduling goes to a
     * TestScheduler while the screen is built and torn down, and the held work is triggered only
     * after the screen is gone, then no log line from the screen may appear.
     */
    @Test
    public void leavingTheCategoriesWhileTheyLoadEndsTheirRequests() throws Exception {
        MainActivity main = startNew();
        main.getNavigationCustomLayout().getChildAt(0).performClick();
        assertTrue(home(main).findViewById(R.id.home_all_class).performClick());
        TestScheduler io = new TestScheduler(); // holds the screen's first request until the screen is closed
        // Every IO scheduler lookup during setup returns io, so the request waits for
        // triggerActions; the hook is reset in finally so later code gets the real scheduler.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            Robolectric.buildActivity(AllClassActivity.class, shadowOf(main).getNextStartedActivity()).setup().pause().stop().destroy();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        ShadowLog.clear();
        // The held work runs only after the logs are cleared, so any SkillDisplayActivity line
        // found below would come from it.
        io.triggerActions();
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until); // time for an answer to come back
        assertTrue(ShadowLog.getLogsForTag("SkillDisplayActivity").isEmpty()); // no answer reached the closed screen
    }

    /**
     * Sorts the full service list by price and sales both ways from the title bar's pop-ups, then
     * filters it to member services in Beijing. It checks that the single page offers no more rows
     * and that a filter with no match empties the list.
     */
    @Test
    public void sortAndFilterTheServiceListFromItsTitleBar() throws Exception {
        MainActivity main = startNew();
        assertTrue(home(main).findViewById(R.id.home_more).performClick());
        ServiceListActivity list = next(main);
        // the list and the filter's provinces and hot cities come by three requests, in any order
        waitFor(() -> titles(serviceList(list)).size() == 5
                && !LocalDataSourceManager.getOtherLocalDataSource().getAddressListObj().toBlocking().first().isEmpty()
                && !LocalDataSourceManager.getOtherLocalDataSource().getHotAddressListObj().toBlocking().first().isEmpty());
        // price, high to low
        list.findViewById(R.id.service_list_tab3).performClick();
        popup().getContentView().findViewById(R.id.price_up).performClick();
        // Each sort is a new request, so the first title is polled until it changes.
        waitFor(() -> titles(serviceList(list)).get(0).equals("企业官网开发"));
        assertEquals("产品推广文案", titles(serviceList(list)).get(4));
        // sales, high to low
        list.findViewById(R.id.service_list_tab2).performClick();
        popup().getContentView().findViewById(R.id.price_up).performClick();
        waitFor(() -> titles(serviceList(list)).get(0).equals("活动海报设计"));
        // sales, low to high
        list.findViewById(R.id.service_list_tab2).performClick();
        popup().getContentView().findViewById(R.id.price_down).performClick();
        waitFor(() -> titles(serviceList(list)).get(0).equals("企业官网开发"));
        // the filter pop-up: member talents in the hot city Beijing
        list.findViewById(R.id.service_list_tab5).performClick();
        View filter = popup().getContentView();
        // Each filter grid is the first child of its container view.
        AdapterView<?> kinds = (AdapterView<?>) ((ViewGroup) filter.findViewById(R.id.pop_add_gv)).getChildAt(0);
        AdapterView<?> hot = (AdapterView<?>) ((ViewGroup) filter.findViewById(R.id.pop_hot_add_gv)).getChildAt(0);
        assertEquals(3, hot.getAdapter().getCount()); // 北京 上海 深圳
        clickItem(kinds, 0); // 会员服务商
        clickItem(hot, 0); // 北京市
        filter.findViewById(R.id.pop_screen_finish_bt).performClick();
        // Member services in Beijing leave three of the five services.
        waitFor(() -> titles(serviceList(list)).size() == 3);
        assertTrue(titles(serviceList(list)).containsAll(Arrays.asList("企业Logo设计", "活动海报设计", "产品推广文案")));
        // the whole list came as one page: the footer offers no more and asking for more adds nothing
        PagingListView paging = (PagingListView) serviceList(list);
        // The list came as a single page, so load-more is off; clicking the footer must not add
        // rows.
        assertFalse(paging.isCanLoadMore());
        paging.getmEndRootView().performClick();
        waitFor(() -> true);
        assertEquals(3, titles(serviceList(list)).size());
        // a filter nothing matches: the member choice, still ticked, in Shanghai instead of Beijing
        list.findViewById(R.id.service_list_tab5).performClick();
        // The pop-up is opened again, so its grid is looked up again. Clicking hot city 0 unticks
        // Beijing and clicking city 1 ticks Shanghai, while the member choice stays set.
        hot = (AdapterView<?>) ((ViewGroup) popup().getContentView().findViewById(R.id.pop_hot_add_gv)).getChildAt(0);
        clickItem(hot, 0);
        clickItem(hot, 1);
        popup().getContentView().findViewById(R.id.pop_screen_finish_bt).performClick();
        waitFor(() -> titles(serviceList(list)).isEmpty());
    }

    @Test
    public void nearbyTabListsServicesInTheCityTheLocationStandInGives() throws Exception {
        MainActivity main = startNew();
        main.getNavigationCustomLayout().getChildAt(1).performClick();
        // Navigation child 1 is the nearby tab; its list is polled until the three services in the
        // city from the location properties arrive.
        waitFor(() -> main.nearbyFragment.getView() != null && titles(list(main.nearbyFragment.getView())).size() == 3);
        assertTrue(titles(list(main.nearbyFragment.getView())).containsAll(Arrays.asList("企业Logo设计", "活动海报设计", "产品推广文案")));
        // All three came in one page, so the list offers no load-more.
        assertFalse(((PagingListView) list(main.nearbyFragment.getView())).isCanLoadMore());
        // the fix is stored for the next loads
        assertTrue(app().getSharedPreferences("employer_local_data", 0).getString("location", "").contains("\"LocationCity\":\"北京市\""));
        clickItem(list(main.nearbyFragment.getView()), 0);
        assertEquals(EmployerServiceInfoActivity.class.getName(), nextName(main));
    }

    /**
     * The second banner page has no activity, so its notice page hides the activity button. The
     * first banner page leads through its notice to the activity page, whose shop groups list
     * services that open their detail. A messages-tab notice that names an activity opens the same
     * kind of activity page.
     */
    @Test
    public void bannerNoticeAndActivityPages() throws Exception {
        MainActivity main = startNew();
        View home = loadedHome(main);
        NetworkImageIndicatorView banner = find(home.findViewById(R.id.home_banner), NetworkImageIndicatorView.class).get(0);
        // an ad without an activity: its notice, no activity button
        banner.getViewPager().setCurrentItem(1);
        // Banner page 1 is the ad with no activity, so its notice page hides the lay2 block.
        banner.getViewPager().getChildAt(1).performClick();
        Activity plain = next(main);
        assertEquals("发布需求", ((TextView) plain.findViewById(R.id.txt1)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.lay2).getVisibility());
        // the ad of activity 1 leads to the services that joined it, grouped by shop
        banner.getViewPager().getChildAt(0).performClick();
        Activity notice = next(main);
        assertEquals("开工季特惠", ((TextView) notice.findViewById(R.id.txt1)).getText().toString());
        // The activity button on the notice page opens the activity's service list.
        notice.findViewById(R.id.btn).performClick();
        Activity activity = next(notice);
        ExpandableListView shops = activity.findViewById(R.id.home_activity_info_talent_list);
        waitFor(() -> shops.getExpandableListAdapter() != null);
        assertEquals(3, shops.getExpandableListAdapter().getGroupCount());
        assertEquals("开工季特惠", ((TextView) activity.findViewById(R.id.home_activity_info_title)).getText().toString());
        // getChildView renders the first service of shop group 1 outside the list, and its
        // BaseListItem starts the detail for service 3.
        View services = shops.getExpandableListAdapter().getChildView(1, 0, true, null, shops);
        find(services, BaseListItem.class).get(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, ((TalentServer) intent.getSerializableExtra("talentServer")).getTalentServerId());

        // a notice of the messages tab that names an activity opens the activity page
        main.getNavigationCustomLayout().getChildAt(2).performClick();
        // Navigation child 2 is the messages tab; its notice list sits in a SystemNoticeFragment
        // among the tab's child fragments, looked up again on each poll.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName()) != null);
        Supplier<Fragment> tab = () -> main.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName()).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SystemNoticeFragment).findFirst().orElse(null);
        waitFor(() -> tab.get() != null && tab.get().getView() != null && items(list(tab.get().getView())).getCount() == 2);
        ListView rows = list(tab.get().getView());
        // Only one of the two notices has an activity id, and it can be either row, so row 0 is
        // checked to choose.
        int withActivity = ((WokeNotice) items(rows).getItem(0)).getActivityId() != null ? 0 : 1;
        items(rows).getView(withActivity, null, rows).findViewById(R.id.lay2).performClick();
        Activity noticePage = next(main);
        assertEquals("消息详情", ((BaseActivity) noticePage).getTitleView().getCenterTextView().getText().toString());
        noticePage.findViewById(R.id.btn).performClick();
        Activity event = next(noticePage);
        // The activity time is filled in by a request, so only its prefix is polled for.
        waitFor(() -> ((TextView) event.findViewById(R.id.txt2)).getText().toString().startsWith("活动时间：2017/"));
        assertEquals("开工季特惠活动正在火爆进行中", ((TextView) event.findViewById(R.id.txt1)).getText().toString());
    }

    @Test
    public void contactAConsultantOrCustomerServiceHandsTheIntentToTheSystem() throws Exception {
        MainActivity main = startNew();
        View home = loadedHome(main);
        ConsultantView wang = find(home.findViewById(R.id.viewPager), ConsultantView.class).stream()
                .filter(c -> "王美".contentEquals(c.getHome_consultant_name().getText())).findFirst().get();
        // Parallel arrays: the dialog's message, phone and QQ buttons each hand the system one
        // intent, with the action and URI at the same index.
        String[] actions = {Intent.ACTION_SENDTO, Intent.ACTION_DIAL, Intent.ACTION_VIEW};
        String[] uris = {"smsto:4000000001", "tel:4000000001", "mqqwpa://im/chat?chat_type=wpa&uin=100000000"};
        int[] buttons = {R.id.message, R.id.phone, R.id.qq};
        for (int i = 0; i < 3; i++) {
            // The dialog closes after each button, so the card is clicked again on each pass and
            // the latest dialog is read anew.
            wang.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("姓名：王美", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
            dialog.findViewById(buttons[i]).performClick();
            Intent sent = handed();
            assertEquals(actions[i], sent.getAction());
            assertEquals(uris[i], sent.getDataString());
            assertFalse(dialog.isShowing());
        }
        // the consultant's own QQ button
        wang.getQuestion().performClick();
        assertEquals(uris[2], handed().getDataString());
        // the service detail's consult button: the QQ of the service's customer service once it is loaded
        EmployerServiceInfoActivity detail = openService(main);
        // The consult button is clicked again on each poll until the handed URI is the service's
        // customer-service QQ, which is known only after the detail has loaded.
        waitFor(() -> {
            detail.findViewById(R.id.employer_consult).performClick();
            return uris[2].equals(handed().getDataString());
        });
        // a development service's: the consultant whose skills hold development
        EmployerServiceInfoActivity dev = OrderPayJobsTest.openLikedService(main, 3);
        waitFor(() -> {
            dev.findViewById(R.id.employer_consult).performClick();
            return "mqqwpa://im/chat?chat_type=wpa&uin=100000001".equals(handed().getDataString());
        });
    }

    @Test
    public void shareAServiceThroughTheShareStandIn() throws Exception {
        loadedHome(startNew());
        // started again with the token, the app stores the server's version, whose download link is shared
        MainActivity main = launch();
        // The stored version info is what the shared download link comes from, so the share waits
        // for it.
        waitFor(() -> !LocalDataSourceManager.getOtherLocalDataSource().getAppVersionInfoObj().isEmpty().toBlocking().first());
        EmployerServiceInfoActivity detail = openService(main);
        // Logs are cleared so exactly one OnekeyShare line, from this click, is counted.
        ShadowLog.clear();
        detail.findViewById(R.id.service_info_share).performClick();
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("OnekeyShare");
        assertEquals(1, shared.size());
        String base = System.getProperty("woke.base.url");
        // The whole log line is the assert message; the link and image are the base URL with
        // relative paths appended.
        assertTrue(shared.get(0).msg, shared.get(0).msg.contains("share title=海报设计 titleUrl=" + base + "../files/download/receiver.apk text=活动海报设计 "));
        assertTrue(shared.get(0).msg.contains("imageUrl=" + base + "../files/files/s2.png"));
        assertEquals("分享：海报设计", ShadowToast.getTextOfLatestToast());
    }
}
