/*
 * Value holder whose six fields are set once in the constructor and only read back through
 * getters. The int fields hold whatever values the caller passes, nothing checks them, and the
 * fragment is stored by reference.
 */
package com.galnera.mobile.common.ui.widget.tab;

import android.support.v4.app.Fragment;

/**
 * One bottom tab of MostBottomActivity: its icons (normal, selected), text colours (normal,
 * selected), text and the fragment it shows.
 */
public class MostBottomActivityItemConfig {
	private int normalRes;
	private int selectRes;
	private int normalTextColor;
	private int selectTextColor;
	private String text;
	private Fragment fragment;

	public MostBottomActivityItemConfig(int normalRes, int selectRes, int normalTextColor,
			int selectTextColor, String text, Fragment fragment) {
		this.normalRes = normalRes;
		this.selectRes = selectRes;
		this.normalTextColor = normalTextColor;
		this.selectTextColor = selectTextColor;
		this.text = text;
		this.fragment = fragment;
	}

	public int getNormalRes() {
		return normalRes;
	}

	public int getSelectRes() {
		return selectRes;
	}

	public int getNormalTextColor() {
		return normalTextColor;
	}

	public int getSelectTextColor() {
		return selectTextColor;
	}

	public String getText() {
		return text;
	}

	public Fragment getFragment() {
		return fragment;
	}
}
