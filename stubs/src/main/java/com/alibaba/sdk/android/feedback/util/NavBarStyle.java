// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback): the feedback screen's navigation bar colours. Not the vendor's code.
package com.alibaba.sdk.android.feedback.util;

public class NavBarStyle {
    private static int textColor;
    private static int backgroundColor;

    public static void setTextColor(int color) {
        textColor = color;
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
