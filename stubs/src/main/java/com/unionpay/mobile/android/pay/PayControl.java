// Stand-in for the UnionPay payment control. The project's code names none of its classes, so this small
// API (package com.unionpay.mobile.android.pay, PayControl, PayControlActivity) is designed here for
// com.galnera.mobile.pay.unionpay.UnionPay; it is not the vendor's API. Nothing is paid: startPay opens
// PayControlActivity, which returns at once with pay_result = "cancel" (unpaid).
package com.unionpay.mobile.android.pay;

import android.app.Activity;
import android.content.Intent;

public final class PayControl {
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";
    /** Result extra: RESULT_SUCCESS, RESULT_FAIL or RESULT_CANCEL. */
    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAIL = "fail";
    public static final String RESULT_CANCEL = "cancel";

    /** The answer comes back to activity.onActivityResult(requestCode, ..., data). */
    public static void startPay(Activity activity, String tn, String mode, int requestCode) {
        Intent intent = new Intent(activity, PayControlActivity.class);
        intent.putExtra(EXTRA_TN, tn);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(intent, requestCode);
    }
}
