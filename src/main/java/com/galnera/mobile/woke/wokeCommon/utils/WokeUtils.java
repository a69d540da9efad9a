/*
 * Lazily created, stateless singleton that reads the running app's own version code from
 * PackageManager.
 */
package com.galnera.mobile.woke.wokeCommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class WokeUtils {

    private static WokeUtils wokeUtils = null;

    private WokeUtils() {
    }

    public static WokeUtils getInstance() {
        if (wokeUtils == null) {
            wokeUtils = new WokeUtils();
        }
        return wokeUtils;
    }

    /**
     * 当前安装版本号，读不到时返回null
     */
    public Integer getVersionCode(Context context) {
        try {
            // versionCode is boxed to Integer so that null can report failure. Callers must check
            // for null before unboxing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
