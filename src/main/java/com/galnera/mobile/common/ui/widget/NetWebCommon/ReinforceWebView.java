/*
 * A WebView that reports every scroll change to at most one registered callback, as the change
 * from the previous offset rather than the new position.
 */
package com.galnera.mobile.common.ui.widget.NetWebCommon;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ReinforceWebView extends WebView {
	private OnScrollChangedCallback mOnScrollChangedCallback;
	
	public ReinforceWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ReinforceWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReinforceWebView(Context context) {
		super(context);
	}
	
	public OnScrollChangedCallback getOnScrollChangedCallback() {
		return mOnScrollChangedCallback;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Gives deltas, not absolute offsets; scrolling vertically from t=100 to t=160 calls
		// onScroll(0, 60).
		if (mOnScrollChangedCallback != null)
			mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
	}

	public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
		// Only one callback is held, so a new one replaces the old, and passing null turns
		// reporting off.
		this.mOnScrollChangedCallback = onScrollChangedCallback;
	}

	/**
	 * 监听滚动的接口 Impliment in the activity/fragment/view that you want to
	 * listen to the webview
	 */
	public static interface OnScrollChangedCallback {
		public void onScroll(int dx, int dy);
	}
}
