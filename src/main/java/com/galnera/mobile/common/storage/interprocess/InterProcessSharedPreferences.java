/*
 * Reads and writes strings in one preferences file opened with MODE_MULTI_PROCESS, so each read
 * reloads the file and sees other processes' writes. Each getInstance call returns a new wrapper
 * over the application context.
 */
package com.galnera.mobile.common.storage.interprocess;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 多进程可读写的 SharedPreferences（MODE_MULTI_PROCESS，每次读取都重新加载文件）
 */
public class InterProcessSharedPreferences {

    private static final String NAME = "inter_process_preferences";
    private Context context;

    private InterProcessSharedPreferences(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 轻量封装，不缓存实例，总是使用传入的 Context
     */
    public static InterProcessSharedPreferences getInstance(Context context) {
        return new InterProcessSharedPreferences(context);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // commit writes synchronously, so another process reading right afterwards sees the value.
        preferences().edit().putString(key, value).commit();
    }
}
