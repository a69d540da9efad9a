package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

/**
 * 用户角色(User.roleList的元素)，服务端下发，客户端只原样保存
 */
public class Role implements Serializable {
}
