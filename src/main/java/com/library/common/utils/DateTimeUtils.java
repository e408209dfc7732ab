/*
 * Formats and parses times given as millisecond timestamps, in the default locale and time zone.
 * It also turns a remaining duration into day, hour, minute and second parts. Each format call
 * builds a new SimpleDateFormat, and the duration methods take their parts from the SECOND to DAY
 * constants by division and remainder.
 */
package com.library.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * DESC：日期时间格式化，时间戳均为毫秒
 */
public class DateTimeUtils {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_FORMAT_M_D = "MM月dd日";
    public static final String DEFAULT_FORMAT_M_D_T_H = "MM月dd日 HH:mm";

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String date2String(Date date, String format) {
        // A new SimpleDateFormat is built per call, because the class is not safe to share between
        // threads.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String millis2String(long millis, String format) {
        return date2String(new Date(millis), format);
    }

    /**
     * DEFAULT_FORMAT 格式的时间转成毫秒，解析不了时为 -1
     */
    public static long string2Millis(String time) {
        try {
            // The text is read in the default time zone.
            return new SimpleDateFormat(DEFAULT_FORMAT, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * 毫秒时间戳（字符串）按 format 格式化；空串为 ""，不是时间戳的原样返回
     */
    public static String formatTimeStamp(String timeStamp, String format) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed; text such as "abc" comes back unchanged.
            return millis2String(Long.parseLong(timeStamp.trim()), format);
        } catch (NumberFormatException e) {
            return timeStamp;
        }
    }

    /**
     * 两个时间是否在同一天（本地时区）
     */
    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        // Day of year repeats every year, so the years must match too.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 倒计时拆成天、时、分、秒，键为 day、hour、minute、second，时分秒补足两位，如 "05"
     */
    public static Map<String, String> getDayHourMinuteSecond(long millis) {
        Map<String, String> map = new HashMap<>();
        // For 93,909,000 ms: 1 day, and the remainder of 7,509,000 gives 02 hours, then 05 minutes
        // and 09 seconds.
        map.put("day", String.valueOf(millis / DAY));
        map.put("hour", twoDigits(millis % DAY / HOUR));
        map.put("minute", twoDigits(millis % HOUR / MINUTE));
        map.put("second", twoDigits(millis % MINUTE / SECOND));
        return map;
    }

    /**
     * 倒计时文案，如 "1天02小时05分09秒"，不足一天时不显示天、不足一小时时不显示小时
     */
    public static String getDayMinuteSecond(long millis) {
        long day = millis / DAY;
        long hour = millis % DAY / HOUR;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        // Hours still show when a day is shown: 86,400,000 ms gives "1天00小时00分00秒". Minutes and
        // seconds always show, so 65,000 ms gives "01分05秒".
        if (day > 0 || hour > 0) {
            sb.append(twoDigits(hour)).append("小时");
        }
        sb.append(twoDigits(millis % HOUR / MINUTE)).append("分");
        sb.append(twoDigits(millis % MINUTE / SECOND)).append("秒");
        return sb.toString();
    }

    private static String twoDigits(long value) {
        // Pads only one-digit values: 5 gives "05", and 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
