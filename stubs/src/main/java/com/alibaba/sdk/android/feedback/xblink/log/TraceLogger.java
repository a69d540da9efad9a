// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): the web bridge's trace log, the same output as
// xblink.util.TraceLogger. Not the vendor's code.
package com.alibaba.sdk.android.feedback.xblink.log;

public class TraceLogger {

    public static void debug(String tag, String msg) {
        com.alibaba.sdk.android.feedback.xblink.util.TraceLogger.debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        com.alibaba.sdk.android.feedback.xblink.util.TraceLogger.error(tag, msg);
    }
}
