/*
 * An activity that reads a UnionPayInfoImpli from its launch intent, hands itself and that record
 * to UnionPay.pay, and forwards any later activity result to UnionPay.handleResult. It finishes
 * straight away when the extra is absent.
 */
package com.galnera.mobile.pay.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

public class UnionPayAssistActivity extends Activity {

    UnionPayInfoImpli mUnionPayInfoImpli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); // 窗口不接收触摸事件

        Intent intent = getIntent();
        mUnionPayInfoImpli = intent.getParcelableExtra("unionpay_info");
        // Without the extra there is no call to UnionPay.pay, so the activity closes rather than
        // staying open.
        if (mUnionPayInfoImpli != null) {
            UnionPay.pay(this, mUnionPayInfoImpli);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result intent is forwarded; requestCode and resultCode are not checked here.
        UnionPay.handleResult(this, data);
    }
}
