/*
 * Encodes text as Base64 from its UTF-8 bytes, so the output does not vary with the device's
 * default charset.
 */
package com.galnera.mobile.woke.wokeCommon.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64编码(网页credential参数及JS调用的加密)
 */
public class Base64CoderUtils {

    /**
     * 把字符串按UTF-8编码为一行Base64
     */
    public static String encodeString(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
