/*
 * Carries what setting a payment password needs (user, new password, login appKey, SMS code and
 * phone) through setters only. Any field not set stays null.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * 设置支付密码数据
 */
public class SetAccountPassword {
    //用户ID
    private Integer userId;
    //支付密码
    private String password;
    //登陆凭证appKey
    private String appKey;
    //短信验证码
    private String code;
    //手机号
    private String phone;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
