/*
 * addViewItem appends to viewList, which both the indicator dots and the pager adapter read.
 * show() builds one dot per listed view, sets an adapter that hands out those same view instances,
 * then selects the first page. A pager listener registered in the constructor repaints the dots on
 * each selection and stamps refreshTime when a drag starts. The dot look and size setters take
 * effect only at the next show(), and views added after it get no dot until show() runs again.
 */
package com.galnera.mobile.common.ui.widget.NetWebCommon;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnera.mobile.common.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：a ViewPager of the views added with addViewItem and a row of indicator dots, one per
 * page, the current one drawn with the select background. Call show() after adding the views.
 * getRefreshTime() is when the user last dragged a page, in milliseconds.
 */
public class ImageIndicatorView extends RelativeLayout {

    private ViewPager viewPager;
    private LinearLayout indicateLayout;
    private final List<View> viewList = new ArrayList<View>();
    private int normalBackground = R.drawable.image_indicator;
    private int selectBackground = R.drawable.image_indicator_focus;
    private int dotWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int dotHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int dotLeftMargin = 0;
    private int dotRightMargin = 0;
    /**
     * 0 until the first drag.
     */
    private long refreshTime = 0;
    private OnItemClickListener onItemClickListener;

    public ImageIndicatorView(Context context) {
        this(context, null);
    }

    public ImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.image_indicator_layout, this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicateLayout = (LinearLayout) findViewById(R.id.indicater_layout);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Set only when a user drag starts, not on page changes made from code.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    refreshTime = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * 添加一页；点击它时回调 OnItemClick(view, 它的序号)
     */
    public void addViewItem(View view) {
        // The index is taken when the view is added, so the first view reports 0 and the second 1;
        // setting this listener replaces any click listener the view already had.
        final int position = viewList.size();
        viewList.add(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    /**
     * 显示：建立指示点并从第一页开始
     */
    public void show() {
        // Clears old dots so a repeated show() does not double them.
        indicateLayout.removeAllViews();
        for (int i = 0; i < viewList.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Width, height and margins come from setSelectBackgroundWidthAndHeight, or default to
            // WRAP_CONTENT and 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            params.leftMargin = dotLeftMargin;
            params.rightMargin = dotRightMargin;
            indicateLayout.addView(dot, params);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the list live rather than a copy.
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, so the object returned by instantiateItem is the
                // view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewList.get(position);
                // The same view instance is added back each time its page is created; destroyItem
                // detaches it first.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(0);
        // Called directly because selecting page 0 may not fire onPageSelected when that page is
        // already current.
        refreshIndicator(0);
    }

    private void refreshIndicator(int position) {
        for (int i = 0; i < indicateLayout.getChildCount(); i++) {
            // A position outside the dot range leaves every dot with the normal background.
            indicateLayout.getChildAt(i).setBackgroundResource(i == position ? selectBackground : normalBackground);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getTotalCount() {
        return viewList.size();
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public LinearLayout getIndicateLayout() {
        return indicateLayout;
    }

    /**
     * 设置指示点背景(普通、选中)；在show()之前调用
     */
    public void setSelectBackground(int normalBackground, int selectBackground) {
        this.normalBackground = normalBackground;
        this.selectBackground = selectBackground;
    }

    /**
     * 设置指示点宽、高和左右间距(像素)；在show()之前调用
     */
    public void setSelectBackgroundWidthAndHeight(int width, int height, int leftMargin, int rightMargin) {
        this.dotWidth = width;
        this.dotHeight = height;
        this.dotLeftMargin = leftMargin;
        this.dotRightMargin = rightMargin;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
