/*
 * Serializable response holder with result code, message, raw JSON text, payload and a times
 * count; json, message and data match the keys formatBody adds to responses.
 */
package com.galnera.mobile.common.network.company.result;

import java.io.Serializable;

public class ApiResult<T> implements Serializable {
    /**
     * Stored as code but exposed only through getResult and setResult, matching the "result" key
     * that responses carry.
     */
    private int code;
    private String message;
    private int times;
    private String json;
    private T data;

    public T getData() {
        return data;
    }

    public String getJson() {
        return json;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return code;
    }

    public int getTimes() {
        return times;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.code = result;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
