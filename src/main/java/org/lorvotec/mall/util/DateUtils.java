/*
 * Static date, price and distance formatting helpers. formatDateTime picks a Chinese relative
 * label by testing the date against today, yesterday and the current year. It builds those day
 * bounds by applying floorDay and ceilDay to fresh Calendar instances. The string helpers parse
 * and reformat fixed "yyyy-MM-dd" style patterns, print a parse failure, and either return an
 * empty string or go on with a null date.
 */
package org.lorvotec.mall.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    // 获取当天日期
    public static long getCurrentDayTime() {

        // Formatting now to a day-only pattern and parsing it back yields midnight of today in the
        // default time zone, in millis. If parsing fails, 0 is returned.
        String mydate = yearFormat.format(new Date(System.currentTimeMillis()));
        long mydateByLong = 0;
        try {
            mydateByLong = yearFormat.parse(mydate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mydateByLong;
    }

    /**
     * 格式化时间
     * 今天，昨天，今天之前的同一年，今天之前的不同年四种
     *
     * @param date
     * @return
     */
    public static String formatDateTime(Date date) {
        long timeInMillis = date.getTime();
        String pattern;
        // Order matters here: today first, then yesterday, then this year, and anything else gets
        // the full year pattern.
        if (isSameDay(timeInMillis)) {
            Calendar calendar = GregorianCalendar.getInstance();
            // Because Math.abs is used, times up to an hour in the future also count. For example,
            // 150,000 ms away gives 150000 / 60000 = 2, which prints "2分钟之前".
            if (inOneMinute(timeInMillis, calendar.getTimeInMillis())) {
                return "刚刚";
            } else if (inOneHour(timeInMillis, calendar.getTimeInMillis())) {
                return String.format("%d分钟之前", Math.abs((timeInMillis - calendar.getTimeInMillis())) / (1000 * 60));
            }
            // The calendar was only used for "now" above; setTime switches it to the given date so
            // its hour can be read.
            calendar.setTime(date);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Hour buckets: 18–23 evening, 0–6 early morning, 12–17 afternoon, 7–11 morning. The
            // patterns use hh (12-hour clock), so 19:30 prints "晚上 07:30".
            if (hour > 17) {
                pattern = "晚上 hh:mm";
            } else if (hour >= 0 && hour <= 6) {
                pattern = "凌晨 hh:mm";
            } else if (hour > 11 && hour <= 17) {
                pattern = "下午 hh:mm";
            } else {
                pattern = ("上午 hh:mm");
            }
        } else if (isYesterday(timeInMillis)) {
            pattern = "昨天 HH:mm";
        } else if (isSameYear(timeInMillis)) {
            pattern = "M月d日 HH:mm";
        } else {
            pattern = "yyyy-M-d HH:mm";
        }
        // The Chinese characters in the patterns pass through as literal text, because only ASCII
        // letters are pattern letters in SimpleDateFormat.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 是不是同一分钟
     *
     * @return
     */
    private static boolean inOneMinute(long timeInMillis1, long timeInMillis2) {
        // The comparison is strict, so two times exactly 60,000 ms apart are not within one
        // minute.
        return Math.abs(timeInMillis1 - timeInMillis2) < 60 * 1000;
    }

    /**
     * 是不是同一小时
     *
     * @return
     */
    private static boolean inOneHour(long timeInMillis1, long timeInMillis2) {
        return Math.abs(timeInMillis1 - timeInMillis2) < (60 * 60 * 1000);
    }

    /**
     * 是否是同一天
     *
     * @param timeInMillis
     * @return
     */
    private static boolean isSameDay(long timeInMillis) {
        // floorDay mutates and returns its argument, so the ceiling uses a second fresh instance.
        // The bounds are exclusive: exactly 00:00:00.000 today fails this test and also fails
        // isYesterday, so it ends up on the "M月d日 HH:mm" pattern.
        Calendar calendar = Calendar.getInstance();
        long floorDay = floorDay(calendar).getTimeInMillis();
        long ceilDay = ceilDay(Calendar.getInstance()).getTimeInMillis();
        return timeInMillis > floorDay && timeInMillis < ceilDay;
    }

    /**
     * 是不是昨天
     *
     * @param timeInMillis
     * @return
     */
    private static boolean isYesterday(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar = floorDay(calendar);
        // Moving both bounds back one day gives yesterday's 00:00:00.000 and 23:59:59.999, and
        // both are exclusive again.
        calendar.add(Calendar.DATE, -1);
        long floorDay = calendar.getTimeInMillis();
        Calendar ceilCalendar = Calendar.getInstance();
        ceilCalendar = ceilDay(ceilCalendar);
        ceilCalendar.add(Calendar.DAY_OF_MONTH, -1);
        long ceilDay = ceilCalendar.getTimeInMillis();
        return timeInMillis > floorDay && timeInMillis < ceilDay;
    }

    /**
     * 是不是这一年
     *
     * @param timeInMillis
     * @return
     */
    private static boolean isSameYear(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar = floorDay(calendar);
        // Jan 1 at 00:00:00.000 of the current year, compared inclusively, so any later instant
        // counts, including future dates.
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        return timeInMillis >= calendar.getTimeInMillis();
    }

    /**
     * 设置最小值
     *
     * @param calendar
     * @return
     */
    private static Calendar floorDay(Calendar calendar) {
        // For these fields the actual minimums are 0; in ceilDay the maximums are 23, 59, 59 and
        // 999.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
        return calendar;
    }

    /**
     * 设置最大值
     *
     * @param calendar
     * @return
     */
    private static Calendar ceilDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
        return calendar;
    }

    /**
     * "2017年08月10日" 转成 "2017-08-10"
     *
     * @param strDate
     * @return
     */
    public static String formatDate1(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            // If the input does not match "yyyy年MM月dd日", the exception is printed and "" is
            // returned.
            result = dateSdf.format(sdf.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * "2017-08-10" 转成 "2017年08月10日"
     *
     * @param strDate
     * @return
     */
    public static String formatDate2(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy年MM月dd日");
        String result = "";
        try {
            // Mirror of formatDate1; input that is not "yyyy-MM-dd" yields "".
            result = dateSdf.format(sdf.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * strDate的前一天
     *
     * @param strDate "yyyy-MM-dd"
     * @return "yyyy-MM-dd"
     */
    public static String getSpecifiedDayBefore(String strDate) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient by default, so day 0 rolls back. For example, day 1 of March becomes
        // the last day of February.
        c.set(Calendar.DATE, day - 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * strDate是星期几
     *
     * @param strDate "yyyy-MM-dd"
     * @return 星期的简称
     */
    public static String getSpecifiedWeek(String strDate) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int week = c.get(Calendar.DAY_OF_WEEK);
        // Setting DAY_OF_WEEK to the value just read leaves the date unchanged. "E" gives the
        // short weekday name in the default locale.
        c.set(Calendar.DAY_OF_WEEK, week);
        return new SimpleDateFormat("E").format(c.getTime());
    }

    /**
     * strDate的后一天
     *
     * @param strDate "yyyy-MM-dd"
     * @return "yyyy-MM-dd"
     */
    public static String getSpecifiedDayAfter(String strDate) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Past the month's end, the day rolls forward; day 31 plus one becomes day 1 of the next
        // month.
        c.set(Calendar.DATE, day + 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    // 价格显示方式0.00
    public static String setPrice(double price) {
        // Always two decimals and at least one integer digit: 5 prints "5.00". DecimalFormat
        // rounds half-even, so 0.125 prints "0.12".
        DecimalFormat df = new DecimalFormat("#0.00");

        return df.format(price);
    }

    public static double setPrice2(double price) {
        // new BigDecimal(double) takes the exact binary value, so 2.675, which is stored slightly
        // below that, rounds half-up to 2.67.
        return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 距离显示方式0.00
    public static String setDistanceText(int distanceNum) {
        double meters = distanceNum;
        String distance = "0";
        try {
            // Converts metres to kilometres with two decimals, so 1234 gives "1.23". String.format
            // uses the default locale, so the decimal separator may differ.
            distance = String.format("%.2f", meters / 1000);
        } catch (Exception e) {
        }
        return distance;
    }
}
