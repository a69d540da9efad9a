/*
 * Checks StringUtils' price and balance formatting and its letters-and-digits rule, then
 * GsonUtils' list loading, array round trip and JSON validity test.
 */
package com.galnera.mobile.common.util;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Prices are stored in thousandths of a yuan: what the demand, order and balance screens show and send. */
public class StringAndGsonUtilsTest {

    @Test
    public void priceRoundTrip() {
        // 1500 thousandths is 1.5, and trailing zeros are dropped, so 4500000 prints as 4500.
        assertEquals("1.5", StringUtils.formatPrice(1500L));
        assertEquals("4500", StringUtils.formatPrice(4500000L));
        assertEquals(Long.valueOf(1500), StringUtils.pricex1000("1.5"));
    }

    @Test
    public void balanceAndPassword() {
        assertEquals("9999.5", StringUtils.changeMoney(9999500L));
        // From ten thousand upward the balance is shown in units of 万: 12345678 thousandths is
        // 12345.678, shown as 1.23万.
        assertEquals("1.23万", StringUtils.changeMoney(12345678L));
        assertTrue(Double.valueOf(StringUtils.formatPrice(12345678L)) >= 10000);
        // A string passes only with both letters and digits; a space also makes it fail.
        assertTrue(StringUtils.isStringFormatCorrect("abc123"));
        assertFalse(StringUtils.isStringFormatCorrect("abcdef"));
        assertFalse(StringUtils.isStringFormatCorrect("123456"));
        assertFalse(StringUtils.isStringFormatCorrect("abc 123"));
    }

    @Test
    public void json() {
        assertEquals(Arrays.asList("a.png", "b.png"), GsonUtils.loadAsList("[\"a.png\",\"b.png\"]", String.class));
        int[] back = GsonUtils.loadAs(GsonUtils.toJson(new int[]{1, 2}), int[].class);
        assertArrayEquals(new int[]{1, 2}, back);
        assertTrue(GsonUtils.isGoodJson("{\"result\":0}"));
        assertTrue(GsonUtils.isGoodJson("[1]"));
        assertFalse(GsonUtils.isGoodJson("ok"));
        assertFalse(GsonUtils.isGoodJson("{\"a\":"));
        // null counts as not good JSON rather than throwing.
        assertFalse(GsonUtils.isGoodJson(null));
    }
}
