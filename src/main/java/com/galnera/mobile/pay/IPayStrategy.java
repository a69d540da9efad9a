/*
 * One payment method, paying with its own IPayInfo subtype.
 */
package com.galnera.mobile.pay;

import android.app.Activity;

public interface IPayStrategy<T extends IPayInfo> {
    void pay(Activity activity, T payInfo, IPayCallback callback);
}
