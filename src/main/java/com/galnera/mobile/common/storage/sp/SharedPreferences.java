/*
 * Wraps the app's default SharedPreferences for boolean values. A value written with apply is
 * readable at once in this process, while the disk write finishes in the background.
 */
package com.galnera.mobile.common.storage.sp;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 应用默认 SharedPreferences 的简单封装
 */
public class SharedPreferences {

    private final android.content.SharedPreferences preferences;

    public SharedPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
