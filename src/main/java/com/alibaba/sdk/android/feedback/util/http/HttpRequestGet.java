/*
 * Sends an HTTP GET to a URL built from an API path and query parameters, signed with SignPlugin.
 * buildUrl runs once in the constructor, places deviceId last with URL encoding, and appends a
 * signature. doGet returns the body as bytes when no callback is set, or hands it to the callback
 * as one string and returns null. A failed attempt is retried once before the callback's onError
 * gets the status and message.
 */
package com.alibaba.sdk.android.feedback.util.http;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.util.IWxCallback;
import com.alibaba.sdk.android.feedback.xblink.media.SignPlugin;
import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequestGet extends HttpRequest {

    private boolean retried;
    private ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    private float progress = 0.0F;

    public HttpRequestGet(String apiPath) {
        super(null, apiPath);
    }

    public HttpRequestGet(Map params, IWxCallback callback, String apiPath) {
        super(callback, buildUrl(apiPath, params));
    }

    private static String buildUrl(String apiPath, Map<String, String> params) {
        StringBuilder urlAppend = new StringBuilder();
        String deviceId = "";
        if (params != null) {
            boolean isFirst = true;
            // Map iteration order fixes the parameter order in both the URL and the signed text;
            // entries with empty values are dropped and only deviceId is URL-encoded.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                final String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                if ("deviceId".equals(entry.getKey())) {
                    deviceId = entry.getValue();
                } else {
                    if (!isFirst) {
                        urlAppend.append("&");
                    } else {
                        isFirst = false;
                    }
                    urlAppend.append(entry.getKey()).append("=").append(value);
                }
            }
        }

        StringBuilder url = new StringBuilder(apiPath);
        try {
            // the signature is computed over the query with the unencoded deviceId
            StringBuilder request = new StringBuilder(urlAppend).append("&").append("deviceId").append("=").append(deviceId);
            // Example: {a=1, deviceId=x y} gives request "a=1&deviceId=x y" and URL
            // apiPath?a=1&deviceId=x+y&sign=..., with the sign pair left out when the signature is
            // empty.
            StringBuilder requestAppend = new StringBuilder(urlAppend).append("&").append("deviceId").append("=").append(URLEncoder.encode(deviceId, "UTF-8"));
            String signature = SignPlugin.signString(request.toString());
            if (!TextUtils.isEmpty(requestAppend.toString())) {
                url.append("?").append(requestAppend);
                if (!TextUtils.isEmpty(signature)) {
                    url.append("&").append("sign").append("=").append(signature);
                }
            }
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url.toString();
    }

    @Override
    public byte[] requestBytes() {
        return doGet();
    }

    public byte[] doGet() {
        URL u;
        HttpURLConnection uc = null;
        InputStream is = null;
        BufferedReader reader = null;
        int status = 0;
        String statusCode = "";
        byte[] bytes = null;

        try {
            u = new URL(url);
            uc = (HttpURLConnection) u.openConnection();
            uc.setRequestMethod("GET");
            // Only the connect timeout is set; reads use the connection's default.
            uc.setConnectTimeout(5 * 1000);
            uc.connect();
            status = uc.getResponseCode();
            statusCode = uc.getResponseMessage();

            if (HttpURLConnection.HTTP_OK == status) {
                is = uc.getInputStream();
                // Without a callback the raw body is buffered 1024 bytes at a time and returned.
                if (callback == null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int count = 0;
                    while ((count = is.read(buf)) != -1) {
                        baos.write(buf, 0, count);
                    }
                    bytes = baos.toByteArray();
                    baos.close();
                }
                else {
                    // The body is decoded as UTF-8 and lines are joined without their breaks;
                    // returning null here skips the retry block, while finally still closes
                    // resources.
                    reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    this.callback.onSuccess(sb.toString());
                    return null;
                }
            } else {
                TraceLogger.error("HttpRequestGet", "response.getStatusLine().getStatusCode() + " + status + "URL:" + u);
            }
        } catch (Exception exception) {
            TraceLogger.logException("HttpRequestGet", "WxException " + exception.getMessage(), exception);
        } finally {
            try {
                // Each close has its own try so one failing does not stop the others.
                if (null != uc) {
                    uc.disconnect();
                }
            } catch (Exception e) {
            }

            try {
                if (null != is) {
                    is.close();
                }
            } catch (Exception e) {
            }

            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }

        // A callback success never reaches this point, so null bytes means a non-200 status or an
        // exception.
        if (bytes == null) {
            TraceLogger.debug("HttpRequestGet", "http_time doHttpRequestGet end, url:" + url);
            // retry once before reporting the error
            if (!retried) {
                // The flag is never cleared, so an instance makes at most two attempts across all
                // its doGet calls; onError gets the last attempt's status and message, which stay
                // 0 and empty if it failed before a response.
                retried = true;
                return doGet();
            } else if (callback != null) {
                callback.onError(status, statusCode);
                return null;
            }
        }

        // Without a callback, a failure after the retry just returns null.
        return bytes;
    }
}
