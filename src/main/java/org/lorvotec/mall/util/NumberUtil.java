package org.lorvotec.mall.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number to text formatting for prices, points and counts.
 */
public class NumberUtil {

    /**
     * Rounds half up to a fixed number of decimals, e.g. toFix(12.5, 2) is "12.50" and
     * toFix(3, 0) is "3". NaN and infinities give "0".
     */
    public static String toFix(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        // BigDecimal.valueOf uses the shortest decimal form, so 2.675 rounds to 2.68.
        return BigDecimal.valueOf(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Whole number with thousands separators, e.g. 1234567 is "1,234,567".
     */
    public static String toQian(long value) {
        // Locale.CHINA symbols fix the grouping separator to a comma whatever the device locale.
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.CHINA)).format(value);
    }

    /**
     * Counts of ten thousand or more in units of 万 with two decimals, e.g. 12345 is "1.23万";
     * smaller counts stay as they are.
     */
    public static String toWan(long value) {
        return toWan(value, 2);
    }

    /**
     * Counts of ten thousand or more in units of 万, e.g. toWan(12345, 1) is "1.2万"; smaller
     * counts stay as they are, e.g. toWan(9999, 1) is "9999".
     */
    public static String toWan(long value, int scale) {
        // Negative counts use their size, so -12345 gives "-1.23万". Math.abs(Long.MIN_VALUE) is
        // still negative, so that one value is returned as plain digits.
        if (Math.abs(value) < 10000) {
            return String.valueOf(value);
        }
        // e.g. 15000 / 10000d is 1.5, so toWan(15000) is "1.50万"; 99999 rounds up to "10.00万".
        return toFix(value / 10000d, scale) + "万";
    }

    /**
     * Parses a whole number in the given radix, e.g. str2Int("12", 10, 0) is 12; null, blank or
     * unparsable text gives the default.
     */
    public static int str2Int(String text, int radix, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // trim() lets padded text parse; blank text becomes "" and gives the default. A radix
            // outside 2 to 36 also throws NumberFormatException.
            return Integer.parseInt(text.trim(), radix);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Parses a decimal number, e.g. "12.5" is 12.5; null, blank or unparsable text gives the
     * default.
     */
    public static double str2Double(String text, double defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // parseDouble also accepts "NaN" and "Infinity", and those are returned as they are.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
