// Stand-in for the Tencent open SDK log (com.tencent.open.log), what SdkLogger calls. Not the vendor's code.
// Writes entries to LogConfig's file, one line each ("<time> <V|D|I|W|E> <tag> [<thread>] <msg>"), keeping
// up to cacheSize lines or flushInterval ms in memory; a file above maxLogSize rolls over to .1 ... .maxFileCount.
package com.tencent.open.log;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogWriter {
    private final LogConfig config;
    private final SimpleDateFormat dateFormat;
    private final List<String> pending = new ArrayList<String>();
    private long lastFlush = System.currentTimeMillis();

    public LogWriter(LogConfig config) {
        this.config = config;
        this.dateFormat = new SimpleDateFormat(config.format, Locale.US);
        for (int i = 1; i <= config.maxFileCount; i++) {
            File old = rolled(i);
            if (old.exists() && old.lastModified() < lastFlush - config.expireTime) {
                old.delete();
            }
        }
    }

    private File rolled(int i) {
        return new File(config.file.getPath() + "." + i);
    }

    public synchronized void write(int level, Thread thread, long time, String tag, String msg, Throwable throwable) {
        String line = dateFormat.format(new Date(time)) + ' ' + "VDIWE".charAt(LogDispatcher.priority(level) - Log.VERBOSE)
                + ' ' + tag + " [" + thread.getName() + "] " + msg + '\n';
        pending.add(throwable == null ? line : line + Log.getStackTraceString(throwable) + '\n');
        if (pending.size() >= config.cacheSize || time - lastFlush >= config.flushInterval) {
            flush();
        }
    }

    public synchronized void flush() {
        lastFlush = System.currentTimeMillis();
        if (pending.isEmpty()) {
            return;
        }
        File file = config.file;
        file.getParentFile().mkdirs();
        if (file.length() > config.maxLogSize) {
            rolled(config.maxFileCount).delete();
            for (int i = config.maxFileCount - 1; i >= 1; i--) {
                rolled(i).renameTo(rolled(i + 1));
            }
            file.renameTo(rolled(1));
        }
        try {
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), config.encoding),
                    config.bufferSize);
            for (String line : pending) {
                writer.write(line);
            }
            writer.close();
        } catch (IOException e) {
            Log.e("LogWriter", "cannot write " + file, e);
        }
        pending.clear();
    }

    public synchronized void close() {
        flush();
    }
}
