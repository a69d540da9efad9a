package com.mobile.colorful.woke.employer.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.galnera.mobile.woke.wokeCommon.entity.PhoneMarket;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找手机上安装的应用市场(能打开 market:// 链接的应用)
 */
public class PhoneMarketUtil {
    private static PhoneMarketUtil phoneMarketUtil;

    public static PhoneMarketUtil getInstance() {
        if (phoneMarketUtil == null) {
            phoneMarketUtil = new PhoneMarketUtil();
        }
        return phoneMarketUtil;
    }

    /**
     * @return 已安装的应用市场，没有时为空列表
     */
    public List<PhoneMarket> getmarket(Activity activity) {
        List<PhoneMarket> markets = new ArrayList<>();
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // Each resolved activity adds one entry, so an app with two matching activities appears
        // twice with the same package.
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            PhoneMarket market = new PhoneMarket();
            market.setMarketPackage(info.activityInfo.packageName);
            market.setName(String.valueOf(info.loadLabel(packageManager)));
            markets.add(market);
        }
        return markets;
    }
}
