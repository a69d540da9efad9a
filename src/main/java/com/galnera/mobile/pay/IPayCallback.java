/*
 * Receives one payment outcome: success, failure or cancellation.
 */
package com.galnera.mobile.pay;

/**
 * <p>Description: 支付回调接口</p>
 */
public interface IPayCallback {
    void success();

    void failed();

    void cancel();
}
