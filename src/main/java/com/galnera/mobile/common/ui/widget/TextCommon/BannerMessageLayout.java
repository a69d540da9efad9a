/*
 * A horizontal announcement strip that inflates layout_banner_message into itself and drives the
 * MightyTextViewAnimation inside it. initlayout stops any running rotation and hands it a new list
 * with a 3000 ms interval. It then restarts the rotation, adding the animated icon to message_rl
 * once.
 */
package com.galnera.mobile.common.ui.widget.TextCommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galnera.mobile.common.ui.R;

import java.util.List;

/**
 *最新公告滚动控件
 */
public class BannerMessageLayout extends LinearLayout {

	private MightyTextViewAnimation message_right_tv;
	private Context context;
	private RelativeLayout message_rl;
	private View view;
	private View leftimage;

	public BannerMessageLayout(Context context) {
		super(context);
		this.context = context;
		intitview();
	}

	public BannerMessageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		intitview();
	}

	private void intitview() {
		// With attachToRoot true, inflate adds the layout as children of this view and returns
		// this view, so the lookups below search the inflated tree.
		view = LayoutInflater.from(context).inflate(
				R.layout.layout_banner_message, this, true);
		message_rl = (RelativeLayout) view.findViewById(R.id.message_rl);
		message_right_tv = (MightyTextViewAnimation) view
				.findViewById(R.id.message_right_tv);
	}

	public MightyTextViewAnimation getMessage_right_tv() {
		return message_right_tv;
	}

	/**
	 * The list goes straight to InitStringList; a null or empty list makes the text view hide
	 * itself instead of rotating.
	 */
	public void initlayout(List<String> list) {
		if (message_right_tv != null) {
			// Removing the pending callback before restarting keeps two rotation chains from
			// running at once.
			message_right_tv.stop();
			// The animated icon is added to message_rl only on the first call.
			if (leftimage == null) {
				leftimage = message_right_tv.setLeftimage();
				message_rl.addView(leftimage);
			}
			message_right_tv.InitStringList(list, 3000L);
			message_right_tv.start();
		}

	}
}
