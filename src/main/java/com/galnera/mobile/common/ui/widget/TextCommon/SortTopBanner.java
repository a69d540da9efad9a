/*
 * A sort bar with five tabs: a plain tab, three tabs that toggle an ascending or descending arrow,
 * and a tab that opens a filter grid below the bar. initView inflates the layout and finds the
 * views, then initDate wires clicks, scales sizes and selects the first tab. A click updates
 * colors and arrow state at once through setTextPosition, then posts a delayed message to the
 * handler. The handler reads the arrow state and calls the HighPickTaskTopBannerListener, or for
 * the filter tab builds a new FilterTopBannerGridView and adds or removes it. Pending messages are
 * dropped on each click, so a quick series of clicks reports only the last.
 */
package com.galnera.mobile.common.ui.widget.TextCommon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

import java.util.List;

public class SortTopBanner extends LinearLayout implements View.OnClickListener {

	private boolean isZongHe = false;
	/**
	 * True while the filter grid is open: set by handler case 5 when it adds the grid, and cleared
	 * by any tab click, container click or grid callback.
	 */
	private boolean isSaiXuan = false;
	/**
	 * Arrow state for jia_ge, and likewise isZuiRe and isNanDu: 1 shows the down arrow and leads
	 * to the descending callback, 0 to the ascending one. At most one of the three is 1, since
	 * every branch of setImagePosition zeroes the other two.
	 */
	private int isJiaGe = 0;
	private int isZuiRe = 0;
	private int isNanDu = 0;

	private RelativeLayout zhong_he, zui_re, jia_ge, nan_du, sai_xuan;
	private TextView jia_ge_text, zhong_he_text, sai_xuan_text, zui_re_text, nan_du_text;
	private ImageView zui_re_image, jia_ge_image, nan_du_image;
	/**
	 * Container under the top bar that holds the filter grid while it is open; a click on it
	 * closes the grid.
	 */
	private RelativeLayout highpick_task_click;
	private LinearLayout highpick_task_top;
	private FilterTopBannerGridView filterTopBannerGridView;

	private View view;
	private HighPickTaskTopBannerListener highPickTaskTopBannerListener;
	private Context context;

	public SortTopBanner(Context context) {
		super(context);
		// The context must be stored before initView, which inflates the layout and scales sizes
		// with it.
		this.context = context;
		initView();
	}

	public SortTopBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Runs once from initView, after every view field is found. Sizes come from
	 * PhoneScreenUtils.getScaleWidth: the bar is 80 units high, labels 30, and each arrow 18 by
	 * 31. The casts need each sized view to sit inside a RelativeLayout in the layout file, or
	 * they throw ClassCastException.
	 */
	private void initDate() {
		zhong_he.setOnClickListener(this);
		zui_re.setOnClickListener(this);
		jia_ge.setOnClickListener(this);
		nan_du.setOnClickListener(this);
		sai_xuan.setOnClickListener(this);
		highpick_task_click.setOnClickListener(this);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) highpick_task_top.getLayoutParams();
		layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = PhoneScreenUtils.getInstance(context).getScaleWidth(80.0F);

