/*
 * Builds date strings and does month arithmetic on the default Calendar and time zone. It gives
 * the current day, month and year, and months shifted from now or from a date through addMonths.
 * It also parses date-time text to epoch seconds. Each call creates its own SimpleDateFormat, so
 * no formatter is shared between threads.
 */
package com.sq.juzibao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 今天是几号
     */
    public static String getRiTimes() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 当前月份 1-12
     */
    public static String getYueTimes() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static String getNianTimes() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * n 个月后的月份 1-12
     */
    public static String getYueYue(int n) {
        // Calendar.add wraps across years: in November, getYueYue(3) gives "2".
        return String.valueOf(addMonths(new Date(), n).get(Calendar.MONTH) + 1);
    }

    /**
     * n 个月后的年月，如 2024-3
     */
    public static String getNianYue(int n) {
        return format("yyyy-M", addMonths(new Date(), n).getTime());
    }

    /**
     * 年月，如 2024-03
     */
    public static String getTime(Date date) {
        return format("yyyy-MM", date);
    }

    /**
     * date 之前 n 个月的年月，如 2024-03
     */
    public static String getnianjian(Date date, int n) {
        // Example: a date in 2024-03 with n = 2 gives "2024-01".
        return format("yyyy-MM", addMonths(date, -n).getTime());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为时间戳（秒）
     */
    public static String dataTwo(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            // Unparsable text gives "0" instead of an exception.
            return "0";
        }
    }

    private static Calendar addMonths(Date date, int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day when the target month is shorter, so Jan 31 plus one month
        // becomes the last day of February.
        calendar.add(Calendar.MONTH, n);
        return calendar;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
