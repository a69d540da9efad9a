package com.mobile.colorful.woke.employer.ui.activity;

import android.util.Log;

import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WeChatPay;
import com.galnera.mobile.woke.wokeCommon.ui.activity.PayActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.util.WokeWxPlayUtils;

/**
 * Pay screen for employers; hands the server-issued WeChat order to the WeChat helper.
 */
public class EmployerPayActivity extends PayActivity {
    /**
     * @param wechatInfo WeChatPay 微信支付
     */
    @Override
    public void weChatPay(String wechatInfo) {
        Log.e(EmployerPayActivity.class.getSimpleName(), "wechatInfo " + wechatInfo);

        try {
            // wechatInfo must be JSON matching WeChatPay. A parse failure or any error while
            // launching WeChat is logged and shown to the user as a short notice; no payment
            // sheet appears.
            WeChatPay weChatPay = GsonUtils.loadAs(wechatInfo, WeChatPay.class);

            /**
             * 吊起微信
             */
            WokeWxPlayUtils.getInstance().initEmployer(this);
            Log.e(EmployerPayActivity.class.getSimpleName(), "weChatPay " + GsonUtils.toJson(weChatPay));
            WokeWxPlayUtils.getInstance().play(weChatPay.getAppid(),
                    weChatPay.getPartnerid(),
                    weChatPay.getPrepayid(),
                    weChatPay.getNoncestr(),
                    weChatPay.getTimestamp(),
                    weChatPay.getSign()
            );
        } catch (Exception e) {
            Log.e(EmployerPayActivity.class.getSimpleName(), "e " + e);
            e.printStackTrace();
            EmployerApplication.showToast("微信支付失败");
        }
    }

}