		// The scaled value is in pixels, so it is applied with COMPLEX_UNIT_PX.
		jia_ge_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhoneScreenUtils.getInstance(context).getScaleWidth(30.0F));
		zhong_he_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhoneScreenUtils.getInstance(context).getScaleWidth(30.0F));
		sai_xuan_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhoneScreenUtils.getInstance(context).getScaleWidth(30.0F));
		zui_re_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhoneScreenUtils.getInstance(context).getScaleWidth(30.0F));
		nan_du_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhoneScreenUtils.getInstance(context).getScaleWidth(30.0F));

		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) zui_re_image.getLayoutParams();
		layoutParams1.width = PhoneScreenUtils.getInstance(context).getScaleWidth(18.0F);
		layoutParams1.height = PhoneScreenUtils.getInstance(context).getScaleWidth(31.0F);

		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) jia_ge_image.getLayoutParams();
		layoutParams2.width = PhoneScreenUtils.getInstance(context).getScaleWidth(18.0F);
		layoutParams2.height = PhoneScreenUtils.getInstance(context).getScaleWidth(31.0F);

		RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) nan_du_image.getLayoutParams();
		layoutParams3.width = PhoneScreenUtils.getInstance(context).getScaleWidth(18.0F);
		layoutParams3.height = PhoneScreenUtils.getInstance(context).getScaleWidth(31.0F);

		// Selecting the first tab here gives the bar its starting colors and neutral arrows
		// without calling the listener, which is reached only through a click.
		setTextPosition(1);
	}

	private void initView() {
		// With attachToRoot true, inflate returns this view itself, so the lookups below search
		// the inflated children.
		view = LayoutInflater.from(context).inflate(R.layout.sort_task_topbanner_layout, SortTopBanner.this, true);
		zhong_he = (RelativeLayout) view.findViewById(R.id.zhong_he);
		zui_re = (RelativeLayout) view.findViewById(R.id.zui_re);
		jia_ge = (RelativeLayout) view.findViewById(R.id.jia_ge);
		nan_du = (RelativeLayout) view.findViewById(R.id.nan_du);
		sai_xuan = (RelativeLayout) view.findViewById(R.id.sai_xuan);
		jia_ge_text = (TextView) view.findViewById(R.id.jia_ge_text);
		zhong_he_text = (TextView) view.findViewById(R.id.zhong_he_text);
		sai_xuan_text = (TextView) view.findViewById(R.id.sai_xuan_text);
		zui_re_text = (TextView) view.findViewById(R.id.zui_re_text);
		nan_du_text = (TextView) view.findViewById(R.id.nan_du_text);
		zui_re_image = (ImageView) view.findViewById(R.id.zui_re_image);
		jia_ge_image = (ImageView) view.findViewById(R.id.jia_ge_image);
		nan_du_image = (ImageView) view.findViewById(R.id.nan_du_image);
		highpick_task_click = (RelativeLayout) view.findViewById(R.id.highpick_task_click);
		highpick_task_top = (LinearLayout) view.findViewById(R.id.highpick_task_top);
		initDate();
	}

	/**
	 * Toggles the tapped arrow between 1 with the down image and 0 with the up image, and sets the
	 * other two to 0 with the neutral image. Example: tapping zui_re twice from the start gives
	 * isZuiRe 1 then 0, so the handler reports descending, then ascending; tapping jia_ge next
	 * starts it at 1 again. Any other ImageView does nothing.
	 */
	private void setImagePosition(ImageView image) {  // 单独处理箭头上下
		if (image.equals(zui_re_image)) {
			if (isZuiRe != 0) {
				isZuiRe = 0;
				isJiaGe = 0;
				isNanDu = 0;
				zui_re_image.setImageResource(R.drawable.sort_sheng_jiantou);     //图片只向上
				jia_ge_image.setImageResource(R.drawable.sort_normal_jiantou);
				nan_du_image.setImageResource(R.drawable.sort_normal_jiantou);
			} else {
				isZuiRe = 1;
				isJiaGe = 0;
				isNanDu = 0;
				zui_re_image.setImageResource(R.drawable.sort_jiang_jiantou);    //图片只向下
				jia_ge_image.setImageResource(R.drawable.sort_normal_jiantou);
				nan_du_image.setImageResource(R.drawable.sort_normal_jiantou);
			}
		} else if (image.equals(jia_ge_image)) {
			if (isJiaGe != 0) {
				isJiaGe = 0;
				isZuiRe = 0;
				isNanDu = 0;
				zui_re_image.setImageResource(R.drawable.sort_normal_jiantou);
				jia_ge_image.setImageResource(R.drawable.sort_sheng_jiantou);
				nan_du_image.setImageResource(R.drawable.sort_normal_jiantou);

			} else {
				isJiaGe = 1;
				isZuiRe = 0;
				isNanDu = 0;
				zui_re_image.setImageResource(R.drawable.sort_normal_jiantou);
				jia_ge_image.setImageResource(R.drawable.sort_jiang_jiantou);
				nan_du_image.setImageResource(R.drawable.sort_normal_jiantou);
			}
		} else if (image.equals(nan_du_image)) {
			if (isNanDu != 0) {
				isNanDu = 0;
				isJiaGe = 0;
				isZuiRe = 0;
				zui_re_image.setImageResource(R.drawable.sort_normal_jiantou);
				jia_ge_image.setImageResource(R.drawable.sort_normal_jiantou);
				nan_du_image.setImageResource(R.drawable.sort_sheng_jiantou);
			} else {

				isNanDu = 1;
				isJiaGe = 0;
				isZuiRe = 0;
				zui_re_image.setImageResource(R.drawable.sort_normal_jiantou);
				jia_ge_image.setImageResource(R.drawable.sort_normal_jiantou);
				nan_du_image.setImageResource(R.drawable.sort_jiang_jiantou);
			}
		}
	}

	/**
	 * Highlights the given label and greys the other four, then closes the filter grid and clears
	 * isSaiXuan for every tab. Only the plain and filter tabs also reset all arrows to 0 and
	 * neutral; the three arrow tabs leave that to setImagePosition, which setTextPosition calls
	 * next.
	 */
	private void setTextColor(TextView text) {
		if (text.equals(zhong_he_text)) {
			zhong_he_text.setTextColor(getResources().getColor(R.color.bottom_selected));
			zui_re_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			jia_ge_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			nan_du_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			sai_xuan_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			isSaiXuan = false;
			// The removal runs only when the container has children, and updateView then shrinks
			// the container back to wrap content.
			if (highpick_task_click.getChildCount() > 0) {
				highpick_task_click.removeView(filterTopBannerGridView);
				updateView(highpick_task_click);
			}
			isJiaGe = 0;  //当tab栏切换之后 ，上下箭头要全部成为初始状态
			isNanDu = 0;
			isZuiRe = 0;
			zui_re_image.setImageResource(R.drawable.sort_normal_jiantou);
			jia_ge_image.setImageResource(R.drawable.sort_normal_jiantou);
			nan_du_image.setImageResource(R.drawable.sort_normal_jiantou);
		} else if (text.equals(sai_xuan_text)) {
			zhong_he_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			zui_re_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			jia_ge_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			nan_du_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			sai_xuan_text.setTextColor(getResources().getColor(R.color.bottom_selected));
			isSaiXuan = false;
			if (highpick_task_click.getChildCount() > 0) {
				highpick_task_click.removeView(filterTopBannerGridView);
				updateView(highpick_task_click);
			}

			isJiaGe = 0;
			isNanDu = 0;
			isZuiRe = 0;
			zui_re_image.setImageResource(R.drawable.sort_normal_jiantou);
			jia_ge_image.setImageResource(R.drawable.sort_normal_jiantou);
			nan_du_image.setImageResource(R.drawable.sort_normal_jiantou);
		} else if (text.equals(zui_re_text)) {
			zhong_he_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			zui_re_text.setTextColor(getResources().getColor(R.color.bottom_selected));
			jia_ge_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			nan_du_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			sai_xuan_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			isSaiXuan = false;
			if (highpick_task_click.getChildCount() > 0) {
				highpick_task_click.removeView(filterTopBannerGridView);
				updateView(highpick_task_click);
			}
		} else if (text.equals(jia_ge_text)) {
			zhong_he_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			zui_re_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			jia_ge_text.setTextColor(getResources().getColor(R.color.bottom_selected));
			nan_du_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			sai_xuan_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			isSaiXuan = false;
			if (highpick_task_click.getChildCount() > 0) {
				highpick_task_click.removeView(filterTopBannerGridView);
				updateView(highpick_task_click);
			}
		} else if (text.equals(nan_du_text)) {
			zhong_he_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			zui_re_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			jia_ge_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			nan_du_text.setTextColor(getResources().getColor(R.color.bottom_selected));
			sai_xuan_text.setTextColor(getResources().getColor(R.color.bottom_unselected));
			isSaiXuan = false;
			if (highpick_task_click.getChildCount() > 0) {
				highpick_task_click.removeView(filterTopBannerGridView);
				updateView(highpick_task_click);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each tab first updates the view at once, then cancels all pending messages and posts its
		// own. Within the 500 ms delay only the last tab tapped reaches the listener. Example:
		// tapping price and then hot within half a second sends only message 2.
		if (id == R.id.zhong_he) {
			setTextPosition(1);
			removeAllHandler();
			handler.sendEmptyMessageDelayed(1, 500);
		} else if (id == R.id.zui_re) {
			setTextPosition(2);
			removeAllHandler();
			handler.sendEmptyMessageDelayed(2, 500);
		} else if (id == R.id.jia_ge) {
			setTextPosition(3);
			removeAllHandler();
			handler.sendEmptyMessageDelayed(3, 500);
		} else if (id == R.id.nan_du) {
			setTextPosition(4);
			removeAllHandler();
			handler.sendEmptyMessageDelayed(4, 500);
		} else if (id == R.id.sai_xuan) {
			// setTextPosition(5) removes the grid and clears isSaiXuan, so the old value is saved
			// and restored for handler case 5, which uses it to decide whether this tap opens or
			// closes the grid. This tab waits 200 ms instead of 500.
			boolean wasSaiXuan = isSaiXuan;
			setTextPosition(5);
			isSaiXuan = wasSaiXuan;
			removeAllHandler();
			handler.sendEmptyMessageDelayed(5, 200);
		} else if (id == R.id.highpick_task_click) {
			// A tap on the container closes the grid without notifying the listener.
			isSaiXuan = false;
			if (highpick_task_click.getChildCount() > 0) {
				highpick_task_click.removeView(filterTopBannerGridView);
				updateView(highpick_task_click);
			}
		}
	}

	/**
	 * The what value of each message is the tab number posted by onClick. The handler runs on the
	 * looper of the thread that built the view, so the callbacks and view changes below run on
	 * that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					if (highPickTaskTopBannerListener != null) {
						highPickTaskTopBannerListener.OnClickZongHe();
					}
					break;
				case 2:
					// setImagePosition already toggled isZuiRe during onClick, so 1 here means the
					// down arrow is now showing; cases 3 and 4 read their states the same way.
					if (isZuiRe == 1) {
						if (highPickTaskTopBannerListener != null) {
							highPickTaskTopBannerListener.OnClickZuiReJiang();      //箭头图片是向下的，点击为降序
						}
					} else {
						if (highPickTaskTopBannerListener != null) {
							highPickTaskTopBannerListener.OnClickZuiReSheng();       //箭头图片是向上的 点击为升序
						}
					}
					break;

				case 3:
					if (isJiaGe == 1) {
						if (highPickTaskTopBannerListener != null) {
							highPickTaskTopBannerListener.OnClickJiaGeJiang();      //箭头图片是向下的，点击为降序
						}
					} else {
						if (highPickTaskTopBannerListener != null) {
							highPickTaskTopBannerListener.OnClickJiaGeSheng();       //箭头图片是向上的 点击为升序
						}
					}
					break;

				case 4:
					if (isNanDu == 1) {
						if (highPickTaskTopBannerListener != null) {
							highPickTaskTopBannerListener.OnClickNanDuJiang();      //箭头图片是向下的，点击为降序
						}
					} else {
						if (highPickTaskTopBannerListener != null) {
							highPickTaskTopBannerListener.OnClickNanDuSheng();       //箭头图片是向上的 点击为升序
						}
					}
					break;

				case 5:
					// A new grid is built on every tap. When isSaiXuan is true, setTextColor
					// already removed the shown grid during onClick, so this branch clears the
					// flag and resets the container's size. Otherwise the new grid is added and
					// the container is stretched to match parent height below the top bar.
					setHighPickTaskTopBannerGridView();    //点击之前没有绘制的界面要现在绘制
					if (isSaiXuan == true) {
						isSaiXuan = false;
						highpick_task_click.removeView(filterTopBannerGridView);
						updateView(highpick_task_click);
					} else {
						isSaiXuan = true;
						highpick_task_click.addView(filterTopBannerGridView);
						RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
						rLayoutParams.addRule(RelativeLayout.BELOW, R.id.highpick_task_top);
						highpick_task_click.setLayoutParams(rLayoutParams);
					}
					break;

			}
		}
	};

	/**
	 * Numbers 1 to 5 cover every what value that onClick posts, so this drops every pending tab
	 * report.
	 */
	public void removeAllHandler() {
		handler.removeMessages(1);
		handler.removeMessages(2);
		handler.removeMessages(3);
		handler.removeMessages(4);
		handler.removeMessages(5);
	}

	/**
	 * Builds a fresh grid and replaces the field, so later removeView calls target this newest
	 * instance. Both callbacks clear isSaiXuan and remove the grid; only a chosen list is passed
	 * on to OnClickSaiXuan, while OnNullList closes the grid without a callback.
	 */
	public void setHighPickTaskTopBannerGridView() {
		filterTopBannerGridView = null;
		filterTopBannerGridView = new FilterTopBannerGridView(context);
		filterTopBannerGridView.setOnHighPickTaskTopBannerGridViewListener(new FilterTopBannerGridView.HighPickTaskTopBannerGridViewListener() {

			@Override
			public void OnItemList(List<String> bookMarkIds) {
				if (highPickTaskTopBannerListener != null) {
					highPickTaskTopBannerListener.OnClickSaiXuan(bookMarkIds);
				}
				isSaiXuan = false;
				if (highpick_task_click.getChildCount() > 0) {
					highpick_task_click.removeView(filterTopBannerGridView);
					updateView(highpick_task_click);
				}

			}

			@Override
			public void OnNullList() {
				isSaiXuan = false;
				if (highpick_task_click.getChildCount() > 0) {
					highpick_task_click.removeView(filterTopBannerGridView);
					updateView(highpick_task_click);
				}
			}

		});
	}

	/**
	 * Without a listener, every handler callback is skipped, but the view still updates.
	 */
	public void setHighPickTaskTopBannerListener(HighPickTaskTopBannerListener highPickTaskTopBannerListener) {
		this.highPickTaskTopBannerListener = highPickTaskTopBannerListener;
	}

	/**
	 * Sheng callbacks mean ascending and Jiang ones descending; the handler picks Jiang when the
	 * arrow state is 1.
	 */
	public interface HighPickTaskTopBannerListener {
		void OnClickZongHe();

		void OnClickZuiReSheng();    //最热升序

		void OnClickZuiReJiang();    //最热降序

		void OnClickJiaGeSheng();

		void OnClickJiaGeJiang();

		void OnClickNanDuSheng();

		void OnClickNanDuJiang();

		void OnClickSaiXuan(List<String> bookMarkIds);
	}

	/**
	 * 1 is the plain tab, 2 zui_re, 3 jia_ge, 4 nan_du and 5 sai_xuan; other values do nothing. A
	 * call from outside changes the view but sends no callback, and for 2 to 4 each call flips
	 * that tab's arrow state.
	 */
	public void setTextPosition(int index) {
		switch (index) {
			case 1:
				setTextColor(zhong_he_text);
				break;
			case 2:
				setTextColor(zui_re_text);
				setImagePosition(zui_re_image);
				break;
			case 3:
				setTextColor(jia_ge_text);
				setImagePosition(jia_ge_image);
				break;
			case 4:
				setTextColor(nan_du_text);
				setImagePosition(nan_du_image);
				break;
			case 5:
				setTextColor(sai_xuan_text);
				break;
		}
	}

	/**
	 * Sets the given view to wrap content both ways below highpick_task_top. It is used after the
	 * grid is removed, so the container no longer fills the height set when the grid was added.
	 */
	public void updateView(View view) {
		RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rLayoutParams.addRule(RelativeLayout.BELOW, R.id.highpick_task_top);
		view.setLayoutParams(rLayoutParams);
	}
}
