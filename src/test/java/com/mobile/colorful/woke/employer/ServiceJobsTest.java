/*
 * Drives the employer app under Robolectric through a service's detail screen, collecting the
 * service, following a talent's shop and the footprints list. Each test checks what the screens
 * show and also the rows that WokeServer holds afterwards. The helpers read WokeServer's tables by
 * reflection, wait until the signed-in employer's id is stored locally, and open entries of the
 * Mine tab's grid. Server calls finish asynchronously, so many checks poll with waitFor rather
 * than asserting at once.
 */
package com.mobile.colorful.woke.employer;

import static com.mobile.colorful.woke.employer.HomeJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galnera.mobile.common.ui.widget.activity.BaseActivity;
import com.google.gson.JsonObject;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerServiceInfoActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.WokeServer;

/**
 * Home and browse jobs on a service: its detail, collecting it, following its shop and the
 * footprints these leave.
 */
public class ServiceJobsTest extends AppTestBase {

    @Before
    public void before() throws Exception {
        freshBusInBeijing();
    }

    @After
    public void after() throws Exception {
        settle();
    }

    // ---- helpers

    /** One of the stand-in's tables, empty if it has none yet (for what no screen of this app shows or does to it). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> table(String name) {
        try {
            Field tables = WokeServer.class.getDeclaredField("T");
            tables.setAccessible(true);
            // getOrDefault hands back a new empty list that is never stored, so an unknown table
            // name counts as zero rows and adding to the result changes nothing on the server
            // side.
            return ((Map<String, List<JsonObject>>) tables.get(null)).getOrDefault(name, new ArrayList<>());
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup becomes an unchecked exception, so callers and the
            // lambdas passed to waitFor need no throws clause and the test fails at once.
            throw new IllegalStateException(e);
        }
    }

    /** Rows of one of the stand-in's tables with the given field values (what no screen of this app shows). */
    static int rows(String table, Object... kv) {
        // kv holds key, value pairs. For example rows("visits", "employerId", 7, "talentId", 1)
        // counts rows whose employerId reads "7" and whose talentId reads "1". An odd-length kv
        // throws on its last key.
        int n = 0;
        // The labelled continue abandons a row at its first missing field or mismatched value and
        // moves to the next row, so n counts only rows matching every pair.
        next:
        for (JsonObject row : table(table)) {
            for (int i = 0; i < kv.length; i += 2)
                if (!row.has((String) kv[i]) || !String.valueOf(kv[i + 1]).equals(row.get((String) kv[i]).getAsString())) continue next;
            n++;
        }
        return n;
    }

    static int employerId() {
        // Blocks until the locally stored user info is no longer empty, because the id is written
        // only after sign-in completes. Reading it earlier would fail on an empty source.
        waitFor(() -> !LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().isEmpty().toBlocking().first());
        // Queries the local source a second time, now known to be non-empty, and takes the
        // employer id from the stored user's employer part.
        return LocalDataSourceManager.getBasicsUserLocalDataSource().getBaseUserInfoObj().toBlocking().first().getUserEmployer().getEmployerId();
    }

    static <T extends Activity> T fromMine(MainActivity main, int item) throws Exception {
        // The fourth navigation entry (index 3) opens the Mine fragment. Its view exists only
        // after the switch, hence the wait before the grid is looked up.
        main.getNavigationCustomLayout().getChildAt(3).performClick();
        waitFor(() -> main.mineFragment.getView() != null);
        // Grid positions as the tests use them: 0 opens collections, 1 followed shops, 2
        // footprints.
        clickItem(main.mineFragment.getView().findViewById(R.id.gridView), item);
        return next(main);
    }

