/*
 * Writes tab-separated log entries to dated text files on external storage from one background
 * thread. The singleton from getInstance is a started HandlerThread. printf and printfSpec copy
 * their arguments into a small config object and post it to a Handler on that thread's looper. The
 * calling thread therefore does no file I/O, and entries are written one at a time in the order
 * they were posted. Each handler builds the line, passes it through Md5Utils.convertMD5, and then
 * either creates the day's file with a header or appends to it. deleteLog separately removes old
 * files from the main log directory, judging their age by the date in each file name.
 */
package com.galnera.mobile.common.util.logPrint;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.galnera.mobile.common.util.FileUtils;
import com.galnera.mobile.common.util.Md5Utils;
import com.galnera.mobile.common.util.PhoneModelUtils;
import com.galnera.mobile.common.util.TimeUtils;

import java.io.File;

public class LogUtils extends HandlerThread {
    private static final String TAG = LogUtils.class.getSimpleName();
    public static final String FILE_LOCAL_LOG = "log_mrzd_";
    public static final String FILE_SPEC_LOG = "log_bl_";
    public static final String FILE_TAG_CLIENT = "log_mrzd_client";
    public static final String FILE_TAG_MODEL_TASK = "log_file_mrzd_task";
    private String FILE_SUFFIX = ".txt";
    private Context mContext;
    /**
     * Process-wide instance. The Context given on the first getInstance call is kept for its
     * lifetime, and contexts passed to later calls are ignored.
     */
    private static LogUtils mLogUtils = null;
    private LogHandler logHandler = null;
    private SpecHandler specHandler = null;

    // 全局变量
    private static boolean logSwitch = true;  // 日志开关
    /**
     * Starts false, and printfSpec posts nothing while it is false.
     */
    private static boolean SpeclogSwitch = false;  // 特殊日志开关


    public LogUtils(Context mContext) {
        super(LogUtils.class.getSimpleName());
        this.mContext = mContext;
    }

