/*
 * Collects the values a password change sends: login credential parts, the user identifier and its
 * type, the SMS code, the phone number and the new password. It is a plain holder: no field is
 * checked or trimmed, and every String is kept exactly as passed.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * 修改密码数据
 */
public class ModifyPassWordInfo {
    //登陆凭证appKey
    private String appKey;
    //登陆凭证appName
    private String appName;
    //短信验证码
    private String code;
    //登陆凭证credential
    private String credential;
    //用户标识
    private String identifier;
    //类型
    private String identityType;
    //修改后的密码
    private String newPassword;
    //手机号
    private String phone;

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getCode() {
        return code;
    }

    public String getCredential() {
        return credential;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIdentityType() {
        return identityType;
    }

    /**
     * Returns the new password exactly as it was set, or null if setNewPassword was never called.
     */
    public String getNewPassword() {
        return newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Stores the SMS code as a String, so leading zeros in the code are kept.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
