/*
 * Turns a list of image URLs into pages of the parent indicator view and can flip through them on
 * a timer. setupLayoutByImageUrl creates one full-size ImageView per URL and loads each through
 * ImageLoaderUtil, with defultDrawable as the fallback. start() runs a single-thread scheduler
 * that sends an empty message to handler every 5 seconds. The handler runs on the thread that
 * built the view and moves the ViewPager one page forward. stop() shuts the scheduler down.
 */
package com.galnera.mobile.common.ui.widget.NetWebCommon;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetworkImageIndicatorView extends ImageIndicatorView {
	private int defultDrawable;
	private List<String> urlList = new ArrayList<String>();
	private ScheduledExecutorService scheduledExecutorService;
	// Advances to the next page unless the user changed it within the last 2 seconds
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			boolean flag = System.currentTimeMillis() - getRefreshTime() >= 2000;
			if (!flag) {
				return;
			}
			int nextPos = getViewPager().getCurrentItem() + 1;
			// Wraps past the last page; with 3 pages, a tick on item 2 computes 3, which becomes
			// 0.
			if (nextPos >= getTotalCount()) {
				nextPos = 0;
			}
			getViewPager().setCurrentItem(nextPos, true);
		}

		;
	};

	public NetworkImageIndicatorView(Context context) {
		super(context);
		setDefultDrawable(R.drawable.activity_default);
	}

	public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefultDrawable(R.drawable.activity_default);
	}

	public List<String> getUrlList() {
		return urlList;
	}

	public void setDefultDrawable(int defultDrawable) {
		this.defultDrawable = defultDrawable;
	}

	public void setupLayoutByImageUrl(List<String> lists) {
		// The list is stored before the null check, so a null argument ends up in urlList as well
		// as being thrown.
		this.urlList = lists;
		// 校验
		if (lists == null) {
			throw new NullPointerException();
		}
		int count = lists.size();
		if (count > 0) {
			// 设置View
			for (int i = 0; i < count; i++) {
				ImageView iamgeView = new ImageView(getContext());
				iamgeView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoaderUtil.getInstance(getContext())
						.displayImage(lists.get(i), iamgeView, defultDrawable);
				addViewItem(iamgeView);
			}
		}
	}

	/**
	 *自动轮播
	 */
	public void start() {
		// Shutting down any earlier scheduler first means repeated start calls never leave two
		// timers sending ticks.
		stop();
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first tick comes 5 seconds after start, then every 5 seconds; run() only sends a
		// message, so the ViewPager change happens on the handler's thread.
		scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
			public void run() {
				handler.sendEmptyMessage(0);
			}
		}, 5, 5, TimeUnit.SECONDS);
	}

	public void stop() {
		try {
			if (scheduledExecutorService != null) {
				// shutdown stops further periodic runs; the field keeps the dead executor until
				// the next start replaces it.
				scheduledExecutorService.shutdown();
			}
		} catch (Exception e) {

		}
	}
}
