/*
 * A filter panel that shows a fixed set of tag labels as checkboxes in a grid and reports which
 * ones are selected. Each tap toggles a cell and appends a one-entry map of label to new checked
 * state to maplist. Pressing ok schedules message 10 on the handler after 500 ms. The handler
 * replays every recorded toggle in order to rebuild the selection and passes it to the listener.
 * Sizes come from PhoneScreenUtils.getScaleWidth. maplist is only appended to, so each replay
 * covers every toggle since the view was created.
 */
package com.galnera.mobile.common.ui.widget.TextCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;
import com.galnera.mobile.common.util.PhoneScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterTopBannerGridView extends LinearLayout {

	private Context context;
	private GridView constellation;
	private View view;
	private ImageView constellation_image;
	private TextView ok;
	private RelativeLayout custom_layout_bg;

	/**
	 * These labels fill the grid cells by position and are also the keys the handler looks up in
	 * each recorded map.
	 */
	private String[] constellations = { "下载", "注册", "关注", "投资", "绑卡",
			"开户", "转发", "加群", "评论", "回访", "购买", "充值", "电脑单" };
	/**
	 * Tap history in order; each map holds exactly one label, true when it was checked and false
	 * when unchecked.
	 */
	private List<Map<String, Boolean>> maplist = new ArrayList<Map<String, Boolean>>();

	private HighPickTaskTopBannerGridViewListener highPickTaskTopBannerGridViewListener;
	// Replays the recorded check/uncheck events to build the selected tag list
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 10:
				if (maplist.size() > 0) {
					List<String> listtags = new ArrayList<String>();
					// Checking adds the label and unchecking removes one copy. For example,
					// tapping 下载, then 注册, then 下载 again yields [注册].
					for (int j = 0; j < maplist.size(); j++) {
						for (int i = 0; i < constellations.length; i++) {
							if (maplist.get(j).get(constellations[i]) != null) {
								if (!maplist.get(j).get(constellations[i])) {
									// remove drops only the first matching entry and does nothing
									// if the label was never added.
									listtags.remove(constellations[i]);
								} else {
									listtags.add(constellations[i]);
								}
							}
						}
					}
					// A history whose toggles cancel out reaches OnNullList, the same as no taps
					// at all.
					if (listtags.size() > 0) {
						if (highPickTaskTopBannerGridViewListener != null) {
							highPickTaskTopBannerGridViewListener
									.OnItemList(listtags);
						}
					} else {
						if (highPickTaskTopBannerGridViewListener != null) {
							highPickTaskTopBannerGridViewListener.OnNullList();
						}
					}
				} else {
					if (highPickTaskTopBannerGridViewListener != null) {
						highPickTaskTopBannerGridViewListener.OnNullList();
					}
				}
				break;
			default:
				break;
			}

		}

		;
	};

	public FilterTopBannerGridView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public FilterTopBannerGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Called only from initView after every field is looked up, because each line here
	 * dereferences those views.
	 */
	private void initData() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) constellation_image
				.getLayoutParams();
		layoutParams.width = PhoneScreenUtils.getInstance(context)
				.getScaleWidth(133);
		layoutParams.height = PhoneScreenUtils.getInstance(context)
				.getScaleWidth(38);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ok.getLayoutParams();
		lp.width = PhoneScreenUtils.getInstance(context).getScaleWidth(250);
		lp.height = PhoneScreenUtils.getInstance(context).getScaleWidth(70);
		RelativeLayout.LayoutParams bglp = (RelativeLayout.LayoutParams) custom_layout_bg.getLayoutParams();
		// The background spans its parent's width; its height, like every size here, is a design
		// value scaled by getScaleWidth.
		bglp.width = RelativeLayout.LayoutParams.FILL_PARENT;
		bglp.height = PhoneScreenUtils.getInstance(context).getScaleWidth(785);
		constellation.setAdapter(new GirdDropDownAdapter());
		constellation.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A fresh map per tap keeps every toggle as its own event, even repeats on the
				// same cell.
				Map<String, Boolean> map = new HashMap<String, Boolean>();
				CheckBox item_gridview_text = (CheckBox) view
						.findViewById(R.id.item_gridview_text);
				// The label is read back from the checkbox text, which the adapter set from
				// constellations, so it matches a key the handler looks for.
				item_gridview_text.toggle();
				if (!item_gridview_text.isChecked()) {
					map.put(item_gridview_text.getText().toString(), false);
				} else {
					map.put(item_gridview_text.getText().toString(), true);
				}
				maplist.add(map);
			}
		});
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Removing a pending message first means a burst of ok presses produces one
				// report, 500 ms after the last press.
				handler.removeMessages(10);
				handler.sendEmptyMessageDelayed(10, 500L);
			}
		});
		// An empty click listener makes the background clickable, so taps on it are consumed here
		// and don't reach views beneath the panel.
		custom_layout_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(R.layout.custom_layout,
				this, true);
		constellation = (GridView) view.findViewById(R.id.constellation);
		constellation_image = (ImageView) view
				.findViewById(R.id.constellation_image);
		ok = (TextView) view.findViewById(R.id.ok);
		custom_layout_bg = (RelativeLayout) view
				.findViewById(R.id.custom_layout_bg);
		initData();
	}

	public void setOnHighPickTaskTopBannerGridViewListener(
			HighPickTaskTopBannerGridViewListener listener) {
		this.highPickTaskTopBannerGridViewListener = listener;
	}

	/**
	 * One cell per label, using the array index as both position and id.
	 */
	public class GirdDropDownAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return constellations.length;
		}

		@Override
		public Object getItem(int position) {
			return constellations[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled cells carry their ViewHolder in the tag, so only new cells are inflated and
			// sized.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				// Casting to Activity requires this view to be built with an Activity context, or
				// a ClassCastException follows.
				convertView = ((Activity) context).getLayoutInflater().inflate(
						R.layout.item_filter_gridview, null);
				holder.item_gridview_text = (CheckBox) convertView
						.findViewById(R.id.item_gridview_text);
				// Each cell is 160 by 70 scaled units, centered, with 20-unit side margins and
				// 10-unit top and bottom margins.
				LinearLayout.LayoutParams gridItemViewParams = new LinearLayout.LayoutParams(
						PhoneScreenUtils.getInstance(context).getScaleWidth(
								160), PhoneScreenUtils.getInstance(context)
								.getScaleWidth(70));
				gridItemViewParams.gravity = Gravity.CENTER_VERTICAL;
				gridItemViewParams.gravity |= Gravity.CENTER_HORIZONTAL;
				gridItemViewParams.setMargins(PhoneScreenUtils.getInstance(
						context).getScaleWidth(20), PhoneScreenUtils
						.getInstance(context).getScaleWidth(10),
						PhoneScreenUtils.getInstance(context).getScaleWidth(
								20), PhoneScreenUtils.getInstance(context)
								.getScaleWidth(10));
				holder.item_gridview_text.setLayoutParams(gridItemViewParams);
				// The text size is given in raw pixels, so it scales with the same factor as the
				// cell.
				holder.item_gridview_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhoneScreenUtils
						.getInstance(context).getScaleWidth(25));
				convertView.setTag(holder);
			}
			// The label is set on every bind because a recycled cell still holds the text of its
			// previous position.
			holder.item_gridview_text.setText(constellations[position]);
			return convertView;
		}
	}

	class ViewHolder {
		CheckBox item_gridview_text;
	}

	/**
	 * OnItemList receives a non-empty list of selected labels; OnNullList is called when nothing
	 * ends up selected.
	 */
	public interface HighPickTaskTopBannerGridViewListener {
		public void OnItemList(List<String> list);

		public void OnNullList();
	}

}
