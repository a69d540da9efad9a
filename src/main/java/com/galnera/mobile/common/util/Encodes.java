/*
 * Single static helper around Android's Base64 class.
 */
package com.galnera.mobile.common.util;

import android.util.Base64;

public class Encodes {

    /**
     * Base64 编码，不换行
     */
    public static String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
