/*
 * Caches one JSON configuration string in static fields and persists it under "device_conf" in the
 * "ywPrefsTools" preferences. setCustomConfig updates the cache and storage, getCustomConfig falls
 * back to storage when the cache is empty, and parseConfig fills the style fields the getters
 * return. Those fields are assigned only in parseConfig, so until it runs they read null, false or
 * 0.
 */
package com.alibaba.sdk.android.feedback.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

import org.json.JSONObject;

public class CustomConfigUtils {

	private static String customConfig;
	private static String navBarBackgroundColor;
	private static String navBarColor;
	private static String faqTitle;
	private static boolean translucentBarEnable;
	private static int historyFontSize;
	private static String loadProgressColor;

	public static String getCustomConfig() {
		// A stored empty value leaves the cache empty too, so each call re-reads preferences until
		// a config is set.
		if (TextUtils.isEmpty(customConfig)) {
			customConfig = loadConfig();
		}

		return customConfig;
	}

	public static void setCustomConfig(String conf) {
		TraceLogger.info("CustomConfigUtils", "setCustomConfig:" + conf);
		// Empty input or a string equal to the cached one is ignored, so storage is written only
		// on change.
		if ((!TextUtils.isEmpty(conf)) && (!conf.equals(customConfig))) {
			TraceLogger.info("CustomConfigUtils", "do setCustomConfig");
			customConfig = conf;
			saveConfig(conf);
		}
	}

	public static String getNavBarBackgroundColor() {
		return navBarBackgroundColor;
	}

	public static void parseConfig(String conf) {
		JSONObject navBarConf;
		try {
			JSONObject faqConf;
			// Keys are read in this order and a missing required one throws to the outer catch, so
			// fields set before it keep new values while later ones keep their old values.
			JSONObject rootConf = new JSONObject(conf);
			navBarConf = rootConf.getJSONObject("global");
			JSONObject navBarStyleConf = navBarConf.getJSONObject("navbar").getJSONObject("style");

			navBarBackgroundColor = navBarStyleConf.getString("backgroundColor");
			navBarColor = navBarStyleConf.getString("color");
			faqConf = rootConf.getJSONObject("faq");
			faqTitle = faqConf.optJSONObject("title").getString("content");
			// The default is true when the key is absent; historyFontSize below becomes 0 when
			// absent.
			translucentBarEnable = navBarConf.optBoolean("translucentBarEnable", true);
			historyFontSize = navBarConf.optInt("historyFontSizeAndroid");
			try {
				// A failure here only clears this color to an empty string instead of abandoning
				// the rest.
				loadProgressColor = navBarConf.getJSONObject("topBarLoaderAndroid").getJSONObject("style").getString("color");
			} catch (Exception e) {
				loadProgressColor = "";
				TraceLogger.warn("CustomConfigUtils", "get loadProgressColor error");
			}
			

		} catch (Exception e) {
		}
		
		Log.d("CustomConfigUtils", "translucentBarEnable=" + translucentBarEnable + ";historyFontSize=" + historyFontSize + ";loadProgressColor=" + loadProgressColor);
	}

	public static String getNavBarColor() {
		return navBarColor;
	}

	private static void saveConfig(String conf) {
		Context context = ContextHolder.getContext();
		if (context != null) {
			// Mode 0 is private preferences and apply writes asynchronously; with no context the
			// config lives only in memory.
			SharedPreferences.Editor editor = context.getSharedPreferences("ywPrefsTools", 0).edit();
			editor.putString("device_conf", conf);
			editor.apply();
		}
	}

	public static String getFaqTitle() {
		return faqTitle;
	}

	public static boolean isTranslucentBarEnable() {
		return translucentBarEnable;
	}
	
	public static int getHistoryFontSize() {
		return historyFontSize;
	}
	
	public static String getLoadProgressColor() {
		return loadProgressColor;
	}

	private static String loadConfig() {
		String conf = "";
		Context context = ContextHolder.getContext();
		if (context != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("ywPrefsTools", 0);
			conf = sharedPreferences.getString("device_conf", "");
		}
		return conf;
	}
}
