/*
 * Robolectric test of SignPlugin's sign action. signed runs the plugin on a params string whose
 * JSON has one data field and returns the data field of the JSON the callback answered. The test
 * checks the digest with the app secret set to key through ContextHolder, and that with a null
 * secret the answer's data is an empty string.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.sdk.android.feedback.config.ContextHolder;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignPluginTest {

    private String signed(String data) throws Exception {
        // A one-slot array lets the anonymous callback hand its answer out; reading it below
        // expects the callback to have run inside execute.
        final String[] answer = new String[1];
        new SignPlugin().execute("sign", new JSONObject().put("data", data).toString(), new CallbackContext(null) {
            @Override
            protected void answer(boolean success, String json) {
                answer[0] = json;
            }
        });
        return new JSONObject(answer[0]).getString("data");
    }

    @Test
    public void signsWithHmacSha1OfTheAppSecret() throws Exception {
        ContextHolder.init(null, "key");
        // the well-known HMAC-SHA1 check value for this key and text
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", signed("The quick brown fox jumps over the lazy dog"));
        // With a null secret the plugin still answers, with an empty data string in place of a
        // digest.
        ContextHolder.init(null, null);
        assertEquals("", signed("a=1"));
    }
}
