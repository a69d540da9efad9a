/*
 * Read-only third-party result: a return code, a message and a payload of type T, with no setters
 * or constructor, so only reflection can fill it.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 第三方接口(银行卡查询)返回数据
 */
public class OtherResult<T> {
    private String retCode;
    private String msg;
    private T result;

    public String getRetCode() {
        return retCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
