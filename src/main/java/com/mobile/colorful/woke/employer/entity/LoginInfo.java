package com.mobile.colorful.woke.employer.entity;

import com.galnera.mobile.woke.wokeCommon.entity.UserAuthModel;

/**
 * 登录返回信息实体类
 **/
public class LoginInfo extends UserAuthModel {

}
