/*
 * Request body for resetting the login password with an SMS code. Callers set the app key and
 * name, the code, the new password, the phone number and its zone. The class has no getters, so
 * nothing in it reads the fields back.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 忘记密码请求数据(短信验证码重设登录密码)
 */
public class ForgotPasswordInfo {
    private String appKey;
    private String appName;
    private String code;
    private String newPassword;
    private String phone;
    private String zone;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
