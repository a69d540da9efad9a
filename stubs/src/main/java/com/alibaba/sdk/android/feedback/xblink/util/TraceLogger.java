// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): its trace log. Not the vendor's code.
// Lines go to standard output ("D/<tag>: <msg>"; on a device that is logcat's System.out), so the
// web-bridge example also runs on a plain JVM.
package com.alibaba.sdk.android.feedback.xblink.util;

public class TraceLogger {

    static void print(char level, String tag, String msg, Throwable throwable) {
        System.out.println(level + "/" + tag + ": " + msg);
        if (throwable != null) {
            throwable.printStackTrace(System.out);
        }
    }

    public static void d(String tag, String msg) {
        print('D', tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        print('D', tag, msg, null);
    }

    public static void info(String tag, String msg) {
        print('I', tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        print('W', tag, msg, null);
    }

    public static void error(String tag, String msg) {
        print('E', tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        print('E', tag, msg, throwable);
    }

    public static void logException(String tag, String msg, Throwable throwable) {
        print('E', tag, msg, throwable);
    }
}
