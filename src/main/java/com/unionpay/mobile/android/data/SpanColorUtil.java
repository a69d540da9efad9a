/*
 * Builds a SpannableString whose whole text carries a foreground colour, either a fixed default or
 * one parsed from a semicolon-separated list of hex codes. The list is read until its first entry
 * that is a known colour name.
 */
package com.unionpay.mobile.android.data;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.unionpay.mobile.android.utils.StringUtil;

import java.util.HashMap;

public final class SpanColorUtil {

	public static final HashMap<String, Integer> colorMap = new HashMap<String, Integer>();

	public static SpannableString colorize(String text, String colorStr) {
		SpannableString text2span = new SpannableString(text);
		int defColor = -10066330;
		text2span.setSpan(new ForegroundColorSpan(defColor), 0, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (colorStr != null) {
			int color = defColor;
			// Example: "ff0000;zz;blue;00ff00" gives ff0000, because "zz" fails to parse and is
			// skipped, and "blue" ends the loop before 00ff00 is read. A later valid hex entry
			// overrides an earlier one.
			String[] colorsStr = colorStr.split(";");
			for (String str : colorsStr) {
				if (isColorName(str)) {
					break;
				}
				try {
					color = Color.parseColor("#" + str);
				} catch (Exception e) {
				}
			}
			// The second span covers the same range as the default; if no entry parsed, it repeats
			// the default colour.
			text2span.setSpan(new ForegroundColorSpan(color), 0, text.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return text2span;
	}

	/**
	 * Case-insensitive match against eleven fixed names; empty input returns false.
	 */
	public static final boolean isColorName(String s) {
		if (!StringUtil.isEmpty(s)) {
			String[] colors = { "black", "darkgray", "gray", "lightgray",
					"white", "red", "green", "blue", "yellow", "cyan",
					"magenta" };
			for (String color : colors) {
				if (color.equalsIgnoreCase(s)) {
					return true;
				}
			}
		}
		return false;
	}
}
