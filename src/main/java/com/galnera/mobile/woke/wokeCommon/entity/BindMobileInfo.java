/*
 * One request body shared by first-time binding and rebinding of a phone number. Each flow fills
 * only its own fields (mobile and password, or oldMobile and newMobile) plus userId, appKey and
 * code. Every field left unset stays null.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * 绑定/更换绑定手机号数据
 */
public class BindMobileInfo {
    //用户ID
    private Integer userId;
    //原手机号(更换绑定)
    private String oldMobile;
    //新手机号(更换绑定)
    private String newMobile;
    //要绑定的手机号(绑定)
    private String mobile;
    //账户密码(绑定)
    private String password;
    //登陆凭证appKey
    private String appKey;
    //短信验证码
    private String code;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
}
