/*
 * Touch events drive a small header state machine: onTouchEvent turns finger travel into a state
 * and a top padding, setHeadState applies each state's padding, arrow, spinner and tip text, and
 * onRefreshComplete returns it to DONE. The scroll callbacks record the first visible row, which
 * decides whether a pull may start, and whether the list end is on screen, which lets an idle
 * scroll start load-more. mHeadState and mLoadingMore are read by both paths, so load-more is
 * refused while a refresh runs. Each onRefresh must be followed by onRefreshComplete, and each
 * onLoadMore by onLoadMoreComplete, or the matching state stays locked.
 */
package com.galnera.mobile.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-to-refresh and load-more. The refresh header follows the finger at a third of
 * its travel; released past its own height it shows the spinner and calls onRefresh until
 * onRefreshComplete. The footer (getmEndRootView) calls onLoadMore when the list is scrolled to its
 * end or the footer is tapped, while load-more is on, until onLoadMoreComplete.
 */
public class PagingListView extends ListView implements AbsListView.OnScrollListener {

    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    /**
     * Divisor used in onTouchEvent: the finger must travel RATIO times the header height to arm a
     * refresh, for example 180 px for a 60 px header.
     */
    private static final int RATIO = 3;

    private View mHeadView;
    private ImageView mArrowImageView;
    private ProgressBar mHeadProgressBar;
    private TextView mTipsTextView;
    private TextView mLastUpdatedTextView;
    /**
     * Measured once in init; DONE hides the header with a top padding of minus this value, and a
     * pull of at least this offset arms the refresh.
     */
    private int mHeadHeight;

    private View mEndRootView;
    private ProgressBar mEndProgressBar;
    private TextView mEndTextView;
    /**
     * Whether the load-more footer is attached; init, setCanLoadMore and removeFooterView keep it
     * current, and a scroll may load more only while it is true.
     */
    private boolean mEndAdded;

    private int mHeadState = DONE;
    private boolean mLoadingMore = false;
    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;
    /**
     * True while the current gesture is tracked as a pull; it is set only when the header is the
     * first visible row and cleared on up or cancel.
     */
    private boolean mRecording = false;
    private float mStartY;
    private int mFirstItemIndex;
    /**
     * Written by onScroll: true when the last row, which is the footer while it is attached, is on
     * screen.
     */
    private boolean mAtEnd;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private BasePagingOnScroll mBasePagingOnScroll;

    public PagingListView(Context context) {
        super(context);
        init(context);
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeadView = inflater.inflate(R.layout.layout_paging_head_refresh, this, false);
        mArrowImageView = (ImageView) mHeadView.findViewById(R.id.head_arrowImageView);
        mHeadProgressBar = (ProgressBar) mHeadView.findViewById(R.id.head_progressBar);
        mTipsTextView = (TextView) mHeadView.findViewById(R.id.head_tipsTextView);
        mLastUpdatedTextView = (TextView) mHeadView.findViewById(R.id.head_lastUpdatedTextView);
        // Measured with unbounded specs because the list has not been laid out yet, and the height
        // is needed at once to hide the header.
        mHeadView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeadHeight = mHeadView.getMeasuredHeight();
        addHeaderView(mHeadView, null, false);
        setHeadState(DONE);

        mEndRootView = inflater.inflate(R.layout.layout_paging_footer_load_more, this, false);
        mEndProgressBar = (ProgressBar) mEndRootView.findViewById(R.id.pull_to_refresh_progress);
        mEndTextView = (TextView) mEndRootView.findViewById(R.id.load_more);
        mEndRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(mEndRootView, null, false);
        mEndAdded = true;
        updateEndView();

        // The list registers itself as its own scroll listener through super. Another
        // setOnScrollListener call would replace it and stop both load-more and pull tracking, so
        // outside code receives scroll events through setBasePagingOnScroll.
        super.setOnScrollListener(this);
    }