    /**
     * Runs on this thread's looper and turns each LogConfig message into one line in the day's log
     * file. Any exception is logged and swallowed, so the thread keeps serving later messages.
     */
    private class LogHandler extends Handler {
        LogHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "write log");
            LogConfig config = (LogConfig) msg.obj;
            try {
                // A message without a LogConfig is dropped.
                if (config == null) {
                    return;
                }
                String filename = config.filename;
                String tag = config.tag;
                String STitle = config.STitle;
                LogType type = config.type;
                String[] desc = config.desc;

                String dir = Environment.getExternalStorageDirectory().toString() + "/MRZD/config/log/";
                // Ensures the directory exists before the file is written; mkdirs just returns
                // false when it is already there.
                new File(dir).mkdirs();

                // Creates one file per date, named log_mrzd_ + date + .txt. The filename argument
                // is not part of this path; it becomes the first column instead.
                String fileName = dir + FILE_LOCAL_LOG + TimeUtils.getDateForCurrent() + FILE_SUFFIX;//文件路径
                File newFile = new File(fileName);
                StringBuffer descStr = new StringBuffer();
                // Each description piece is followed by two spaces, so ("a","b") gives "a  b  ",
                // and no pieces give an empty column.
                for (int x = 0, len = desc.length; x < len; x++) {
                    descStr.append(desc[x]).append("  ");
                }
                // 日志类型
                String typeStr = "调试";
                // A type matching none of the three constants, such as null, keeps the default
                // label.
                if (LogType.ERROR.equals(type)) {
                    typeStr = "错误";
                } else if (LogType.INFO.equals(type)) {
                    typeStr = "正常";
                } else if (LogType.WARING.equals(type)) {
                    typeStr = "警告";
                }

                // The column order matches the header written for a new file: module, type, app
                // version, date, time, class tag, title, description.
                String logStr = filename + "\t"        //模块名称
                        + typeStr + "\t"
                        + PhoneModelUtils.getInstance(mContext).getPhoneAppVersion(mContext.getPackageName()) + "\t"
                        + TimeUtils.getDateForCurrent() + "\t"
                        + TimeUtils.getCurrTime() + "\t"
                        + tag + "\t"
                        + STitle + "\t"
                        + descStr.toString() + "\n";
                // The whole line, including its trailing newline, goes through Md5Utils.convertMD5
                // before it is stored.
                logStr = Md5Utils.convertMD5(logStr);

                // The existence check chooses between creating a fresh file and appending. For a
                // fresh file, the header and first entry are written together and the method
                // returns.
                if (!newFile.exists()) {
                    // 日志头
                    String str = Md5Utils.convertMD5("模块名称\t类别\t版本号\t日期\t时间\t类名\t概要\t描述\n") + logStr;
                    FileUtils.saveStrToFile(fileName, str,"UTF-8");
                    return;
                }

                // Appended entries get a leading newline in addition to the one each entry already
                // ends with.
                logStr = "\n" + new String(logStr.getBytes(), "UTF-8");
                FileUtils.WriteStringAppendToFileMethod1(fileName, logStr);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "write log to file", e);
            }
        }
    }


    /**
     * Synchronized so that concurrent first calls create and start only one thread. The thread
     * must be started before printf runs, because printf's getLooper waits for a started thread's
     * looper.
     */
    public static synchronized LogUtils getInstance(Context context) {
        if (mLogUtils == null) {
            mLogUtils = new LogUtils(context);
            mLogUtils.start();  // 线程开始
        }
        return mLogUtils;
    }

    @Deprecated
    public static boolean isLogSwitch() {
        return logSwitch;
    }

    @Deprecated
    public static void setLogSwitch(boolean logSwitch) {
        // Read by printf at posting time, so messages already queued are still written after
        // logging is turned off.
        LogUtils.logSwitch = logSwitch;
    }

    /**
     * 删除超过3天的文件
     */
    public static void deleteLog() {
        // 当前时间
        String dateForCurrent = TimeUtils.getDateForCurrent();
        // Only this directory is scanned. Files written by printfSpec sit elsewhere and are never
        // deleted here.
        String dir = Environment.getExternalStorageDirectory().toString() + "/MRZD/config/log/";
        File[] files = FileUtils.getFiles(dir);
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                // Takes the text between the 9-character log_mrzd_ prefix and the first dot, so
                // log_mrzd_<date>.txt yields <date>. This assumes every file in the directory
                // follows that pattern.
                String fitmenName = fileName.substring(9, fileName.indexOf("."));
                // 计算两个日期间时间间隔
                int gapCount = TimeUtils.getGapCount(TimeUtils.ConverStringToDate(fitmenName), TimeUtils.ConverStringToDate(dateForCurrent));
                // The test is strictly greater than 3, so a file whose gap is exactly 3 is kept.
                if (gapCount > 3) {
                    FileUtils.deleteFile(files[i].getPath());
                    Log.e(TAG, "deleteLog" + fileName);
                    Log.e(TAG, "time" + fitmenName);
                    Log.e(TAG, "day" + gapCount);
                }
            }
        }

    }

    /**
     * 日志接口
     *
     * @param filename 日志文件抬头
     * @param tag      类名
     * @param STitle   日志主题
     * @param type     日志类型
     * @param desc     日志描述
     */
    public void printf(String filename, String tag, String STitle, LogType type, String... desc) {
        // Created lazily on the caller's thread but bound to this thread's looper, so
        // handleMessage runs in the background. It is built even when logging is off.
        if (logHandler == null) {
            logHandler = new LogHandler(getLooper());
        }
        if (logSwitch) {
            LogConfig config = new LogConfig();
            config.filename = filename;
            config.tag = tag;
            config.STitle = STitle;
            config.type = type;
            config.desc = desc;
            // The config holds the caller's desc array by reference, so that array should not be
            // changed after the call.
            Message msg = Message.obtain();
            msg.obj = config;
            logHandler.sendMessage(msg);
        }

    }

    // 创建日志数据类
    private class LogConfig {
        String filename;
        String tag;
        String STitle;
        LogType type;
        String[] desc;
    }
    ////////////////////////////////////////////////////////////////////////////
    // 特殊日志处理
    private class SpecHandler extends Handler {
        SpecHandler(Looper looper) {
            super(looper);
        }

        /**
         * Follows the same write path as LogHandler, with three differences. The file sits
         * directly under the external storage root with the log_bl_ prefix, the first column is
         * always FILE_TAG_CLIENT, and the type column is a fixed label.
         */
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "write spec");
            // A null payload is ignored.
            if (msg.obj != null) {
                SpecConfig config = (SpecConfig) msg.obj;
                String tag = config.tag;
                String sTitle = config.sTitle;
                String[] desc = config.desc;
                try {
                    String dir = Environment.getExternalStorageDirectory().toString() + "/";
                    new File(dir).mkdirs();
                    String fileName = dir + FILE_SPEC_LOG + TimeUtils.getDateForCurrent() + FILE_SUFFIX;//文件路径

                    File newFile = new File(fileName);
                    StringBuffer descStr = new StringBuffer();
                    for (String s : desc) {
                        descStr.append(s).append("  ");
                    }

                    String logStr = FILE_TAG_CLIENT + "\t"        //文件ID
                            + "调试" + "\t"
                            + PhoneModelUtils.getInstance(mContext).getPhoneAppVersion(mContext.getPackageName()) + "\t"
                            + TimeUtils.getDateForCurrent() + "\t"
                            + TimeUtils.getCurrTime() + "\t"
                            + tag + "\t"
                            + sTitle + "\t"
                            + descStr.toString() + "\n";
                    logStr = Md5Utils.convertMD5(logStr);

                    if (!newFile.exists()) {
                        // 日志头
                        String str = Md5Utils.convertMD5("模块名称\t类别\t版本号\t日期\t时间\t类名\t概要\t描述\n") + logStr;
                        FileUtils.saveStrToFile(fileName, str,"UTF-8");
                        return;
                    }

                    logStr = "\n" + new String(logStr.getBytes(), "UTF-8");
                    FileUtils.WriteStringAppendToFileMethod1(fileName, logStr);
                } catch (Exception e) {
                    Log.e(TAG, "write spec to file", e);
                }
            }
        }
    }

    private class SpecConfig {
        String tag;
        String sTitle;
        String[] desc;
    }

    /**
     * <p>Description: 特殊日志接口</p>
     *
     * @param tag
     * @param sTitle
     * @param desc
     */
    public void printfSpec(String tag, String sTitle, String... desc) {

        // As in printf, the handler is set up before the switch is checked.
        if (specHandler == null) {
            // 创建特殊日志处理器
            specHandler = new SpecHandler(getLooper());
        }
        if (SpeclogSwitch) {
            SpecConfig config = new SpecConfig();
            config.tag = tag;
            config.sTitle = sTitle;
            config.desc = desc;
            Message msg = Message.obtain();
            msg.obj = config;
            specHandler.sendMessage(msg);
        }
    }

}
