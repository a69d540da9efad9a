// Stand-in for the Tencent open SDK log (com.tencent.open.log), what SdkLogger calls. Not the vendor's code.
package com.tencent.open.log;

import java.io.File;

public class LogConfig {
    final File file;
    final int maxLogSize;
    final String format;
    final String encoding;
    final int bufferSize;
    final int cacheSize;
    final int maxFileCount;
    final long flushInterval;
    final long expireTime;

    public LogConfig(File file, int maxLogSize, String format, String encoding, int bufferSize, int cacheSize,
                     int maxFileCount, long flushInterval, long expireTime) {
        this.file = file;
        this.maxLogSize = maxLogSize;
        this.format = format;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.cacheSize = cacheSize;
        this.maxFileCount = maxFileCount;
        this.flushInterval = flushInterval;
        this.expireTime = expireTime;
    }
}
