package com.galnera.mobile.common.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.galnera.mobile.common.ui.R;

/**
 * Starts and finishes activities with the library's slide transitions: a new screen comes in from
 * the right, and a finished one leaves to the right (as ActivityManageFinish.finish does).
 */
public class ActivityUtils {

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, new Intent(activity, cls));
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