    private void setHeadState(int state) {
        mHeadState = state;
        // PULL_TO_REFRESH and RELEASE_TO_REFRESH leave the padding alone, because onTouchEvent
        // sets it from the finger right afterwards; REFRESHING and DONE fix it at fully shown and
        // fully hidden.
        switch (state) {
            case PULL_TO_REFRESH:
                mArrowImageView.setVisibility(View.VISIBLE);
                mArrowImageView.setRotation(0);
                mHeadProgressBar.setVisibility(View.GONE);
                mTipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                break;
            case RELEASE_TO_REFRESH:
                mArrowImageView.setVisibility(View.VISIBLE);
                mArrowImageView.setRotation(180);
                mHeadProgressBar.setVisibility(View.GONE);
                mTipsTextView.setText(R.string.p2refresh_release_refresh);
                break;
            case REFRESHING:
                mHeadView.setPadding(0, 0, 0, 0);
                mArrowImageView.setVisibility(View.GONE);
                mHeadProgressBar.setVisibility(View.VISIBLE);
                mTipsTextView.setText(R.string.p2refresh_doing_head_refresh);
                break;
            default:
                mHeadView.setPadding(0, -mHeadHeight, 0, 0);
                mArrowImageView.setRotation(0);
                mHeadProgressBar.setVisibility(View.GONE);
                mTipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pull handling is skipped while refresh is off or a refresh is running, but the event
        // still reaches the list below.
        if (mCanRefresh && mHeadState != REFRESHING) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull can only start when the header row is at the top; otherwise the touch
                    // is an ordinary scroll.
                    if (mFirstItemIndex == 0) {
                        mRecording = true;
                        mStartY = ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // If the list reaches the top during a drag, tracking starts from that point,
                    // so the header does not jump by the distance already scrolled.
                    if (!mRecording && mFirstItemIndex == 0) {
                        mRecording = true;
                        mStartY = ev.getY();
                    }
                    if (mRecording) {
                        // Example with a 60 px header: 150 px of travel gives offset 50,
                        // PULL_TO_REFRESH and a top padding of -10; 200 px gives offset 66,
                        // RELEASE_TO_REFRESH and a padding of 6.
                        int offset = (int) ((ev.getY() - mStartY) / RATIO);
                        if (offset > 0) {
                            setHeadState(offset >= mHeadHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
                            mHeadView.setPadding(0, offset - mHeadHeight, 0, 0);
                        } else if (mHeadState != DONE) {
                            setHeadState(DONE);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mRecording = false;
                    // Without a refresh listener an armed pull just collapses; with one, the
                    // header stays open on the spinner until onRefreshComplete.
                    if (mHeadState == RELEASE_TO_REFRESH && mRefreshListener != null) {
                        setHeadState(REFRESHING);
                        mRefreshListener.onRefresh();
                    } else if (mHeadState != DONE) {
                        setHeadState(DONE);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void loadMore() {
        // The guard refuses a load while load-more is off, while a load is already running, during
        // a refresh or with no listener, so repeated idle scrolls at the end fire only once.
        if (!mCanLoadMore || mLoadingMore || mHeadState == REFRESHING || mLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        mEndProgressBar.setVisibility(View.VISIBLE);
        mEndTextView.setText(R.string.p2refresh_doing_end_refresh);
        mLoadMoreListener.onLoadMore();
    }

    private void updateEndView() {
        mEndProgressBar.setVisibility(View.GONE);
        mEndTextView.setText(mCanLoadMore ? R.string.p2refresh_end_click_load_more : R.string.p2refresh_end_load_more);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The end is checked only when scrolling comes to rest, not while a fling passes it, and
        // only while the footer is attached.
        if (scrollState == SCROLL_STATE_IDLE && mAtEnd && mEndAdded) {
            loadMore();
        }
        if (mBasePagingOnScroll != null) {
            mBasePagingOnScroll.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstItemIndex = firstVisibleItem;
        // totalItemCount includes the header and footer rows; for example, first 5, visible 6 and
        // total 11 means the last row is on screen. A count of zero is never the end.
        mAtEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (mBasePagingOnScroll != null) {
            mBasePagingOnScroll.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * 下拉刷新完成：收起头部并记下刷新时间
     */
    public void onRefreshComplete() {
        // This collapses the header even when no pull started it; the time shown has minute
        // precision and uses the default locale.
        setHeadState(DONE);
        mLastUpdatedTextView.setText(getContext().getString(R.string.p2refresh_refresh_lasttime)
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
    }

    /**
     * 加载更多完成
     */
    public void onLoadMoreComplete() {
        // Clearing the busy flag lets the next idle scroll at the end, or a footer tap, load
        // again.
        mLoadingMore = false;
        updateEndView();
    }

    /**
     * Turning load-more on puts the footer back if it was removed.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        // Turning load-more off leaves the footer attached and only changes its text, after which
        // loadMore refuses.
        mCanLoadMore = canLoadMore;
        if (canLoadMore && !mEndAdded) {
            addFooterView(mEndRootView, null, false);
            mEndAdded = true;
        }
        if (!mLoadingMore) {
            updateEndView();
        }
    }

    public boolean isCanLoadMore() {
        return mCanLoadMore;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    @Override
    public boolean removeFooterView(View v) {
        // Tracks removal of the load-more footer, so scrolling stops loading and
        // setCanLoadMore(true) can add it back.
        if (v == mEndRootView) {
            mEndAdded = false;
        }
        return super.removeFooterView(v);
    }

    public View getmEndRootView() {
        return mEndRootView;
    }

    public void addNewHeadView(View view) {
        addHeaderView(view);
    }

    public void removeNewHeadView(View view) {
        removeHeaderView(view);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadMoreListener onLoadMoreListener) {
        mLoadMoreListener = onLoadMoreListener;
    }

    public void setBasePagingOnScroll(BasePagingOnScroll basePagingOnScroll) {
        mBasePagingOnScroll = basePagingOnScroll;
    }

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Receives the list's scroll callbacks, which the list itself uses for load-more.
     */
    public interface BasePagingOnScroll extends AbsListView.OnScrollListener {
    }
}
