// Stand-in for the 7moor kf sdk (com.m7.imkfsdk): only the members this app calls.
package com.m7.imkfsdk.utils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers and e-mail addresses.
 */
public final class RegexUtils {

    /** A mainland China mobile number: 11 digits starting with 1 and a digit from 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RegexUtils() {
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
