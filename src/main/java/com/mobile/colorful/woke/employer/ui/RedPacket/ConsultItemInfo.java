/*
 * Immutable consult-list row: three texts and an avatar Bitmap, set in the constructor and read
 * through getters. The Bitmap is kept by reference, not copied, so it is the caller's own object.
 */
package com.mobile.colorful.woke.employer.ui.RedPacket;

import android.graphics.Bitmap;

/**
 * 咨询列表的一行：客服名称、介绍、右侧按钮文字和头像
 */
public class ConsultItemInfo {
    private String txt1;
    private String txt2;
    private String txt3;
    private Bitmap bitmap;

    public ConsultItemInfo(String txt1, String txt2, String txt3, Bitmap bitmap) {
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.bitmap = bitmap;
    }

    public String getTxt1() {
        return txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public String getTxt3() {
        return txt3;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
