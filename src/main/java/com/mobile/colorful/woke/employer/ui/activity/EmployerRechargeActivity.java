package com.mobile.colorful.woke.employer.ui.activity;

import android.util.Log;

import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.entity.WeChatPay;
import com.galnera.mobile.woke.wokeCommon.ui.activity.RechargeActivity;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.util.WokeWxPlayUtils;

/**
 * 充值画面
 */
public class EmployerRechargeActivity extends RechargeActivity {
    /**
     * @param wechatInfo WeChatPay 微信支付
     */
    @Override
    public void weChatPay(String wechatInfo) {
        Log.e(RechargeActivity.class.getSimpleName(), "wechatInfo " + wechatInfo);

        try {
            // wechatInfo must be JSON matching WeChatPay. A parse failure or any error while
            // launching WeChat is logged and shown to the user as a short notice; the recharge
            // does not start. Log tags here use RechargeActivity.
            WeChatPay weChatPay = GsonUtils.loadAs(wechatInfo, WeChatPay.class);

            /**
             * 吊起微信
             */
            WokeWxPlayUtils.getInstance().initEmployer(this);
            Log.e(RechargeActivity.class.getSimpleName(), "weChatPay " + GsonUtils.toJson
                    (weChatPay));
            WokeWxPlayUtils.getInstance().play(weChatPay.getAppid(),
                    weChatPay.getPartnerid(),
                    weChatPay.getPrepayid(),
                    weChatPay.getNoncestr(),
                    weChatPay.getTimestamp(),
                    weChatPay.getSign()
            );
        } catch (Exception e) {
            Log.e(RechargeActivity.class.getSimpleName(), "e " + e);
            e.printStackTrace();
            EmployerApplication.showToast("微信支付失败");
        }
    }
}
