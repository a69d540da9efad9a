/*
 * Moves money between whole thousandths of a yuan held in a long and decimal text, all through
 * BigDecimal so no binary floating-point rounding enters. pricex1000 parses user input,
 * formatPrice and changeMoney render stored values, and a regex validates passwords.
 */
package com.galnera.mobile.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额以千分之一元（厘）的整数存储：pricex1000 把输入的元转为厘，formatPrice 把厘显示为元。
 */
public class StringUtils {

    /**
     * 厘 -> 元，去掉多余的 0，例如 1500 -> "1.5"，4500000 -> "4500"
     */
    public static String formatPrice(long price) {
        // valueOf(price, 3) puts the decimal point three digits in. toPlainString is needed
        // because stripTrailingZeros leaves 4500000 as 4.5E+3, which toString would print in
        // exponent form.
        return BigDecimal.valueOf(price, 3).stripTrailingZeros().toPlainString();
    }

    /**
     * 元 -> 厘，例如 "1.5" -> 1500；不是数字时抛 NumberFormatException
     */
    public static Long pricex1000(String price) {
        // Digits past the third decimal are rounded half up: "1.2345" becomes 1234.5 and then
        // 1235. Blank or non-numeric text throws NumberFormatException after trim.
        return new BigDecimal(price.trim()).movePointRight(3).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * 余额显示：满一万元以 "万" 为单位保留两位小数（舍去），否则同 formatPrice
     */
    public static String changeMoney(long price) {
        BigDecimal yuan = BigDecimal.valueOf(price, 3);
        // Exactly 10000 yuan (10000000) is not below the limit, so it shows as "1万". Negative
        // amounts always take the formatPrice branch.
        if (yuan.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return formatPrice(price);
        }
        // DOWN truncates: 123456789 is 123456.789 yuan, 12.3456789 after moving four places, and
        // 12.34 after scaling, so it shows as "12.34万". A whole result such as 10.00 becomes
        // "10万".
        return yuan.movePointLeft(4).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * 密码格式：只含字母和数字，且两者都有
     */
    public static boolean isStringFormatCorrect(String str) {
        // The two lookaheads each demand at least one letter and one digit anywhere, and the body
        // allows only ASCII letters and digits. So "abc123" passes, while "abc", "123" and "ab_12"
        // fail.
        return str != null && str.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+$");
    }
}
