// Stand-in for the Tencent open SDK log (com.tencent.open.log), what SdkLogger calls. Not the vendor's code.
// Passes every entry on to logcat.
package com.tencent.open.log;

import android.util.Log;

public class LogDispatcher {
    public static final LogDispatcher instance = new LogDispatcher();

    static int priority(int level) {
        switch (level) {
            case 1:
                return Log.VERBOSE;
            case 2:
                return Log.DEBUG;
            case 4:
            case 32:
                return Log.INFO;
            case 8:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }

    public void dispatch(int level, Thread thread, long time, String tag, String msg, Throwable throwable) {
        Log.println(priority(level), tag, throwable == null ? msg : msg + '\n' + Log.getStackTraceString(throwable));
    }
}
