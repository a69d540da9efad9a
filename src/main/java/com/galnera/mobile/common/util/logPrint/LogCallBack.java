/*
 * Callback contract reporting either a success message or an error message.
 */
package com.galnera.mobile.common.util.logPrint;

/**
 * 日志回调接口
 */
public interface LogCallBack {
    void onSuccess(String success);

    void onFailure(String error);
}
