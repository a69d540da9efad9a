/*
 * Plain holder for the bottom bar setup that MostBottomActivity.initView reads: the item config
 * for each tab and the layout params for a tab, its icon and its label.
 */
package com.galnera.mobile.common.ui.widget.tab;

import android.widget.LinearLayout;

import java.util.List;

public class MostBottomActivityConfig {
	/**
	 * Item order sets the tab order and the index passed to changeFragment.
	 */
	private List<MostBottomActivityItemConfig> itemConfigList;
	/**
	 * Tab layout; when it is null, BottomTabBar gives each tab an equal share of the width.
	 */
	private LinearLayout.LayoutParams layoutParams;
	private LinearLayout.LayoutParams textParams;
	private LinearLayout.LayoutParams imageParams;
	public List<MostBottomActivityItemConfig> getItemConfigList() {
		return itemConfigList;
	}
	public MostBottomActivityConfig(){
		super();
	}
	
	/**
	 * Takes the image params before the text params, the reverse of the field order.
	 */
	public MostBottomActivityConfig(
			List<MostBottomActivityItemConfig> itemConfigList,LinearLayout.LayoutParams layoutParams,
			LinearLayout.LayoutParams imageParams,LinearLayout.LayoutParams textParams) {
		super();
		this.itemConfigList = itemConfigList;
		this.layoutParams = layoutParams;
		this.imageParams = imageParams;
		this.textParams = textParams;
	}
	public void setItemConfigList(
			List<MostBottomActivityItemConfig> itemConfigList) {
		this.itemConfigList = itemConfigList;
	}
	public LinearLayout.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	public void setLayoutParams(LinearLayout.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}
	public LinearLayout.LayoutParams getTextParams() {
		return textParams;
	}
	public void setTextParams(LinearLayout.LayoutParams textParams) {
		this.textParams = textParams;
	}
	public LinearLayout.LayoutParams getImageParams() {
		return imageParams;
	}
	public void setImageParams(LinearLayout.LayoutParams imageParams) {
		this.imageParams = imageParams;
	}
	

}
