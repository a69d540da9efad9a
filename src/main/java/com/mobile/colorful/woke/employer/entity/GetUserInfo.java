/*
 * Request body holding only the app name, with a setter but no getter.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 获取用户信息请求数据(appName 区分雇主端和服务商端)
 */
public class GetUserInfo {
    private String appName;

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
