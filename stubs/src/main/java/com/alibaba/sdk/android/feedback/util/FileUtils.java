// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): where its files go. Not the vendor's code.
package com.alibaba.sdk.android.feedback.util;

public class FileUtils {
    /** The SDK's cache folder; FeedbackAPI.init sets it to <app cache>/feedback. */
    public static String cacheDir;
}
