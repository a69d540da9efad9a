/*
 * Lazily created, stateless singleton whose one action forwards to
 * FeedbackAPI.openFeedbackActivity. Every getInstance call after the first returns the same
 * object.
 */
package com.galnera.mobile.woke.wokeCommon.utils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

/**
 * 意见反馈：打开阿里反馈页(需先在Application中FeedbackAPI.init)
 */
public class WokeFeedbackUtils {

    private static WokeFeedbackUtils wokeFeedbackUtils = null;

    private WokeFeedbackUtils() {
    }

    public static WokeFeedbackUtils getInstance() {
        if (wokeFeedbackUtils == null) {
            wokeFeedbackUtils = new WokeFeedbackUtils();
        }
        return wokeFeedbackUtils;
    }

    public void startFeedbackActivity() {
        FeedbackAPI.openFeedbackActivity();
    }
}
