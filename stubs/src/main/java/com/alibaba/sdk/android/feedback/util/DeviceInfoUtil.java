// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): the device facts sent with feedback. Not the vendor's code.
package com.alibaba.sdk.android.feedback.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInfoUtil {
    public static Map<String, String> collectInfo(Context context) {
        Map<String, String> info = new LinkedHashMap<String, String>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        if (context != null) {
            info.put("packageName", context.getPackageName());
            try {
                info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                // no version to report
            }
        }
        return info;
    }
}
