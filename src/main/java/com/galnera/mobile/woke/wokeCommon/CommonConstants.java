/*
 * Shared string constants for login channels, user roles, platform and record kinds, payment
 * outcomes, a default download address and a customer-service number.
 */
package com.galnera.mobile.woke.wokeCommon;

public class CommonConstants {

    // wechat & weibo & qq
    public static final String WECHAT = "wechat";
    public static final String WEIBO = "weibo";
    public static final String QQ = "qq";

    // 三款角色
    public static final String TALENT = "talent";
    public static final String EMPLOYER = "employer";
    public static final String VIP = "vip";

    // 登录方式：手机
    public static final String MOBILE = "mobile";

    // 平台
    public static final String ANDROID = "android";
    public static final String DEMAND = "demand";

    public static final String ORDER = "order";

    // 支付结果
    public static final String PAY_SUCCESS = "pay_success";
    public static final String PAY_FAIL = "pay_fail";
    public static final String PAY_CANCEL = "pay_cancel";

    // 默认下载地址
    public static final String DEFAULT_DOWNLOAD_PATH = "http://203.0.113.49:8888/woke/download/app/app/talent_102.apk";

    // 客服QQ
    public static final String QQ_CUSTOMER = "100000000";
}
