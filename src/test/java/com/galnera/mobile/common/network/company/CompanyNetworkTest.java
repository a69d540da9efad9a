/*
 * Calls CompanyInterceptor.intercept with a hand-built Interceptor.Chain, whose proceed stores the
 * request it gets in sent and answers 200 with the body the test passes. The tests check the
 * interceptor's rules around that hand-off. A needToken of "false" needs a stored token and sends
 * it as Authorization, while "true" sends none. In both cases the needToken header itself is not
 * passed on. With no active network, intercept fails before proceed. A result of -1 in the answer
 * brings a token_failure broadcast. setUp sets the BasicsParams and PhoneModelUtils singletons to
 * null, so they bind to each test's Application.
 */
package com.galnera.mobile.common.network.company;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.galnera.mobile.common.network.company.interceptor.CompanyInterceptor;
import com.galnera.mobile.common.util.PhoneModelUtils;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** CompanyInterceptor with BasicsParams' token, through an in-process chain (no socket is opened). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library alone, not the app's start-up
public class CompanyNetworkTest {
    private Application app;
    /**
     * The request the interceptor passed to proceed. It stays null when the interceptor throws
     * before handing on.
     */
    private Request sent;

    @Before
    public void setUp() throws Exception {
        // the singletons keep the first Context; each test has a new Application
        for (Field f : new Field[]{BasicsParams.class.getDeclaredField("ourInstance"),
                PhoneModelUtils.class.getDeclaredField("phoneModelUtils")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes the url, the needToken header value and the JSON body the chain answers with. It
     * returns the interceptor's own response, so a test sees any reshaping of the body.
     */
    private Response call(String url, String needToken, final String body) throws IOException {
        final Request request = new Request.Builder().url(url).header("needToken", needToken).build();
        return CompanyInterceptor.create(app).intercept(new Interceptor.Chain() {
            public Request request() {
                return request;
            }

            public Response proceed(Request r) {
                sent = r;
                return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200)
                        .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
            }

            public Connection connection() {
                return null;
            }
        });
    }

    @Test
    public void tokenHeaderFollowsNeedToken() throws IOException {
        try {
            // With no token saved, needToken "false" fails with an IOException.
            call("http://127.0.0.1/woke/a", "false", "{}");
            fail("no token stored");
        } catch (IOException e) {
            assertEquals("Token数据异常", e.getMessage());
        }
        // Once saveToken has run, the token goes out as Authorization, and the body comes back
        // unchanged for this url.
        BasicsParams.getInstance(app).saveToken("7", "tok");
        assertEquals("{\"a\":1}", call("http://127.0.0.1/woke/a", "false", "{\"a\":1}").body().string());
        assertEquals("tok", sent.header("Authorization"));
        assertNull(sent.header("needToken"));
        // needToken "true" sends no Authorization even though a token is now stored.
        call("http://127.0.0.1/woke/a", "true", "{}");
        assertNull(sent.header("Authorization"));
        assertNull(sent.header("needToken"));
    }

    @Test
    public void noNetworkFailsBeforeSending() {
        // Robolectric's ConnectivityManager shadow then reports no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try {
            call("http://127.0.0.1/woke/a", "true", "{}");
            fail("no network");
        } catch (IOException e) {
            assertEquals("无网络,请检查网络", e.getMessage());
        }
        // sent is still null because proceed was never reached.
        assertNull(sent);
    }

    @Test
    public void resultMinusOneBroadcastsTokenFailure() throws Exception {
        BasicsParams.getInstance(app).saveToken("7", "tok");
        // the reshaping applies to the interceptor's fixed service prefix only; the chain above never connects
        String body = call("http://203.0.113.49:8888/woke/user", "false", "{\"result\":-1,\"list\":[1]}").body().string();
        org.json.JSONObject json = new org.json.JSONObject(body);
        assertEquals(-1, json.getInt("result"));
        // The reshaped answer keeps result -1 and gains a json field.
        assertTrue(json.has("json"));
        // Idling the main looper lets any posted broadcast go out before the recorded intents are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token_failure", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
