// Stand-in for the WeChat pay SDK. The project's code names none of that SDK's classes, so this small API
// (package, class and members) is designed here for WokeWxPlayUtils; it is not the vendor's API.
// No WeChat app is opened and nothing is paid: pay() logs the order (tag WxPayApi) and answers the
// listener on the main thread with RESULT_CANCELLED ("unpaid").
package com.tencent.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WxPayApi {
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCELLED = -2;

    public interface Listener {
        void onPayResult(int result, String message);
    }

    private final String appId;

    public WxPayApi(Context context, String appId) {
        this.appId = appId;
    }

    public void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign,
                    final Listener listener) {
        Log.i("WxPayApi", "pay appId=" + appId + " partnerId=" + partnerId + " prepayId=" + prepayId
                + " nonceStr=" + nonceStr + " timeStamp=" + timeStamp + " sign=" + sign + ": cancelled");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayResult(RESULT_CANCELLED, "支付已取消");
                }
            }
        });
    }
}
