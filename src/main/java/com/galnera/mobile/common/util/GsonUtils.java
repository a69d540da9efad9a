/*
 * Thin static wrappers over one shared Gson instance, plus a structural check with JsonParser.
 */
package com.galnera.mobile.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Json 与对象的相互转换
 */
public class GsonUtils {

    /**
     * Gson can be used from several threads at once, so one instance serves all calls.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T loadAs(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 把 json 数组转为列表；null 或空串得到 null
     */
    public static <T> List<T> loadAsList(String json, Class<T> clazz) {
        // Builds List<clazz> at runtime, because erasure would otherwise leave Gson without the
        // element type.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * json 对象或数组才算合法
     */
    public static boolean isGoodJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // Bare values such as a number or a string parse fine but return false.
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
