/*
 * Checked payment exception carrying an integer code, settable later, alongside its message.
 */
package com.galnera.mobile.pay;

public class PayException extends Exception {
    private int mCode;

    public PayException(String msg, int code) {
        super(msg);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

}
