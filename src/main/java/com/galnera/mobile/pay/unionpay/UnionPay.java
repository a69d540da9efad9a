package com.galnera.mobile.pay.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.galnera.mobile.pay.IPayCallback;
import com.galnera.mobile.pay.IPayStrategy;
import com.unionpay.mobile.android.pay.PayControl;

/**
 * <p>Description: 银联支付</p>
 * ColorfulPay.pay(new UnionPay(), activity, info, callback) opens UnionPayAssistActivity, which starts the
 * UnionPay control; its answer comes back through handleResult to the callback.
 */
public class UnionPay implements IPayStrategy<UnionPayInfoImpli> {

    private static final int REQUEST_CODE_PAY = 10;

    /**
     * The callback of the payment in progress; one payment runs at a time.
     */
    private static IPayCallback sPayCallback;

    @Override
    public void pay(Activity activity, UnionPayInfoImpli payInfo, IPayCallback callback) {
        sPayCallback = callback;
        Intent intent = new Intent(activity, UnionPayAssistActivity.class);
        intent.putExtra("unionpay_info", payInfo);
        activity.startActivity(intent);
    }

    public static void pay(Activity activity, UnionPayInfoImpli payInfo) {
        PayControl.startPay(activity, payInfo.getTn(), payInfo.getMode().getMode(), REQUEST_CODE_PAY);
    }

    /**
     * A missing result counts as cancelled. Closes the assist activity.
     */
    public static void handleResult(Activity activity, Intent data) {
        String result = data == null ? null : data.getStringExtra(PayControl.EXTRA_PAY_RESULT);
        IPayCallback callback = sPayCallback;
        sPayCallback = null;
        if (callback != null) {
            if (PayControl.RESULT_SUCCESS.equalsIgnoreCase(result)) {
                callback.success();
            } else if (PayControl.RESULT_FAIL.equalsIgnoreCase(result)) {
                callback.failed();
            } else {
                callback.cancel();
            }
        }
        activity.finish();
    }
}
