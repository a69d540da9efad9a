package com.mobile.colorful.woke.employer.util;

import com.galnera.mobile.common.util.GsonUtils;
import com.mobile.colorful.woke.employer.entity.RealNameInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把未带泛型的 ApiResult(转成的 json)中的 data 解析成具体的类
 */
public class GetApiDataToClass {

    /**
     * @param json ApiResult 的 json
     * @return data 中的实名认证信息；没有 data 或 data 不是对象时为 null
     */
    public static RealNameInfo getRealNameInfoFromNetBack(String json) {
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            if (data == null) {
                return null;
            }
            return GsonUtils.loadAs(data.toString(), RealNameInfo.class);
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
