/*
 * Routes SDK log calls through a lazily created singleton that first passes each entry to
 * LogDispatcher and then, if the configured level mask allows it, writes it to a file through a
 * LogWriter. The static block builds one shared LogConfig from LogSettings when the class loads,
 * before any instance or writer exists. Creating an instance sets a flag so that the next log call
 * first emits a package-and-version line at level 32. release() flushes and closes the writer and
 * drops the singleton, so a later call builds a fresh one.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

public class SdkLogger {

	protected static final LogConfig logConfig;
	/**
	 * Built from the static logConfig at construction; close() sets it to null, after which log()
	 * still dispatches entries but writes none to file.
	 */
	protected LogWriter logWriter = new LogWriter(logConfig);

	public static SdkLogger instance = null;
	private static boolean versionLogged = false;

	private SdkLogger() {
	}

	/**
	 * Each new instance sets versionLogged, so the version line is written again after every
	 * release() and re-creation.
	 */
	public static SdkLogger getInstance() {
		if (instance == null) {
			synchronized (SdkLogger.class) {
				if (instance == null) {
					instance = new SdkLogger();
					versionLogged = true;
				}
			}
		}

		return instance;
	}

	static {
		int level = LogSettings.maxLogSize;
		long maxCount = LogSettings.expireTime;

		File path = getLogFile();
		int maxSize = 10;
		// Runs once at class load; the file location comes from getLogFile(), and the remaining
		// limits come from LogSettings except the fixed 10.
		logConfig = new LogConfig(path, level, LogSettings.logFormat,
				LogSettings.logEncoding, LogSettings.bufferSize,
				LogSettings.cacheSize, maxSize, LogSettings.flushInterval,
				maxCount);

	}

	/**
	 * The level codes 1, 2, 4, 8 and 16 are distinct powers of two and are checked against
	 * LogSettings.levelMask in log().
	 */
	public static final void logVerbose(String tag, String msg) {
		getInstance().log(1, tag, msg, null);
	}

	public static final void logDebug(String tag, String msg) {
		getInstance().log(2, tag, msg, null);
	}

	public static final void logDebugWithThrowable(String tag, String msg,
			Throwable throwable) {
		getInstance().log(2, tag, msg, throwable);
	}

	public static final void logInfo(String tag, String msg) {
		getInstance().log(4, tag, msg, null);
	}

	public static final void logWarn(String tag, String msg) {
		getInstance().log(8, tag, msg, null);
	}

	public static final void logError(String tag, String msg) {
		getInstance().log(16, tag, msg, null);
	}

	public static final void logErrorWithThrowable(String tag, String msg,
			Throwable throwable) {
		getInstance().log(16, tag, msg, throwable);
	}

	protected static File getLogFile() {
		String filename = LogSettings.fileName;
		LogPolicy.StorageInfo iPolicy = LogPolicy.Storage.getExternalInfo();
		// External storage is used only when it reports more than the threshold
		boolean isProperSDK = iPolicy == null ? false
				: iPolicy.getAvailableSize() > LogSettings.levelThreshold ? true : false;
		// When no storage info is returned, or it reports too little space, the log goes to the
		// app's files directory instead.
		if (!isProperSDK) {

			return new File(Global.getFilesDir(), filename);
		}
		return new File(Environment.getExternalStorageDirectory(), filename);
	}

	protected void log(int i, String tag, String msg, Throwable throwable) {
		// The package name and SDK version are written once before the first entry
		if (versionLogged) {
			String pkg = Global.getPackageName();
			// If the package name is empty, the flag stays set and the version line is retried on
			// the next call.
			if (!TextUtils.isEmpty(pkg)) {
				String version = "SDK_VERSION:3.1.2";
				String logMsg = pkg + ' ' + version;
				synchronized (this) {
					if (logWriter == null) {
						return;
					}

					// The version line uses level 32 and goes to both the dispatcher and the file,
					// skipping the level-mask check used for normal entries.
					LogDispatcher.instance.dispatch(32, Thread.currentThread(),
							System.currentTimeMillis(), "openSDK_LOG",
							logMsg, null);
					logWriter.write(32, Thread.currentThread(),
							System.currentTimeMillis(), "openSDK_LOG",
							logMsg, null);
				}
				versionLogged = false;
			}

		}
		// Dispatch happens for every level; only the file write below is filtered by the mask.
		LogDispatcher.instance.dispatch(i, Thread.currentThread(),
				System.currentTimeMillis(), tag, msg, throwable);
		boolean flag = LogPolicy.LevelMask.shouldLog(LogSettings.levelMask, i);
		if (flag) {
			synchronized (this) {
				if (logWriter == null) {
					return;
				}
				logWriter.write(i, Thread.currentThread(),
						System.currentTimeMillis(), tag, msg, throwable);
			}
		}

	}

	/**
	 * Flushing before closing writes any buffered entries to the file.
	 */
	protected synchronized void close() {
		if (logWriter != null) {
			logWriter.flush();
			logWriter.close();
			logWriter = null;
		}
	}

	public static void release() {
		synchronized (SdkLogger.class) {
			// getInstance() here creates an instance if none exists, so release() with no live
			// logger builds one and closes it at once.
			getInstance().close();
			if (instance != null) {
				instance = null;
			}
		}
	}

}
