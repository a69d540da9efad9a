// Stand-in for part of the UnionPay SDK (com.unionpay): JSON helper. Not the vendor's code.
package com.unionpay.mobile.android.utils;

import org.json.JSONObject;

public final class JsonUtil {
    /** The string under key, or "" when data is null or has no such key. */
    public static String getString(JSONObject data, String key) {
        return data == null ? "" : data.optString(key, "");
    }
}
