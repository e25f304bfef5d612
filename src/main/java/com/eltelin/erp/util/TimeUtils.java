/*
 * Parses and formats dates with SimpleDateFormat in Locale.CHINA; getDaysBetween uses toMillis and
 * treats -1 as a parse failure.
 */
package com.eltelin.erp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日期工具
 */
public class TimeUtils {
    /** 按格式解析为毫秒；解析失败为 -1 */
    public static long toMillis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** 两个 yyyy-MM-dd 日期相差的天数（to - from）；解析失败为空 */
    public static String getDaysBetween(String from, String to) {
        long toMs = toMillis(to, "yyyy-MM-dd");
        long fromMs = toMillis(from, "yyyy-MM-dd");
        // If either date fails to parse, the result is an empty string instead of a number.
        if (toMs == -1 || fromMs == -1) {
            return "";
        }
        // Whole days, truncated toward zero: a 36-hour difference gives 1, and minus 36 hours
        // gives -1.
        long days = TimeUnit.MILLISECONDS.toDays(toMs - fromMs);
        return String.valueOf(days);
    }
}
