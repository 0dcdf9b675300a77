package org.lorvotec.mall.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers: JSON, delimited lists and masking.
 */
public class StringUtil {

    /**
     * Gson instances are thread-safe, so one is shared by all callers.
     */
    private static final Gson GSON = new Gson();
    private static final String DEFAULT_SEPARATOR = ",";
    private static final String DEFAULT_MASK = "*";

    /**
     * @return the JSON form of the object; "null" for null
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return the parsed object, or null when the text is empty or not valid JSON for the class
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // JsonSyntaxException extends JsonParseException, so malformed text and type
            // mismatches both give null.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LoggerUtil.w("StringUtil", "parseJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Splits a delimited string, e.g. "a,,b" gives [a, b] when skipping empty items.
     *
     * @param separator the delimiter, "," when null
     * @param skipEmpty whether blank items are left out
     * @return a new list, empty for a null or empty string
     */
    public static ArrayList<String> convertStrToList(String str, String separator, boolean skipEmpty) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        String sep = separator == null ? DEFAULT_SEPARATOR : separator;
        // Split by plain text, not by regular expression, and keep trailing empty items.
        int start = 0;
        while (true) {
            // An empty separator never matches, so the whole string becomes one item.
            int index = sep.isEmpty() ? -1 : str.indexOf(sep, start);
            // Items are trimmed, so " a , b " gives [a, b]; "a," gives [a, ""] unless empty items
            // are skipped.
            String item = (index < 0 ? str.substring(start) : str.substring(start, index)).trim();
            if (!skipEmpty || !item.isEmpty()) {
                list.add(item);
            }
            if (index < 0) {
                break;
            }
            // Skips the whole separator, so separators longer than one character work.
            start = index + sep.length();
        }
        return list;
    }

    /**
     * Joins items with the separator, e.g. [a, "", b] gives "a,b" when skipping empty items.
     *
     * @param separator the delimiter, "," when null
     * @param skipEmpty whether null or blank items are left out
     * @return the joined text, "" for a null or empty list
     */
    public static String convertListToStr(List<String> list, String separator, boolean skipEmpty) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        String sep = separator == null ? DEFAULT_SEPARATOR : separator;
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (skipEmpty && (item == null || item.trim().isEmpty())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(sep);
            }
            // A null item kept when not skipping is written as empty text.
            sb.append(item == null ? "" : item);
        }
        return sb.toString();
    }

    /**
     * Hides the middle digits of a phone number, e.g. 13812345678 with 4 stars gives
     * "138****5678".
     *
     * @param mask the masking text, "*" when null
     * @param count how many digits to hide
     */
    public static String addMobileNumberStar(String mobile, String mask, int count) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        String m = mask == null ? DEFAULT_MASK : mask;
        // count is clamped to the range 0 to length, so a count above the length masks the whole
        // number.
        int hide = Math.min(Math.max(count, 0), mobile.length());
        // Centre the hidden part; an 11-digit number keeps 3 digits in front and 4 behind.
        int start = (mobile.length() - hide) / 2;
        StringBuilder sb = new StringBuilder(mobile.substring(0, start));
        // The mask is repeated once per hidden digit, so a two-character mask doubles the width of
        // the hidden part.
        for (int i = 0; i < hide; i++) {
            sb.append(m);
        }
        sb.append(mobile.substring(start + hide));
        return sb.toString();
    }

    /**
     * Masks a user name, keeping only its first and last character, e.g. "张三丰" gives "张*丰"
     * and "张三" gives "张*".
     *
     * @param mask the masking text, "*" when null
     */
    public static String userNameMosaic(String name, String mask) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String m = mask == null ? DEFAULT_MASK : mask;
        // A single character is returned without masking.
        if (name.length() == 1) {
            return name;
        }
        // Two characters keep only the first, followed by one mask.
        if (name.length() == 2) {
            return name.charAt(0) + m;
        }
        StringBuilder sb = new StringBuilder().append(name.charAt(0));
        // One mask per middle character, e.g. "abcd" gives "a**d". Length counts UTF-16 chars, so
        // a character outside the BMP counts as two.
        for (int i = 1; i < name.length() - 1; i++) {
            sb.append(m);
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * @return the text with an underline over its whole length
     */
    public static SpannableString addUnderLine(String text) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
