package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * 客服角色(CustormerServiceInfo.roleList的元素)，服务端下发，客户端只原样保存
 */
public class RoleInfo {
}
