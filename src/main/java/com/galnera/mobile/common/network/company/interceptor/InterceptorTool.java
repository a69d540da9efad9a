/*
 * Singleton helpers for CompanyInterceptor: one merges a request's query parameters into a JSON
 * object on top of the basic parameters from BasicsParams, the other reshapes a JSON response by
 * adding the raw text, a message for its result code and a renamed payload field.
 */
package com.galnera.mobile.common.network.company.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.network.company.result.ResultCode;
import com.galnera.mobile.common.util.GsonUtils;

import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorTool {
    private static final String TAG = InterceptorTool.class.getSimpleName();
    private static InterceptorTool ourInstance = new InterceptorTool();

    public static InterceptorTool getInstance() {
        return ourInstance;
    }

    private InterceptorTool() {
    }

    //自定义收到的参数格式
    public String customParams(Context context, Request request, HttpUrl.Builder builder) {
        Set<String> parameterNames = request.url().queryParameterNames();
        JSONObject requestMap = BasicsParams.getInstance(context).getBasicsParams(context);
        try {
            // Values that contain "{" and parse as JSON are nested as objects, others stored as
            // strings; a query name equal to a basic key overwrites it. Example:
            // ?page=2&filter={"a":1} adds "page":"2" and "filter":{"a":1}. An exception stops the
            // loop but what was merged so far is still returned.
            for (String name : parameterNames) {
                String value = request.url().queryParameter(name);
                if (!TextUtils.isEmpty(value) && value.contains("{") && GsonUtils.isGoodJson(value)) {
                    requestMap.put(name, new JSONObject(value));
                } else {
                    requestMap.put(name, value);
                }
                //清空get参数,以免造成url地址错误
                builder.removeAllQueryParameters(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestMap.toString();
    }

    //获取响应的json数据
    public JSONObject formatBody(String formatKey, String body) {
        JSONObject returnJson = new JSONObject();
        try {
            // If the body is not a JSON object the result stays empty; if it parses but has no
            // integer "result", the bare parsed object is returned without the added fields.
            returnJson = new JSONObject(body);
            int result = returnJson.getInt("result");
            //原数据
            returnJson.put("json", body);
            returnJson.put("message", ResultCode.GetMessageByResult(result));
            // Example: formatKey "list" and body {"result":0,"list":[1]} yield
            // {"result":0,"json":original text,"message":the text for 0,"data":[1]}.
            if (returnJson.has(formatKey)) {
                returnJson.put("data", returnJson.get(formatKey));
                returnJson.remove(formatKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnJson;
    }
}
