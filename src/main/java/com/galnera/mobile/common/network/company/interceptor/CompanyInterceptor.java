/*
 * OkHttp interceptor that refuses to send when the device reports no network, may attach a stored
 * token as the Authorization header, logs the exchange, and rewrites the response body. Two
 * headers on the incoming request steer it: "format-data" names the JSON field that
 * InterceptorTool.formatBody moves to "data", and "needToken" decides whether a token is added.
 * The response body is read fully into memory, reshaped only for one URL prefix, and returned as a
 * fresh body with the original content type. ShowErrorTool receives result codes from the
 * no-network path (1000) and from parsed responses.
 */
package com.galnera.mobile.common.network.company.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.common.util.PhoneModelUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/**
 * 拦截器
 */

public class CompanyInterceptor implements Interceptor {
    private static final String TAG = CompanyInterceptor.class.getSimpleName();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Context context;
    /**
     * Formats elapsed seconds with two decimals for the log line, e.g. 1234 ms gives 1.234f,
     * printed as "1.23".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private CompanyInterceptor(Context context) {
        this.context = context;
    }

    private CompanyInterceptor() {
    }

    /**
     * The only way to build the interceptor; the Context is kept for network checks, token lookup
     * and error display.
     */
    public static CompanyInterceptor create(Context context) {
        return new CompanyInterceptor(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //检查网络
        if (!PhoneModelUtils.getInstance(context).hasNetWork(context)) {
            Log.e(TAG, " CompanyInterceptor:  无网络,请检查网络！");
            // 1000 is not 0, so ShowErrorTool posts it to the main thread, where it reaches the
            // default branch; the IOException then fails the call before anything is sent.
            ShowErrorTool.getInstance().showSystemDialog(context, 1000);
            throw new IOException("无网络,请检查网络");
        }
        long time = System.currentTimeMillis();
        Request oldRequest = chain.request();
        //formatcode
        String formatKey = oldRequest.header("format-data");
        Request request;
        Request.Builder requestBuilder = oldRequest.newBuilder();
        String needToken = oldRequest.header("needToken");
        // The token is added only when needToken is exactly "false"; a missing, empty or any other
        // value just drops the marker. Both branches remove needToken, so it never goes out with
        // the request.
        if (TextUtils.isEmpty(needToken) || !needToken.equals("false")) {
            requestBuilder.removeHeader("needToken");
        } else {
            // With no stored token the call fails here, so this branch never sends a request
            // without the Authorization header.
            if (!BasicsParams.getInstance(context).isTokenExist()) {
                Log.e(TAG, " token: " + BasicsParams.getInstance(context).getToken());
                throw new IOException("Token数据异常");
            }
            //Token值
            requestBuilder.addHeader("Authorization", BasicsParams.getInstance(context).getToken()).removeHeader("needToken");
        }
        request = requestBuilder.build();
        // logged without the Authorization header
        Log.e("CompanyInterceptor", GsonUtils.toJson(oldRequest));
        okhttp3.Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        String body = null;
        BufferedSource source = responseBody.source();
        // Reading a clone of the buffer below leaves the original buffered bytes unread.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // The Content-Type charset wins; UTF-8 is the fallback when the header is missing or
            // names no charset.
            charset = contentType.charset(UTF8);
        }
        body = buffer.clone().readString(charset);
        Log.e(TAG, "url: " + request.url()
                + "\r\nparams: " + InterceptorTool.getInstance().customParams(context, request, request.url().newBuilder())
                + "\r\nresponse: " + body
                + "\r\ntime: " + df.format((System.currentTimeMillis() - time) / 1000.0f) + "s"
        );
        //判断body条件,并转为 json
        try {
            // Only well-formed JSON from URLs under the fixed service prefix is reshaped; any
            // other body passes through unchanged.
            if (GsonUtils.isGoodJson(body) && request.url().toString().contains("http://203.0.113.49:8888/woke/")) {
                JSONObject returnJson = InterceptorTool.getInstance().formatBody(formatKey, body);
                // Stays empty only when the body could not be parsed as an object or was "{}", in
                // which case the original text is kept.
                if (returnJson.length() > 0) {
                    //判断响应code,并提示可以重新登录
                    if (returnJson.has("result")) {
                        // Code 0 shows nothing and -1 triggers the token-failure toast and
                        // broadcast; if "result" is not an integer, getInt throws, the catch below
                        // logs it and body keeps its original text.
                        int tempCode = returnJson.getInt("result");
                        ShowErrorTool.getInstance().showSystemDialog(context, tempCode);
                    }
                    body = returnJson.toString();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "bodyString", e);
        }
        // The consumed body is replaced by one built from the possibly rewritten string with the
        // same content type, so callers see the reshaped JSON.
        return response.newBuilder().body(ResponseBody.create(contentType, body)).build();
    }
}