    static int backgroundOf(View view) {
        // Gives the resource id the background drawable was inflated from, or 0 when there is no
        // background, so the follow button's state can be compared with R.mipmap ids.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    // ---- the jobs

    @Test
    public void serviceDetailShowsItsTabsAndRecordsTheVisit() throws Exception {
        MainActivity main = startNew();
        int me = employerId();
        EmployerServiceInfoActivity detail = openService(main);
        assertEquals("活动海报设计", ((TextView) detail.findViewById(R.id.service_info_title)).getText().toString());
        assertEquals("海报设计", ((TextView) detail.findViewById(R.id.service_info_skill)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.service_info_price)).getText().toString().endsWith("/张"));
        android.support.v4.view.ViewPager tabs = detail.findViewById(R.id.viewpager);
        // The detail's pager holds two tabs; index 1 is the appraise tab.
        assertEquals(2, tabs.getAdapter().getCount());
        // the evaluation row opens the appraise tab: the server's appraise page for this service, signed in
        detail.findViewById(R.id.service_info_evaluation).performClick();
        assertEquals(1, tabs.getCurrentItem());
        String page = shadowOf((WebView) detail.findViewById(R.id.appraise_web)).getLastLoadedUrl();
        // The appraise page URL is the base URL from the woke.base.url system property plus the
        // appraise path with a credential, and it names this service through talentServerId=2.
        assertTrue(page, page.startsWith(System.getProperty("woke.base.url") + "app/appraise?credential=") && page.contains("talentServerId=2"));
        // The visit row is written by a request that completes after the screen opens, so the test
        // polls until exactly one visit exists for this employer and talent 1.
        waitFor(() -> rows("visits", "employerId", me, "talentId", 1) == 1);
    }

