package com.mobile.colorful.woke.employer.ui.adapter;

import android.content.Context;

import com.mobile.colorful.woke.employer.entity.SkillInfo;

import java.util.List;

/**
 * List adapter over the top-level skill categories: the rows of AllClassGVAdapter, one category
 * name each.
 */
public class AllClassLVAdapter extends AllClassGVAdapter {

	public AllClassLVAdapter(Context context, List<SkillInfo> skillInfoList) {
		super(context, skillInfoList);
	}
}
