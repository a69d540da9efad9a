// Stand-in for the UnionPay payment screen (see PayControl): answers "cancel" (unpaid) and closes.
// Not the vendor's code. Needs a manifest entry.
package com.unionpay.mobile.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class PayControlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("PayControl", "pay tn=" + getIntent().getStringExtra(PayControl.EXTRA_TN) + " mode="
                + getIntent().getStringExtra(PayControl.EXTRA_MODE) + ": cancelled");
        setResult(RESULT_CANCELED, new Intent().putExtra(PayControl.EXTRA_PAY_RESULT, PayControl.RESULT_CANCEL));
        finish();
    }
}
