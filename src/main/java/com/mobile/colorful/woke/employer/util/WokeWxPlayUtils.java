/*
 * Lazily created singleton that hands a server-made WeChat Pay order to WxPayApi and broadcasts
 * the outcome. initEmployer must run before play, because play builds WxPayApi and sends the
 * broadcast with the stored context, which is null until then.
 */
package com.mobile.colorful.woke.employer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galnera.mobile.woke.wokeCommon.CommonConstants;
import com.tencent.wxpay.WxPayApi;

/**
 * 微信支付：把服务端下单得到的参数交给微信，支付结果以广播 pay_success / pay_fail / pay_cancel
 * 通知支付和充值页面
 */
public class WokeWxPlayUtils {
    private static WokeWxPlayUtils wokeWxPlayUtils;
    private Context context;

    public static WokeWxPlayUtils getInstance() {
        if (wokeWxPlayUtils == null) {
            wokeWxPlayUtils = new WokeWxPlayUtils();
        }
        return wokeWxPlayUtils;
    }

    /**
     * 雇主端发起支付前调用
     */
    public void initEmployer(Activity activity) {
        // The application context is kept rather than the activity, so the singleton does not hold
        // the screen.
        context = activity.getApplicationContext();
    }

    public void play(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
        new WxPayApi(context, appid).pay(partnerid, prepayid, noncestr, timestamp, sign, (result, message) -> {
            String action;
            // OK maps to the success action, cancelled to cancel, and every other result code to
            // fail.
            if (result == WxPayApi.RESULT_OK) {
                action = CommonConstants.PAY_SUCCESS;
            } else if (result == WxPayApi.RESULT_CANCELLED) {
                action = CommonConstants.PAY_CANCEL;
            } else {
                action = CommonConstants.PAY_FAIL;
            }
            // The broadcast carries only the action; the result message from WxPayApi is not
            // passed on to receivers.
            context.sendBroadcast(new Intent(action));
        });
    }
}
