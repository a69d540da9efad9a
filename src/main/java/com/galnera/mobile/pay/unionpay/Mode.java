/*
 * Pairs each of two constants with a fixed two-character code that getMode returns.
 */
package com.galnera.mobile.pay.unionpay;

public enum Mode {
    RELEASE("00"),
    TEST("01");

    private String mMode;

    Mode(String mode) {
        this.mMode = mode;
    }

    public String getMode() {
        return mMode;
    }
}
