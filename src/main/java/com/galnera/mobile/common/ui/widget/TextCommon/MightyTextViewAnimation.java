/*
 * Cycles a list of strings through the parent text animation one at a time in white, and builds
 * the animated icon shown beside it. InitStringList sets the list, the interval and the starting
 * position. start() posts runnable, which calls setMessageReceiver to show the current string,
 * advance index and repost itself. stop() removes the pending post. A null or empty list hides the
 * view.
 */
package com.galnera.mobile.common.ui.widget.TextCommon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

import java.util.List;

public class MightyTextViewAnimation extends TextViewAnimation {
	private List<String> listString = null;
	/**
	 * Milliseconds between strings, replaced by each InitStringList call.
	 */
	private long time = 3000;
	/**
	 * index points at the next string to show, while selectedIndex keeps the one on screen.
	 */
	private int index = 0;
	private int selectedIndex = 0;
	private Context context;
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (listString == null) {
				setVisibility(View.GONE);
			} else {
				// Passing itself lets setMessageReceiver repost this same runnable, which is what
				// stop removes.
				setMessageReceiver(this);
			}

		}
	};

	public MightyTextViewAnimation(Context context) {
		super(context);
		this.context = context;
	}

	public MightyTextViewAnimation(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// Shows the current string and schedules the next one while more than one is available
	private void setMessageReceiver(Runnable runnable) {
		if (listString == null || listString.size() <= 0) {
			removeCallbacks(runnable);
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			setText(listString.get(index));
			selectedIndex = index;
			// Wraps around, so a 3-string list shows 0, 1, 2, 0, and so on.
			index++;
			if (index >= listString.size()) {
				index = 0;
			}
			// A single string is shown once and never rescheduled.
			if (listString.size() > 1) {
				postDelayed(runnable, time);
			}
		}
	}

	/**
	 * This call only stores the values; rotation begins or continues through start, as
	 * BannerMessageLayout does with stop, InitStringList, then start.
	 */
	public void InitStringList(List<String> listString, long time) {
		// A new list starts from its first string.
		this.index = 0;
		this.listString = listString;
		this.time = time;
	}

	public int getI() {
		return index;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public View makeView() {
		// Every child view the parent creates gets white text.
		TextView t = (TextView) super.makeView();
		t.setTextColor(Color.WHITE);
		return t;
	}

	public void setI(int i) {
		index = i;
	}

	/**
	 * Builds a 43 by 34 scaled icon centered vertically at the left of a RelativeLayout. The rules
	 * only take effect under that parent. The drawable is cast to AnimationDrawable and started,
	 * so the resource must be a frame animation.
	 */
	public ImageView setLeftimage() {
		ImageView img = new ImageView(context);
		RelativeLayout.LayoutParams imgLayout = new RelativeLayout.LayoutParams(
				PhoneScreenUtils.getInstance(context).getScaleWidth(43),
				PhoneScreenUtils.getInstance(context).getScaleWidth(34));
		imgLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		imgLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgLayout.setMargins(
				PhoneScreenUtils.getInstance(context).getScaleWidth(20), 0,
				PhoneScreenUtils.getInstance(context).getScaleWidth(17), 0);
		img.setLayoutParams(imgLayout);
		img.setImageResource(R.drawable.message_img_bg);
		AnimationDrawable anim = (AnimationDrawable) img
				.getDrawable();
		anim.start();

		return img;
	}

	/**
	 * Same as above but with a caller-chosen resource, which must also be a frame animation.
	 */
	public ImageView setLeftimage(int ImageResource) {
		ImageView img = new ImageView(context);
		RelativeLayout.LayoutParams imgLayout = new RelativeLayout.LayoutParams(
				PhoneScreenUtils.getInstance(context).getScaleWidth(43),
				PhoneScreenUtils.getInstance(context).getScaleWidth(34));
		imgLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		imgLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgLayout.setMargins(
				PhoneScreenUtils.getInstance(context).getScaleWidth(20), 0,
				PhoneScreenUtils.getInstance(context).getScaleWidth(17), 0);
		img.setLayoutParams(imgLayout);
		img.setImageResource(ImageResource);
		AnimationDrawable anim = (AnimationDrawable) img
				.getDrawable();
		anim.start();

		return img;
	}

	/**
	 * Applies the color to every current child, each of which must be a TextView for the cast to
	 * succeed.
	 */
	public void setTextColor(int color) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView child = (TextView) getChildAt(i);
			child.setTextColor(color);
		}
	}

	public void start() {
		// Posting defers the first string to the view's message queue instead of showing it during
		// the call.
		post(runnable);
	}

	public void stop() {
		removeCallbacks(runnable);
	}
}
