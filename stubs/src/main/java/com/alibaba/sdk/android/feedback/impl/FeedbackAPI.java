// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): the entry point. Not the vendor's code.
// There is no feedback service and no feedback screen: init keeps the context and app secret (used by
// SignPlugin) and sets the cache folder; openFeedbackActivity only says, in a toast and the log, that
// feedback is unavailable.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.config.ContextHolder;
import com.alibaba.sdk.android.feedback.util.FileUtils;
import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

import org.json.JSONObject;

import java.io.File;

public class FeedbackAPI {
    /** The open feedback screen; stays null here, as this stand-in opens none. */
    public static Activity activity;
    public static ErrorManager mErrorManager = new ErrorManager();
    /** Extra facts the app sends with feedback. */
    public static JSONObject mExtInfo;

    public static void init(Application application, String appKey, String appSecret) {
        ContextHolder.init(application, appSecret);
        FileUtils.cacheDir = new File(application.getCacheDir(), "feedback").getAbsolutePath();
    }

    public static void openFeedbackActivity() {
        TraceLogger.info("FeedbackAPI", "openFeedbackActivity: no feedback service in this build");
        Context context = ContextHolder.getContext();
        if (context != null) {
            Toast.makeText(context, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
