// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): the app context and app secret given to FeedbackAPI.init.
// Not the vendor's code.
package com.alibaba.sdk.android.feedback.config;

import android.content.Context;

public class ContextHolder {
    private static Context context;
    private static String appSecret;

    public static void init(Context ctx, String secret) {
        context = ctx;
        appSecret = secret;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppSecret() {
        return appSecret;
    }
}
