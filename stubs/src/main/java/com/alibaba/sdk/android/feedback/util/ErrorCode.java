// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): errors a feedback page reports. Not the vendor's code;
// the codes and texts are this stand-in's own.
package com.alibaba.sdk.android.feedback.util;

public enum ErrorCode {
    NETWORK_ERROR(1, "网络连接失败"),
    SERVER_ERROR(2, "服务器出错了"),
    UNKNOWN_ERROR(-1, "未知错误");

    private final int code;
    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static ErrorCode getErrorCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return UNKNOWN_ERROR;
    }
}