    @Test
    public void theServiceDetailStillShowsTheServiceAndItsAppraisalsAfterItIsRecreated() throws Exception {
        // Only the intent of a normally opened detail is kept, so the rebuilt screen gets the same
        // extras it would get from the home list.
        Intent intent = openService(startNew()).getIntent();
        // setup followed by recreate destroys the first instance and builds a new one, so
        // everything asserted below must be loaded again from the intent and the server.
        EmployerServiceInfoActivity detail = opened(Robolectric.buildActivity(EmployerServiceInfoActivity.class, intent).setup().recreate().get());
        // Title and shop name come back asynchronously after recreation, so both are polled
        // together.
        waitFor(() -> "活动海报设计".contentEquals(((TextView) detail.findViewById(R.id.service_info_title)).getText())
                && "小林设计工作室".contentEquals(((TextView) detail.findViewById(R.id.service_info_shop_name)).getText()));
        detail.findViewById(R.id.service_info_evaluation).performClick(); // opens the appraise tab of this service
        assertEquals(1, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        String page = shadowOf((WebView) detail.findViewById(R.id.appraise_web)).getLastLoadedUrl();
        assertTrue(page, page.contains("talentServerId=2"));
    }

    @Test
    public void collectAndUncollectAServiceAndTheCollectionsList() throws Exception {
        MainActivity main = startNew();
        EmployerServiceInfoActivity detail = openService(main);
        Button collect = detail.findViewById(R.id.employer_collect);
        // Waits for the button to show the not-collected state loaded from the server before
        // clicking, so the click is a collect, not an uncollect.
        waitFor(() -> "收藏".contentEquals(collect.getText()));
        collect.performClick();
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏服务成功", ShadowToast.getTextOfLatestToast());
        TextView count = openService(main).findViewById(R.id.service_info_collect); // again, from the home list shown before
        waitFor(() -> "收藏1".contentEquals(count.getText())); // the server's count, not the list's

        // Grid item 0 opens the collections list, which should now hold the one collected service.
        Activity collections = fromMine(main, 0);
        ListView rows = list(collections.getWindow().getDecorView());
        waitFor(() -> items(rows).getCount() == 1);
        View row = items(rows).getView(0, null, rows);
        assertTrue(find(row, TextView.class).stream().anyMatch(t -> "活动海报设计".contentEquals(t.getText())));
        // The tap is on the row's home_list view, not on the list item, because that view carries
        // the listener that opens the detail.
        row.findViewById(R.id.home_list).performClick();
        assertEquals(EmployerServiceInfoActivity.class.getName(), nextName(collections));

        // The first detail screen is still alive, so clicking its button again toggles the
        // collection off.
        collect.performClick();
        waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // A fresh collections screen is opened so its list reflects the server after the
        // uncollect, not the earlier list.
        ListView none = list(fromMine(main, 0).getWindow().getDecorView());
        waitFor(() -> true);
        waitFor(() -> items(none).getCount() == 0);
    }

    @Test
    public void followAndUnfollowATalentsShopAndTheFollowedShops() throws Exception {
        MainActivity main = startNew();
        EmployerServiceInfoActivity detail = openService(main);
        // The shop entry on the detail opens the talent's shop screen, whose title bar's right
        // text view serves as the follow toggle.
        detail.findViewById(R.id.employer_shop).performClick();
        Activity shop = next(detail);
        TextView follow = ((BaseActivity) shop).getTitleView().getRightTextView();
        // The icon_collect background marks "not followed" and icon_collect_click marks
        // "followed", as the checks after each click show.
        waitFor(() -> backgroundOf(follow) == R.mipmap.icon_collect);
        waitFor(() -> "Logo设计、海报设计".contentEquals(((TextView) shop.findViewById(R.id.txt1_shop)).getText()));
        assertTrue(find(shop.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> "小林设计工作室".contentEquals(t.getText())));
        follow.performClick();
        waitFor(() -> backgroundOf(follow) == R.mipmap.icon_collect_click);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // Grid item 1 lists followed shops.
        Activity followed = fromMine(main, 1);
        ListView rows = list(followed.getWindow().getDecorView());
        waitFor(() -> items(rows).getCount() == 1);
        clickItem(rows, 0);
        Intent intent = shadowOf(followed).getNextStartedActivity();
        // A followed-shop row starts its shop screen with the talent's id in the followTalentId
        // extra; 0 would mean the extra is missing.
        assertEquals(1, intent.getIntExtra("followTalentId", 0));

        // Clicking the same toggle on the still-open shop screen unfollows, which should empty the
        // followed list opened next.
        follow.performClick();
        waitFor(() -> backgroundOf(follow) == R.mipmap.icon_collect);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        ListView none = list(fromMine(main, 1).getWindow().getDecorView());
        waitFor(() -> true);
        waitFor(() -> items(none).getCount() == 0);
    }

    @Test
    public void footprintsOpenTheServiceShopOrDemandSeen() throws Exception {
        MainActivity main = startNew();
        int me = employerId();
        // Posts straight to the server API as this employer: collecting service 3, following
        // talent 2's shop and posting a demand. These are three different kinds of footprint.
        post("api/talent/server/collection", "{\"employerId\":" + me + ",\"talentServerId\":3}");
        post("api/employer/followTalentShop", "{\"followerEmployerId\":" + me + ",\"talentId\":2}");
        post("api/demand/simple", "{\"employerId\":" + me + ",\"demandTitle\":\"足迹需求\",\"demandDesc\":\"说明\",\"demandSkillsId\":21,\"demandDepositMoney\":0}");
        Activity footprints = fromMine(main, 2);
        ListView rows = list(footprints.getWindow().getDecorView());
        // One footprint per post, so exactly three rows are expected.
        waitFor(() -> items(rows).getCount() == 3);
        // newest first: the demand, the shop, the service
        String[] opens = {"DemandDetailsActivity", "EmployerShopInfoActivity", "EmployerServiceInfoActivity"};
        for (int i = 0; i < 3; i++) {
            clickItem(rows, i);
            // The row click starts its screen asynchronously, so the test waits until an activity
            // has been queued before reading its name.
            waitFor(() -> shadowOf(footprints).peekNextStartedActivity() != null);
            assertEquals("com.mobile.colorful.woke.employer.ui.activity." + opens[i], nextName(footprints));
        }
    }
}
