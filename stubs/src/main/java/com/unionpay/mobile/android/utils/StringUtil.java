// Stand-in for part of the UnionPay SDK (com.unionpay): string helper. Not the vendor's code.
package com.unionpay.mobile.android.utils;

public final class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
