// Stand-in for the 7moor kf sdk (com.m7.imkfsdk): only the members this app calls.
package com.m7.imkfsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * @param pattern a {@link SimpleDateFormat} pattern, e.g. "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
