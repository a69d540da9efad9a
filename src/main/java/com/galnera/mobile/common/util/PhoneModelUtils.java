/*
 * Collects device, network and app-package facts on Android and returns them as strings, flags or
 * a Firmware value. A lazily created singleton holds the Context from the first getInstance call,
 * and the instance methods query system services and the PackageManager through it. getFirmware is
 * the main path: it calls most of the other getters to fill one Firmware object, including
 * getDeviceId, which hashes the IMEI, MAC and Android ID together. Most lookups catch their
 * failures and return an empty string, null or false instead of throwing. The static helpers read
 * channel meta-data or compare dotted version strings without needing the instance.
 */
package com.galnera.mobile.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class PhoneModelUtils {

	private static final String TAG = PhoneModelUtils.class.getSimpleName();

	/**
	 * Brand tags returned by getCurrPhoneBrandModel; the OPPO value is also compared directly
	 * against Build.BRAND there, so it serves as a match key as well as a result.
	 */
	public static final String PHONE_CURR_BRAND_MODEL_OPPO = "OPPO";
	public static final String PHONE_CURR_BRAND_MODEL_OPPO_U750T = "OPPO_U750T";
	public static final String PHONE_CURR_BRAND_MODEL_OPPO_X9007 = "OPPO_X9007";
	public static final String PHONE_CURR_BRAND_MODEL_BBK = "步步高";
	public static final String PHONE_CURR_BRAND_MODEL_HUAWEI = "华为";
	public static final String PHONE_CURR_BRAND_MODEL_LENOVO = "联想";
	public static final String PHONE_CURR_BRAND_MODEL_MEIZU = "魅族";
	public static final String PHONE_CURR_BRAND_MODEL_JINLI = "JINLI";
	public static final String PHONE_CURR_BRAND_MODEL_XIAOMI = "小米";

	/**
	 * Created by the first getInstance call and then reused; it keeps that first call's Context
	 * for the life of the process, and contexts passed to later calls are ignored.
	 */
	private static PhoneModelUtils phoneModelUtils = null;

	private Context context;

	private PhoneModelUtils(Context context) {
		this.context = context;
	}

	/**
	 * Reads a channel name from the application's manifest meta-data and trims it. Returns "" when
	 * there is no meta-data or no such key. If the key is present but getString yields null, trim
	 * throws and the Throwable branch returns "". A missing package is logged and also yields "".
	 */
	public static String getFmOfApp(Context context) {
		String fm = "";
		try {
			ApplicationInfo appInfo = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			if (bundle != null) {
				if (bundle.containsKey("UMENG_CHANNEL")) {
					fm = bundle.getString("UMENG_CHANNEL").trim();
				}
			}
			if (fm == null) {
				fm = "";
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("saveFM", "", e);
		} catch (Throwable t) {
			return "";
		}
		return fm;
	}

	public static PhoneModelUtils getInstance(Context context) {
		if (phoneModelUtils == null) {
			phoneModelUtils = new PhoneModelUtils(context);
		}
		return phoneModelUtils;
	}

	public static boolean newjudgeVersion(String newVersion, String currVersion) {
		if (newVersion == null || newVersion.equals("")) {
			return false;
		}
		if (currVersion == null || currVersion.equals("")) {
			return false;
		}

		// The dot is escaped because split takes a regex, and an unescaped dot would match every
		// character.
		String[] newversions = newVersion.split("\\.");
		String[] currversions = currVersion.split("\\.");
		try {
			// All four parts are read before comparing, so a part that is not a number gives false.
			int[] n = new int[4];
			int[] c = new int[4];
			for (int i = 0; i < 4; i++) {
				n[i] = i < newversions.length ? Integer.parseInt(newversions[i]) : 0;
				c[i] = i < currversions.length ? Integer.parseInt(currversions[i]) : 0;
			}
			for (int i = 0; i < 4; i++) {
				if (n[i] != c[i]) {
					return n[i] > c[i];
				}
			}
			// Equal versions do not count as newer.
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	public String getAndroidId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Starts from an empty PackageInfo so that a failed lookup returns an object rather than null;
	 * its packageName is then null, and getFirmware passes that on to setPkg.
	 */
	public PackageInfo getAndroidManifestInfo() {
		PackageInfo info = new PackageInfo();
		PackageManager pkgmanage = context.getPackageManager();
		try {
			info = pkgmanage.getPackageInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * @Description(TODO) 获取手机的相关信息
	 * 
	 * @return String
	 */
	public String getCurrPhoneBrandModel() {
		// The checks run in order and the first match wins. The tests are case-sensitive, so the
		// branch at 132 matches "Huawei" in the brand or "HUAWEI" in the manufacturer, but no
		// other casing. Returns "" when no branch matches.
		String currBrandModel = "";
		String currBrand = Build.BRAND;
		String currManu = Build.MANUFACTURER;
		String currModel = Build.MODEL;
		String currDevice = Build.DEVICE;
		if (currBrand.contains("Xiaomi") || currManu.contains("Xiaomi")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_XIAOMI;
		} else if (currBrand.contains("Huawei") || currManu.contains("HUAWEI")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_HUAWEI;
		} else if (currBrand.contains("Meizu") || currManu.contains("Meizu")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_MEIZU;
		} else if (currBrand.contains("GiONEE")
				|| currManu.contains("GiONEE")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_JINLI;
		} else if (currBrand.equals(PHONE_CURR_BRAND_MODEL_OPPO)) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_OPPO;
		} else if (currBrand.equals(PHONE_CURR_BRAND_MODEL_OPPO)
				&& currModel.equals("U705T")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_OPPO_U750T;
		} else if (currBrand.equals(PHONE_CURR_BRAND_MODEL_OPPO)
				&& currModel.equals("X9007")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_OPPO_X9007;
		} else if (currBrand.contains("Lenovo") || currManu.contains("Lenovo")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_LENOVO;
		} else if (currBrand.contains("BBK") || currManu.contains("BBK")) {
			currBrandModel = PHONE_CURR_BRAND_MODEL_BBK;
		} else {
			currBrandModel = "";
		}

		return currBrandModel;
	}

	/**
	 * 
	 * @Description(TODO) imei，mac地址、android_id一起MD5
	 * 
	 * @return String
	 */
	public String getDeviceId() {
		// Joins IMEI, MAC and Android ID with hyphens before hashing, so the result changes if any
		// of the three changes. StringBuffer appends a null part as the text "null", and an empty
		// part leaves two hyphens side by side.
		StringBuffer toHashString = new StringBuffer();
		toHashString.append(getPhoneImeiNum()).append("-")
		.append(getMac()).append("-")
		.append(getAndroidId());
		return Md5Utils.getMD5String(toHashString.toString());
	}

	/**
	 * @Description(TODO) 读取附带application的数据
	 * 
	 * @param key
	 * @return String
	 */
	public String getMetaValueFromAndroidManifest(String key) {
		String meta_value = "";
		try {
			PackageManager pm = context.getPackageManager();
			if (pm != null) {
				ApplicationInfo appInfo = pm.getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				if (appInfo != null && appInfo.metaData != null) {
					meta_value = appInfo.metaData.getString(key);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return meta_value;
	}

	/**
	 * @Description(TODO) return Firmware
	 * 
	 * @return Firmware
	 */
	public Firmware getFirmware() {
		// Every field is re-read from the other getters on each call; nothing is cached, so each
		// call queries the telephony, Wi-Fi, display and package services again.
		Firmware fi = new Firmware();
		fi.setClientVersion(getPhoneAppVersion(context.getPackageName()));
		fi.setVersionCode(getVersionCode(context));
		fi.setImei(getPhoneImeiNum());
		fi.setImsi(getPhoneImsiNum());
		String model = Build.MODEL;
		// Only the first two space-separated words are kept, joined by an underscore, so a model
		// "A B C" becomes "A_B". The -1 limit keeps trailing empty parts, so a model "A " becomes
		// "A_".
		if(model.contains(" ")){
			String[] models = model.split(" ", -1);
			/** 处理格式 HUAWEI+ H60_L04 */
			model = models[0] + "_" + models[1];
		}
		fi.setModel(model);
		fi.setNetEnv(getNetType());
		fi.setOperators(getPhoneUseMobileType());
		// The OS string is the release name with "android-" in front.
		fi.setOs("android-" + Build.VERSION.RELEASE);
		fi.setPkg(getAndroidManifestInfo().packageName);
		fi.setResolution(getPhoneDistinGuishability());
		fi.setAndroid_id(getAndroidId());
		fi.setMac(getMac());
		fi.setDevice_id(getDeviceId());
		fi.setBrand(Build.BRAND.toString());
		return fi;
	}

	/**
	 * Returns "" if the Wi-Fi service or its connection info cannot be read, because the exception
	 * is caught and logged; otherwise it returns whatever getMacAddress reports.
	 */
	public String getMac() {
		String macAddress = "";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
		} catch (Exception e) {
			Log.e(TAG, "Could not get mac address." + e.toString());
		}
		return macAddress;
	}

	/**
	 * Reports "WIFI" when isPhoneCurrWifiOpen finds Wi-Fi enabled with an assigned IP. Otherwise
	 * it returns the mobile network type name from getPhoneUseNetWorkType, which is null for
	 * unlisted codes.
	 */
	public String getNetType() {
		if (!isPhoneCurrWifiOpen()) {
			return getPhoneUseNetWorkType();
		} else {
			return "WIFI";
		}
	}

	/**
	 * @Description(TODO) 获取当前应用的版本号
	 * 
	 * @return String
	 */
	public String getPhoneAppVersion() {
		// Returns this app's versionName, or null when there is no Context or the lookup fails.
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo packageInfo = pm.getPackageInfo(
						context.getPackageName(), 0);
				return packageInfo.versionName;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	/**
	 * @Description(TODO) 获取指定包名的版本号
	 * 
	 * @param pkName
	 * @return
	 */
	public String getPhoneAppVersion(String pkName) {
		// A null or empty package name returns null before any PackageManager call. An uninstalled
		// package throws NameNotFoundException, which is caught and also gives null.
		if (context != null) {
			if (pkName == null || pkName.equals("")) {
				return null;
			}
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				packageInfo = pm.getPackageInfo(pkName, 0);
				return packageInfo.versionName;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	/**
	 * @Description(TODO) 获取手机分辨率
	 * 
	 * @return String
	 */
	public String getPhoneDistinGuishability() {
		// Formats the screen as width*height in pixels, for example "1080*1920"; getPhoneScreen is
		// called twice, and each call fills a new DisplayMetrics.
		StringBuffer distinGuishability = new StringBuffer();
		distinGuishability.append(getPhoneScreen().widthPixels).append("*")
				.append(getPhoneScreen().heightPixels);
		return distinGuishability.toString();
	}

	/**
	 * @Description(TODO) 获取手机的imei号
	 * 
	 * @return String
	 */
	public String getPhoneImeiNum() {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, such as a SecurityException when the phone-state permission is
			// missing, is swallowed and "" is returned; a null from getDeviceId itself is returned
			// as null.
			return telephonyManager.getDeviceId();
		} catch (Exception e) {
		}
		return "";
	}

	public String getPhoneImsiNum() {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Failures are handled as in getPhoneImeiNum: an exception gives "", and a null
			// subscriber id is returned as it is.
			return telephonyManager.getSubscriberId();
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * @Description(TODO) 获取DisplayMetrics参数
	 * 
	 * @return DisplayMetrics
	 */
	public DisplayMetrics getPhoneScreen() {
		// Unlike PhoneScreenUtils.getPhoneScreen, these metrics are not cached, so each call reads
		// the current default display.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * @Description(TODO) 获取手机使用的语言
	 * 
	 * @return String
	 */
	public String getPhoneUseLanguage() {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	/**
	 * @Description(TODO) 返回手机当前使用的是那个运营商
	 * 
	 * 
	 * @return String
	 */
	public String getPhoneUseMobileType() {
		// Maps the SIM operator code to a short tag for the listed codes only. An empty or
		// unlisted code returns null, and "UNKNOWN" is returned only when the telephony service
		// itself is missing.
		String mobileType = null;
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (null != telManager) {
			String simOperator = telManager.getSimOperator();
			if (simOperator != null && simOperator.length() > 0) {
				if (simOperator.equals("46000") || simOperator.equals("46002")) {
					mobileType = "YD";
				} else if (simOperator.equals("46001")) {
					mobileType = "LT";
				} else if (simOperator.equals("46003")) {
					mobileType = "DX";
				}
			}
			return mobileType;
		} else {
			return "UNKNOWN";
		}

	}

	/**
	 * @Description(TODO) 返回手机当前使用的是何网络
	 * 
	 * 
	 * @return String
	 */
	public String getPhoneUseNetWorkType() {
		String netType = null;
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getNetworkType is called outside any try block, so a failure here reaches the caller,
		// including getNetType.
		int netWorkType = telManager.getNetworkType();
		// Cases follow the TelephonyManager network type codes. Any code not listed (19, or one
		// above 20) falls through and returns null.
		switch (netWorkType) {
		case 0:
			netType = "UNKNOW"; // 0
			break;
		case 1:
			netType = "GPRS"; // 1
			break;
		case 2:
			netType = "EDGE"; // 2
			break;
		case 3:
			netType = "UMTS"; // 3
			break;
		case 4:
			netType = "CDMA"; // 4
			break;
		case 5:
			netType = "EVDO_0"; // 5
			break;
		case 6:
			netType = "EVDO_A"; // 6
			break;
		case 7:
			netType = "1xRTT"; // 7
			break;
		case 8:
			netType = "HSDPA"; // 8
			break;
		case 9:
			netType = "HSUPA"; // 9
			break;
		case 10:
			netType = "HSPA"; // 10
			break;
		case 11:
			netType = "IDEN"; // 11
			break;
		case 12:
			netType = "EVDO_B"; // 12
			break;
		case 13:
			netType = "LTE"; // 13
			break;
		case 14:
			netType = "EHRPD"; // 14
			break;
		case 15:
			netType = "HSPAP"; // 15
			break;
		case 16:
			netType = "GSM"; // 16
			break;
		case 17:
			netType = "TD_SCDMA"; // 17
			break;
		case 18:
			netType = "IWLAN"; // 18
			break;
		case 20:
			netType = "NR"; // 20
			break;
		}
		return netType;
	}

	/**
	 * Uses the Context passed in, not the stored one, and returns the integer versionCode as a
	 * decimal string, so 42 becomes "42"; a failed lookup gives "".
	 */
	public String getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		String versionName = "";
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * @Description(TODO) 判断当前是否有网络
	 * 
	 * @return boolean
	 */
	public boolean hasNetWork(Context context) {
		// True if the active network is available or Wi-Fi has an address; the network check uses
		// the argument, while the Wi-Fi check uses the stored Context.
		return isPhoneCurrNetworkOpen(context) || isPhoneCurrWifiOpen();
	}

	/**
	 * @Description(TODO) 通过包名判断是否安装了相应的应用
	 * 
	 * @param pkName
	 * @return
	 */
	public boolean isExistsAppByPkgName(String pkName) {
		// An app counts as installed when getApplicationInfo does not throw NameNotFoundException;
		// a null name returns false without any lookup.
		if (pkName == null) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		try {
			pm.getApplicationInfo(pkName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * @Description(TODO) 判断当前是否有网络
	 * 
	 * @return boolean
	 */
	public boolean isPhoneCurrNetworkOpen(Context context) {
		// Returns true only for an active network that reports itself available; a missing
		// service, no active network or any exception gives false.
		try {
			// 判断网络连接情况
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager == null)
				return false;
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			if (netInfo == null)
				return false;
			if (netInfo.isAvailable())
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @Description(TODO) 判断Wifi是否开启
	 * 
	 * @return boolean
	 */
	public boolean isPhoneCurrWifiOpen() {
		WifiManager mwifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// 得到连接的WIFI信息
		WifiInfo info = null;
		int ipAddress = 0;
		try {
			info = mwifi.getConnectionInfo();
		} catch (Exception e) {
		}
		if (info != null) {
			ipAddress = info.getIpAddress(); // 得到ip地址
		}
		// An IP of 0 means no address has been assigned, so Wi-Fi that is enabled but not yet
		// connected counts as closed. If getConnectionInfo threw, ipAddress stays 0 and the result
		// is false.
		return mwifi.isWifiEnabled() && ipAddress != 0;
	}

	/**
	 * @Description(TODO) 通过包名打开应用
	 * 
	 * @param pkName
	 * 
	 *            String
	 */
	public void startActionByPkName(Context context, String pkName) {
		// Launches the package's launch intent with the given Context; exceptions are not caught
		// here, unlike in the single-argument overload.
		if (pkName != null) {
			PackageManager pm = context.getPackageManager();
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Intent intent0 = pm.getLaunchIntentForPackage(pkName);
			context.startActivity(intent0);
		}
	}

	/**
	 * @Description(TODO) 通过包名打开应用
	 * 
	 * @param pkName
	 * 
	 *            String
	 */
	public void startActionByPkName(String pkName) {
		// Uses the stored Context and logs any failure to start the activity instead of throwing.
		if (pkName != null) {
			try {
				PackageManager pm = context.getPackageManager();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Intent intent0 = pm.getLaunchIntentForPackage(pkName);
				context.startActivity(intent0);
			} catch (Exception e) {
				Log.e(TAG, "打开失败", e);
			}
		}
	}

}
