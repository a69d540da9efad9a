/*
 * Wraps a plain string in a SpannableStringBuilder and adds one underline span over [start, end),
 * ready to use as TextView text.
 */
package com.galnera.mobile.common.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

public class SpannableUtils {

    /**
     * 给 text 中 [start, end) 的文字加下划线
     */
    public static SpannableStringBuilder setTextUnderline(String text, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge un-underlined. The range must
        // satisfy 0 <= start <= end <= text.length(), or setSpan throws.
        builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
