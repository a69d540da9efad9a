package com.galnera.mobile.pay;

/**
 * <p>Description: 支付信息</p>
 */
public interface IPayInfo {
}
