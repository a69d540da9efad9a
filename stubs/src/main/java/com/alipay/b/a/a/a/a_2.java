// Stand-in for the Alipay SDK's string helper that com.alipay.b.a.a.c.a.d calls. Not the vendor's code.
// The values passed in are hidden from a reader; this stand-in decodes nothing and hands each value back
// unchanged, so the class compiles and runs.
package com.alipay.b.a.a.a;

public final class a_2 {
    public static String c(String value) {
        return value;
    }
}
