package com.mobile.colorful.woke.employer;

import android.app.Application;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.galnera.mobile.common.imageload.ImageLoaderUtil;
import com.galnera.mobile.common.network.company.BasicsParams;

/**
 * 雇主端的 Application：提供全局 Context 和 Toast
 */
public class EmployerApplication extends Application {

    private static EmployerApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Both keep the first Context they are given, so they are set up with the application's.
        BasicsParams.getInstance(this);
        ImageLoaderUtil.getInstance(this);
        // WokeFeedbackUtils opens the feedback screen, which needs this first.
        FeedbackAPI.init(this, "YOUR_APP_KEY", "YOUR_APP_SECRET");
    }

    public static EmployerApplication getApplication() {
        return application;
    }

    public static void showToast(String message) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }
}
