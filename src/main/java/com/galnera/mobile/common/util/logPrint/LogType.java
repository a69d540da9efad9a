package com.galnera.mobile.common.util.logPrint;

/**
 * 日志级别
 */
public enum LogType {
    /**
     * LogHandler writes anything other than these three, including null, as "调试".
     */
    ERROR, // 错误日志
    WARING, // 警告日志
    INFO // 正常日志
}
