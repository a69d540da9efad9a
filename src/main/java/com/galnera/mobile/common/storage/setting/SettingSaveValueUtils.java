/*
 * Reads and writes string values in Settings.System through the content resolver. Any
 * RuntimeException is caught and logged. A failed write is invisible to the caller, and a failed
 * read returns "" just as a missing key does.
 */
package com.galnera.mobile.common.storage.setting;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/**
 * 把值存到系统设置（Settings.System）中，调用方以 App 的 Application 类名作 key 前缀区分不同 App。
 * 系统不允许写入时（无 WRITE_SETTINGS 权限或系统拒绝自定义 key）只记日志，读不到时返回 ""，
 * 调用方再从 InterProcessSharedPreferences 读取。
 */
public class SettingSaveValueUtils {

    private static final String TAG = SettingSaveValueUtils.class.getSimpleName();
    private Context context;

    private SettingSaveValueUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 轻量封装，不缓存实例，总是使用传入的 Context
     */
    public static SettingSaveValueUtils getInstance(Context context) {
        return new SettingSaveValueUtils(context);
    }

    public String getKeyFromSetting(String key) {
        try {
            String value = Settings.System.getString(context.getContentResolver(), key);
            // A missing key also gives "", so callers cannot tell an unset key from a failed read.
            return value == null ? "" : value;
        } catch (RuntimeException e) {
            Log.e(TAG, "getKeyFromSetting: " + key, e);
            return "";
        }
    }

    public void setKeyToSetting(String key, String value) {
        try {
            Settings.System.putString(context.getContentResolver(), key, value);
        } catch (RuntimeException e) {
            // Logs the exception text without its stack trace, unlike the read path.
            Log.e(TAG, "setKeyToSetting: " + key + " " + e);
        }
    }
}
