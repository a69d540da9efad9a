// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): a plug-in's answer to the page. Not the vendor's code.
// As JSON: {"ret": <result, default HY_SUCCESS>, <each addData key>: <value>}.
package com.alibaba.sdk.android.feedback.xblink.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginResult {
    private String result = "HY_SUCCESS";
    private final JSONObject data = new JSONObject();

    public void setResult(String result) {
        this.result = result;
    }

    public void addData(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJsonString() {
        try {
            return new JSONObject(data.toString()).put("ret", result).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
