/*
 * Scales pixel sizes and text sizes from a design baseline to the current screen's width or
 * height. A lazily created singleton keeps the application Context and caches the DisplayMetrics
 * on first use. Each scaling method divides the cached width or height by a baseline to get a
 * ratio and multiplies the requested size by it. The text-size methods then convert that pixel
 * result to sp.
 */
package com.galnera.mobile.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class PhoneScreenUtils {

	private static final String TAG = PhoneScreenUtils.class.getSimpleName();
	private Context context;
	/**
	 * Baseline design sizes in pixels. They are public and mutable, so changing one changes every
	 * later result of getScaleWidth, getScaleHeight or the named text-size getters.
	 */
	public static int ScreenScaleWidth = 720;
	public static int ScreenScaleHeight = 1080;
	public static int titleTextSize = 52;// 标题大字体
	public static int bigTextSize = 49;// 中等大字体
	public static int normalTextSize = 45;// 一般字体（简要说明）
	public static int smallTextSize = 40;// 说明文字
	public static int tipsTextSize = 36;
	public static int buttonHeight = 90;// 统一按钮高度

	private static PhoneScreenUtils mPhoneUtils = null;
	private DisplayMetrics displayMetrics = null;

	private PhoneScreenUtils(Context context) {
		// Keeps the application Context so that the long-lived singleton does not hold on to the
		// caller's Activity.
		this.context = context.getApplicationContext();
	}

	private float getHScale(int screenScaleHeight) {
		float currScaleHeight = getHeightPixels() * 1.0f / screenScaleHeight
				* 1.0f;
		return currScaleHeight;
	}

	public static PhoneScreenUtils getInstance(Context context) {
		if (mPhoneUtils == null) {
			mPhoneUtils = new PhoneScreenUtils(context);
		}
		return mPhoneUtils;
	}

	private float getWScale(int screenScaleWidth) {
		float currScaleWidth = getWidthPixels() * 1.0f / screenScaleWidth * 1.0f;
		return currScaleWidth;
	}

	private int px2sp(float pxValue) {
		// Divides by scaledDensity and adds 0.5 before the int cast to round to the nearest value:
		// 60 px at scaledDensity 3.5 gives 17.14 + 0.5, which truncates to 17 sp.
		return (int) (pxValue / getPhoneScreen().scaledDensity + 0.5f);
	}

	/**
	 * 以1080宽度为尺子return sp
	 **/
	public int get1080ScaleTextSize(int size) {
		return px2sp(get1080ScaleWidth(size));
	}

	/**
	 * 以1080宽度为尺子
	 **/
	public int get1080ScaleWidth(float size) {
		// The ratio is the actual width over 1080. On a 1440-pixel-wide screen that is about
		// 1.333, so size 45 becomes 60 px, and the cast drops any fraction.
		return (int) (getWScale(1080) * size);
	}

	public int getBigTextSize() {
		return px2sp(get1080ScaleWidth(bigTextSize));
	}

	public int getDensityDpi() {
		return getPhoneScreen().densityDpi;
	}

	public int getHeightPixels() {
		return getPhoneScreen().heightPixels;
	}

	public int getNormalTextSize() {
		return px2sp(get1080ScaleWidth(normalTextSize));
	}

	public DisplayMetrics getPhoneScreen() {
		// The metrics are filled once and reused for the life of the singleton, so later display
		// changes such as rotation are not picked up.
		if (displayMetrics == null) {
			displayMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displayMetrics);
		}
		return displayMetrics;
	}

	public int getScaleHeight(float size) {
		return (int) (getHScale(ScreenScaleHeight) * size);
	}

	public int getScaleTextSize(int size) {
		return px2sp(getScaleWidth(size));
	}

	public int getScaleWidth(float size) {
		return (int) (getWScale(ScreenScaleWidth) * size);
	}

	public int getSmallTextSize() {
		return px2sp(get1080ScaleWidth(smallTextSize));
	}

	public int getTipsTextSize() {
		return px2sp(get1080ScaleWidth(tipsTextSize));
	}

	public int getTitleTextSize() {
		return px2sp(get1080ScaleWidth(titleTextSize));
	}

	/**
	 * @Description(TODO) 返回现有尺寸经过设定之后的高位
	 * @param size
	 * @param screenScaleHeight
	 * @return int
	 */
	public int getViewScaleHeight(float size, float screenScaleHeight) {
		// The baseline is cast to int first, so 1080.7 is treated as 1080.
		return (int) (getHScale((int) screenScaleHeight) * size);
	}

	public int getViewScaleWidth(float size, float screenScaleWidth) {
		return (int) (getWScale((int) screenScaleWidth) * size);
	}

	public int getWidthPixels() {
		return getPhoneScreen().widthPixels;
	}

}
