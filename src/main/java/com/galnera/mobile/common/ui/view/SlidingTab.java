/*
 * setViewPager rebuilds one weighted TextView per adapter page and registers the inner
 * PageListener on the pager. That listener keeps two positions: currentPosition with its offset
 * follows the drag and drives the indicator painted in onDraw, while selectedPosition follows page
 * selection and drives the text colours in updateTabStyles. Each page event is then forwarded to
 * the optional delegate listener. Tab titles are read only in setViewPager, so a changed adapter
 * needs another setViewPager call.
 */
package com.galnera.mobile.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

/**
 * Tab strip bound to a ViewPager: one equal-width tab per page, titled by the adapter's page
 * title, with an indicator line under the selected tab that follows the paging. Colours, text size
 * and the page listener may be set before setViewPager.
 */
public class SlidingTab extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final PageListener pageListener = new PageListener();
    /**
     * Page at the left of the current drag and the fraction of the way to the next page, as
     * reported by onPageScrolled; onDraw blends between the two tabs.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * Selected page; only its tab gets selectTextColor.
     */
    private int selectedPosition = 0;
    /**
     * Indicator thickness: 2 dp converted to pixels in the constructor.
     */
    private int indicatorHeight;
    private int textColor;
    private int selectTextColor;
    /**
     * Design-size value passed through PhoneScreenUtils before use; the result is applied in sp.
     */
    private int textSize = 30;

    public SlidingTab(Context context) {
        this(context, null);
    }

    public SlidingTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the tab row stretch to the full width when the tabs fit, so the equal weights
        // divide the whole strip.
        setFillViewport(true);
        // Drawing stays enabled so onDraw paints the indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textColor = ContextCompat.getColor(context, R.color.bottom_unselected);
        selectTextColor = ContextCompat.getColor(context, R.color.bottom_selected);
        indicatorPaint.setColor(selectTextColor);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from a previously bound pager so that pager no longer moves this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        selectedPosition = currentPosition = pager.getCurrentItem();
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives an empty strip, and onDraw then draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setBackgroundResource(R.drawable.sliding_tab_view_selector);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTab.this.pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabStyles();
    }

    /**
     * 设置tab文字颜色(普通、选中)和大小；大小按720宽度的设计值缩放
     */
    public void initTabText(int textColor, int selectTextColor, int textSize) {
        this.textColor = textColor;
        this.selectTextColor = selectTextColor;
        this.textSize = textSize;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    /**
     * The listener receives every page event of the bound ViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void updateTabStyles() {
        // The scaled size is computed once for all tabs; only the colour depends on
        // selectedPosition.
        int size = PhoneScreenUtils.getInstance(getContext()).getScaleTextSize(textSize);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            tab.setTextColor(i == selectedPosition ? selectTextColor : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // Between pages the line blends the edges of the current and next tabs: for tabs at 0-100
        // and 100-200 with offset 0.25, it runs from 25 to 125. The last tab has no next tab, so
        // it is drawn on its own.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // Drawn along the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (tabsContainer.getChildCount() > position) {
                // Scrolls the strip toward the current tab's left edge, as far as the strip can
                // scroll; the guard skips pages that have no tab.
                smoothScrollTo(tabsContainer.getChildAt(position).getLeft(), 0);
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // Colours change at selection, which can come before the drag settles.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When paging stops, the indicator snaps to the exact current page with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
