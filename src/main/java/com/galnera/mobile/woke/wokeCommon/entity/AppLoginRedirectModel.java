/*
 * Carries the user id, app name and login token for the web login. Having only setters, its fields
 * can be read back only through reflection, as a JSON serializer does.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * 网页登录凭证：转成JSON再Base64后作为credential参数传给网页
 */
public class AppLoginRedirectModel {
    //用户ID
    private Integer userId;
    //应用名
    private String appName;
    //登录token
    private String token;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
