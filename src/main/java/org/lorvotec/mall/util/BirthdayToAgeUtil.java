package org.lorvotec.mall.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns a birthday stored as yyyy-MM-dd into an age in whole years.
 */
public class BirthdayToAgeUtil {

    /**
     * @param birthday date as yyyy-MM-dd, e.g. 1999-03-07
     * @return the age as text, or "" when the date cannot be read or lies in the future
     */
    public static String BirthdayToAge(String birthday) {
        Calendar born = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            format.setLenient(false);
            born.setTime(format.parse(birthday.trim()));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        if (born.after(now)) {
            return "";
        }
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // One year less while this year's birthday has not come yet.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }
}
