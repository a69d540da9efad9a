/*
 * Launches outside apps (a QQ chat, a given app market, or a chooser over all markets) from a
 * lazily created singleton that holds the application Context, plus a static status bar color
 * helper. Each launch builds an ACTION_VIEW Intent. startView reports through its return value
 * whether any Activity took the Intent, and the caller turns false into a toast.
 */
package com.galnera.mobile.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 打开 QQ 会话、应用市场等外部应用
 */
public class Utils {

    private static Utils instance;
    private Context context;

    private Utils(Context context) {
        // Keeping only the application Context means the static instance holds no Activity that
        // was passed in.
        this.context = context.getApplicationContext();
    }

    public static Utils getInstance(Context context) {
        // The first Context wins; later calls return the same instance and ignore their argument.
        if (instance == null) {
            instance = new Utils(context);
        }
        return instance;
    }

    /**
     * 设置状态栏颜色（5.0 及以上）
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Below Lollipop nothing happens. On newer versions the flag must be set for
        // setStatusBarColor to take effect. colorResId is a color resource id, not a color value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorResId));
        }
    }

    /**
     * 打开与该 QQ 号的会话；未安装 QQ 时提示
     */
    public void joinQQTalk(String qq) {
        // The QQ number is appended as-is as the uin parameter. False means no installed app
        // handles this URI.
        if (!startView(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq), null)) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 在指定的应用市场打开本应用的详情页
     */
    public void OpenMarket(String marketPackage) {
        // With marketPackage set, only that app may handle the URI, so a market that is not
        // installed also ends in the toast. Null lets any handler answer.
        if (!startView(Uri.parse("market://details?id=" + context.getPackageName()), marketPackage)) {
            Toast.makeText(context, "打开应用市场失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 让用户从已安装的应用市场中选择一个打开本应用的详情页
     */
    public void openAllMarketList() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        Intent chooser = Intent.createChooser(intent, "选择应用市场");
        // The Context is the application's, and starting an Activity from a non-Activity Context
        // requires FLAG_ACTIVITY_NEW_TASK.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "打开应用市场失败", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isExistsAppByPkgName(String pkgName) {
        // Null and unknown names both give false, because getApplicationInfo throws
        // NameNotFoundException for a package that is not installed.
        if (pkgName == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean startView(Uri uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed for the same reason as in openAllMarketList. setPackage narrows the
        // target so that no other app can take the Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pkg != null) {
            intent.setPackage(pkg);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
