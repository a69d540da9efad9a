/*
 * Supplies the app's Retrofit instance, image URLs and WebSocket connections on top of the Network
 * base class. Server addresses come from system properties, with literal defaults. The Retrofit
 * instance is built against BASE_URL with an interceptor list that is filled on first use.
 */
package com.galnera.mobile.common.network.company;

import android.content.Context;

import com.galnera.mobile.common.network.Network;
import com.galnera.mobile.common.network.company.interceptor.CompanyInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;

import retrofit2.Retrofit;

public class CompanyNetworkManager extends Network {

    // settings (system properties) point these at another server, e.g. the stand-in in stubs/
    public final static String BASE_URL = System.getProperty("woke.base.url", "http://203.0.113.10:8888/woke/");
    public final static String BASE_URL_49 = System.getProperty("woke.base.url.49", "http://203.0.113.49:8888/woke/");
    public final static String BASE_URL_1 = System.getProperty("woke.base.url.1", "http://203.0.113.1:8888/woke/");

    /**
     * Filled only on the first getApiInstance call, so only that call's context reaches
     * CompanyInterceptor.create.
     */
    private static List<Interceptor> interceptorList = new ArrayList<>();

    public static Retrofit getApiInstance(Context context) {
        if (interceptorList.size() == 0)
            interceptorList.add(CompanyInterceptor.create(context));
        return getRetrofitInstance(BASE_URL, interceptorList);
    }

    /**
     * Null and absolute http or https URLs are returned unchanged; a relative path such as
     * img/a.png becomes BASE_URL followed by img/a.png.
     */
    public static String getImageUrl(String s_url) {
        if (s_url == null || s_url.startsWith("http://") || s_url.startsWith("https://")) {
            return s_url;
        }
        return BASE_URL + s_url;
    }

    //open WebSocket

    public static void webSocketCall(String url, WebSocketListener listener) {
        Request mWSRequest = new Request.Builder()
                .url(url)
                .build();
        // enqueue connects asynchronously and reports open, messages, failure and close through
        // the listener.
        WebSocketCall.create(getNormalOkHttpClientInstance(), mWSRequest)
                .enqueue(listener);
    }
}
