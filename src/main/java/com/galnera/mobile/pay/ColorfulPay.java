/*
 * Delegates a payment to the strategy, type-checking the info against it.
 */
package com.galnera.mobile.pay;

import android.app.Activity;

public class ColorfulPay {
    public static <T extends IPayInfo> void pay(IPayStrategy<T> payStrategy, Activity activity, T t, IPayCallback callback) {
        payStrategy.pay(activity, t, callback);
    }
}
