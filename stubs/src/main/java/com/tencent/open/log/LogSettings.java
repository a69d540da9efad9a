// Stand-in for the Tencent open SDK log (com.tencent.open.log), what SdkLogger calls. Not the vendor's code.
// The settings SdkLogger reads once, when it is first used; change them before that.
package com.tencent.open.log;

public class LogSettings {
    /** Bytes a log file may reach before it rolls over to <fileName>.1. */
    public static int maxLogSize = 1024 * 1024;
    /** Rolled-over files older than this many milliseconds are deleted. */
    public static long expireTime = 7 * 24 * 3600 * 1000L;
    public static String fileName = "tencent/open_sdk.log";
    /** SimpleDateFormat pattern of each line's time. */
    public static String logFormat = "yyyy-MM-dd HH:mm:ss.SSS";
    public static String logEncoding = "UTF-8";
    /** Bytes of the file writer's buffer. */
    public static int bufferSize = 8 * 1024;
    /** Lines kept in memory before they are written. */
    public static int cacheSize = 16;
    /** Milliseconds after which kept lines are written with the next line. */
    public static long flushInterval = 10 * 1000L;
    /** Free bytes external storage needs before the log goes there instead of the app's files. */
    public static long levelThreshold = 8 * 1024 * 1024;
    /** Levels written to the file (1 verbose, 2 debug, 4 info, 8 warn, 16 error, 32 version line). */
    public static int levelMask = 2 | 4 | 8 | 16 | 32;
}
