package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.SkillInfo;

import java.util.List;

/**
 * List adapter over the top-level skill categories; each row shows the category name. Rows use
 * the same item layout as AllClassGVAdapter.
 */
public class AllClassLVAdapter extends BaseAdapter {
	private List<SkillInfo> skillInfoList;
	private Context context;
	private PhoneScreenUtils phoneScreenUtils;

	public AllClassLVAdapter(Context context, List<SkillInfo> skillInfoList) {
		super();
		this.context = context;
		this.skillInfoList = skillInfoList;
		phoneScreenUtils = PhoneScreenUtils.getInstance(context);
	}

	@Override
	public int getCount() {
		return skillInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return skillInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_gridview, null);
			holder.item_relative = (RelativeLayout) convertView.findViewById(R.id.item_relative);
			holder.item_grid = (TextView) convertView.findViewById(R.id.item_grid);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SkillInfo skillInfo = (SkillInfo) getItem(position);
		convertView.setMinimumHeight(phoneScreenUtils.get1080ScaleWidth(150));
		holder.item_grid.setText(skillInfo.getSkillsName());
		holder.item_grid.setTextSize(phoneScreenUtils.getNormalTextSize());
		return convertView;
	}

	class ViewHolder {
		RelativeLayout item_relative;
		TextView item_grid;
	}
}
