/*
 * Follows one payment. ColorfulPay.pay, given a UnionPay and a test-mode UnionPayInfoImpli, starts
 * UnionPayAssistActivity. That activity starts PayControlActivity for a result, with the tn and
 * mode extras. The test builds that screen from the recorded intent and hands its result code and
 * intent back to the assist activity. It then expects exactly one callback, cancel, with the
 * assist activity finishing.
 */
package com.galnera.mobile.pay.unionpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galnera.mobile.pay.ColorfulPay;
import com.galnera.mobile.pay.IPayCallback;
import com.unionpay.mobile.android.pay.PayControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** A UnionPay payment through ColorfulPay and UnionPayAssistActivity; the UnionPay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnionPayTest {

    @Test
    public void paymentEndsCancelled() {
        final List<String> outcomes = new ArrayList<>();
        IPayCallback callback = new IPayCallback() {
            @Override
            public void success() {
                outcomes.add("success");
            }

            @Override
            public void failed() {
                outcomes.add("failed");
            }

            @Override
            public void cancel() {
                outcomes.add("cancel");
            }
        };
        UnionPayInfoImpli info = new UnionPayInfoImpli();
        info.setMode(Mode.TEST);
        info.setTn("201801010000001");
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();

        ColorfulPay.pay(new UnionPay(), shop, info, callback);

        // Robolectric records started intents instead of launching them, so each screen is built
        // by hand from its recorded intent.
        Intent assistIntent = shadowOf(shop).getNextStartedActivity();
        UnionPayAssistActivity assist = Robolectric.buildActivity(UnionPayAssistActivity.class, assistIntent).setup().get();
        ShadowActivity.IntentForResult payRequest = shadowOf(assist).getNextStartedActivityForResult();
        assertEquals("201801010000001", payRequest.intent.getStringExtra("tn"));
        // Mode.TEST goes out as the mode extra "01".
        assertEquals("01", payRequest.intent.getStringExtra("mode"));
        assertEquals(PayControlActivity.class.getName(), payRequest.intent.getComponent().getClassName());
        Activity payScreen = Robolectric.buildActivity(PayControlActivity.class, payRequest.intent).setup().get();
        // receiveResult delivers the pay screen's result code and intent to the assist activity as
        // an activity result, and that result leads to the callback.
        shadowOf(assist).receiveResult(payRequest.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());

        // Exactly one outcome is reported, and it is cancel.
        assertEquals(1, outcomes.size());
        assertEquals("cancel", outcomes.get(0));
        assertTrue(assist.isFinishing());
    }
}
