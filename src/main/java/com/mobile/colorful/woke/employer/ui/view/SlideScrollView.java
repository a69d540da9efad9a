/*
 * Forwards each scroll-position change of this ScrollView to one optional listener, after the
 * ScrollView's own handling has run.
 */
package com.mobile.colorful.woke.employer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView 实现滑动监听
 */
public class SlideScrollView extends ScrollView{
	/**
	 * Holds only one listener; each setOnScrollChanged call replaces it, and null stops
	 * forwarding.
	 */
	private OnScrollChanged mOnScrollChanged;

	public SlideScrollView(Context context, AttributeSet attrs,
                           int defStyle) {
		super(context, attrs, defStyle);
	}

	public SlideScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideScrollView(Context context) {
		super(context);
	}


	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if(mOnScrollChanged!=null){
			// Passes the new left and top offsets followed by the previous ones, unchanged.
			mOnScrollChanged.onScroll(l, t, oldl, oldt);
		}
	}

	public interface OnScrollChanged{
		public void onScroll(int l, int t, int oldl, int oldt);
	}

	public void setOnScrollChanged(OnScrollChanged changed){
		mOnScrollChanged  = changed;
	}

}
