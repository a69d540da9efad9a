/*
 * Builds styled text for Android views. Each public static method copies a plain string into a new
 * SpannableStringBuilder, attaches one span over the half-open range from start up to but not
 * including end, and returns the builder. The methods share no state and never call one another,
 * so the order of calls does not matter. Each returns null instead of throwing when the string is
 * null or empty, or when the range is empty or lies outside the string; setTextSize also returns
 * null for a non-positive size. A String cannot carry spans, so passing a returned builder's
 * toString() into another method drops the first style; to combine styles, call setSpan again on
 * the returned builder.
 */
package com.galnera.mobile.common.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

public class TextSpannableUtils {

    /**
     * Private so that this holder of static helpers is never instantiated.
     */
    private TextSpannableUtils() {
        // do nothing
    }

    /**
     * 设置指定范围文字的背景色
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @param bgColor
     *            背景颜色
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextBackground(String sourceStr,
                                                           int start, int end, int bgColor) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the builder
        // constructor, and callers must null-check the result.
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        // Together with the next check this enforces 0 <= start < end <= length, which also rules
        // out a start past the end. For example, for "Hello World" (length 11), start 6 and end 11
        // pass and cover "World", while end 12 returns null.
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        // An empty or reversed range, such as start 3 and end 3, returns null rather than a
        // builder with no span.
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);
        // SPAN_EXCLUSIVE_EXCLUSIVE means that text inserted later exactly at start or end of the
        // returned builder is not covered by the background color.
        style.setSpan(new BackgroundColorSpan(bgColor), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围文字的字体为加粗
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextBold(String sourceStr,
                                                     int start, int end) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);
        // StyleSpan merges with the style the text already has, so bold laid over text that is
        // already italic is drawn bold-italic.
        style.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    /**
     * 设置指定范围文字的加粗和斜体
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextBoldItalic(String sourceStr,
                                                           int start, int end) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);

        // One BOLD_ITALIC span gives both styles at once, rather than stacking separate bold and
        // italic spans on the range.
        style.setSpan(
                new StyleSpan(Typeface.BOLD_ITALIC),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围文字的前景色
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @param bgColor
     *            前景颜色
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextForeground(String sourceStr,
                                                           int start, int end, int bgColor) {
        // The validation matches setTextBackground: null or empty input, an out-of-bounds range or
        // an empty range all give null.
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);
        // bgColor is a color int passed straight to ForegroundColorSpan, which colors the glyphs
        // in the range rather than the area behind them.
        style.setSpan(new ForegroundColorSpan(bgColor), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 用图片代替指定范围的文字
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @param drawable
     *            被设置的图片
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextImg(String sourceStr,
                                                    int start, int end, Drawable drawable) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);


        // ImageSpan draws the drawable in place of the characters in the range and sizes itself
        // from the drawable's bounds. The replaced characters remain in the builder's text and
        // length; they are just not drawn.
        style.setSpan(new ImageSpan(drawable), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围文字的字体为斜体
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextItalic(String sourceStr,
                                                       int start, int end) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);

        // Like setTextBold, this italic style merges with any style already on the text.
        style.setSpan(new StyleSpan(Typeface.ITALIC), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围文字的字体大小
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @param fontSize
     *            文本大小
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextSize(String sourceStr,
                                                     int start, int end, int fontSize) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        // Sizes of zero or below return null. The range checks below run in a different order from
        // the other methods, but they reject the same inputs.
        if (fontSize <= 0) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);


        // AbsoluteSizeSpan(int) treats the size as pixels, not sp or dp, so a caller that wants a
        // scaled size must convert it before calling.
        style.setSpan(new AbsoluteSizeSpan(fontSize), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围文字的中划线
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextStrikethrough(String sourceStr,
                                                              int start, int end) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);

        // StrikethroughSpan draws a line through the middle of the glyphs in the range, and the
        // text stays selectable and copyable.
        style.setSpan(new StrikethroughSpan(), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围为下标样式
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextSub(String sourceStr,
                                                    int start, int end) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }

        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);
        // SubscriptSpan only lowers the baseline of the range and keeps the glyphs at full size; a
        // smaller look needs a separate size span on the returned builder.
        style.setSpan(new SubscriptSpan(), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围为上标样式
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextSuper(String sourceStr,
                                                      int start, int end) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);

        // SuperscriptSpan only raises the baseline, so a size change has to be added separately,
        // as with setTextSub.
        style.setSpan(new SuperscriptSpan(), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围文本为链接样式
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @param url
     *            链接
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextURL(String sourceStr,
                                                    int start, int end, String url) {
        // The url argument is not checked here. Only the source string and the range decide
        // whether null is returned.
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }

        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);
        // URLSpan keeps url and, when clicked, opens it with an ACTION_VIEW intent. A TextView
        // reaches that click only if it has a movement method such as LinkMovementMethod.
        style.setSpan(new URLSpan(url), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围文字的下划线
     *
     * @param sourceStr
     *            被设置的源字符串
     * @param start
     *            开始处的索引
     * @param end
     *            结束处的索引
     * @return 返回一个SpannableStringBuilder对象
     */
    public static SpannableStringBuilder setTextUnderline(String sourceStr,
                                                          int start, int end) {
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        if (start < 0 || end > sourceStr.length()) {
            return null;
        }
        if (start >= end) {
            return null;
        }

        SpannableStringBuilder style = new SpannableStringBuilder(sourceStr);
        // UnderlineSpan underlines only start up to end - 1; because the span is exclusive at both
        // ends, text appended later is not underlined.
        style.setSpan(new UnderlineSpan(), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }
}
