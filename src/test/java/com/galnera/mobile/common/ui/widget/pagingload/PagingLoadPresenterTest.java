/*
 * Drives PagingLoadPresenter with a PageModel that serves numbered items ten to a page out of 14,
 * shown through an ArrayAdapter list. load asks for page one, and onLoadMore asks for the next
 * page while the model reports more data. settle advances the main looper so that the presenter's
 * posted work completes between steps. The tests cover appending a page, the no-data view for an
 * empty first page, and a failed page being asked again rather than skipped.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.galnera.mobile.common.ui.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library alone, not the app's start-up
public class PagingLoadPresenterTest {
    /** Serves pages of ten; a page set in `failing` fails once. */
    static class PageModel extends BaseLoadModel<String> {
        /**
         * page holds what setCurrPage last set. asked records, in order, each page loadData was
         * asked for.
         */
        int page, lastPageSize = 10, total = 14;
        final List<Integer> asked = new ArrayList<>();
        final List<Integer> failing = new ArrayList<>();

        /**
         * With total 14, page 1 gives 10 < 14, so there is more; page 2 gives 20, so there is not.
         */
        public boolean isHaveMoveData() { return page * 10 < total; }

        public void loadData(PagingLoadGenericCallBack<String> cb) {
            asked.add(page);
            // The cast makes remove take the Integer object rather than an index, so a page in
            // failing fails once and then succeeds.
            if (failing.remove((Integer) page)) { cb.onFailed(); return; }
            List<String> items = new ArrayList<>();
            // Page p yields items from (p-1)*10 up to the smaller of p*10-1 and total-1; page 2 of
            // 14 gives item10 to item13, four items.
            for (int i = (page - 1) * 10; i < Math.min(page * 10, total); i++) items.add("item" + i);
            cb.onSuccess(items);
        }

        public void setCurrPage(int p) { page = p; }
        public EmptyDataBean setNoDataBean() { return new EmptyDataBean(0, "", null, "nothing here"); }
        public EmptyDataBean setNoNetBean() { return new EmptyDataBean(); }
        public void setPagingLoadPresenter(BaseLoadPresenter p) { }
    }

    private PageModel model;
    private PagingLoadPresenter<String> presenter;
    private View root;

    @Before
    public void setUp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        model = new PageModel();
        presenter = new PagingLoadPresenter<>(activity, new BasePagingLoadView<String>(activity) {
            public BaseAdapter setArrayAdapter() { return new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1); }
            public AdapterView.OnItemClickListener setOnItemClickListener() { return null; }
        }, model);
        root = presenter.initView();
    }

    private void settle() {
        // 600 ms of main-looper time, enough for every posted step in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void firstPageThenNextPageAppends() {
        presenter.load();
        settle();
        assertEquals(10, presenter.getDataList().size());
        presenter.onLoadMore();
        settle();
        // subList(1, 2) is the second request, which must be page 2.
        assertEquals(Collections.singletonList(2), model.asked.subList(1, 2));
        assertEquals(14, presenter.getDataList().size());
        // The list wraps the adapter in a HeaderViewListAdapter, so the count is read from the
        // wrapped ArrayAdapter.
        assertEquals(14, ((ArrayAdapter<?>) ((android.widget.HeaderViewListAdapter) presenter.getBasePagingLoadViewListView().getAdapter()).getWrappedAdapter()).getCount());
        presenter.onLoadMore(); // no more pages: nothing is asked
        settle();
        // Still two requests, because page 2 reported no more data.
        assertEquals(2, model.asked.size());
    }

    @Test
    public void emptyFirstPageShowsTheNoDataView() {
        model.total = 0;
        presenter.load();
        settle();
        assertTrue(presenter.getDataList().isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.nodata_view).getVisibility());
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.paging_base_list).getVisibility()); // not an empty list over it
        assertEquals("nothing here", ((android.widget.TextView) root.findViewById(R.id.no_data_title)).getText().toString());
    }

    @Test
    public void failedLaterPageIsAskedAgain() {
        presenter.load();
        settle();
        model.failing.add(2);
        presenter.onLoadMore();
        settle();
        // After the failure the current page stays 1 and the ten items remain, so the next
        // onLoadMore asks for page 2 again.
        assertEquals(1, presenter.getCurrentPage());
        assertEquals(10, presenter.getDataList().size());
        presenter.onLoadMore();
        settle();
        assertEquals(java.util.Arrays.asList(1, 2, 2), model.asked);
        assertEquals(14, presenter.getDataList().size());
    }
}
