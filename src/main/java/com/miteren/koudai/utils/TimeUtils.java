/*
 * Static helpers that format durations given in seconds, format today's date, and shift a date
 * string by a number of days. Date formats are built on each call with the device's default
 * locale. The private unitFormat pads numbers below 10 to two digits. getMinutesTime expects the
 * "HH:mm:ss" text that secToTime produces.
 */
package com.miteren.koudai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    private static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    private static final String MONTH_DAY = "MM-dd";

    /**
     * 秒数转成 "时:分:秒"，如 3725 -> "01:02:05"
     */
    public static String secToTime(int time) {
        // Zero or negative input gives all zeros; hours are not capped, so 90000 gives "25:00:00".
        if (time <= 0) {
            return "00:00:00";
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    /**
     * secToTime 的 "时:分:秒" 转成 "分:秒"（小时折进分钟），如 "01:02:05" -> "62:05"
     */
    public static String getMinutesTime(String time) {
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        int second = Integer.parseInt(parts[2]);
        // Hours fold into minutes, and a minute count of 100 or more prints in full: "02:00:00"
        // gives "120:00".
        return unitFormat(hour * 60 + minute) + ":" + unitFormat(second);
    }

    /**
     * 用时（秒）转成 "x小时x分x秒"，没有小时（或分钟）时省去，如 125 -> "2分5秒"
     */
    public static String getHourTime1(long second) {
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        // Minutes are shown whenever hours are, even when they are 0: 3605 gives "1小时0分5秒".
        if (hour > 0 || minute > 0) {
            sb.append(minute).append("分");
        }
        sb.append(sec).append("秒");
        return sb.toString();
    }

    /**
     * 今天的 "月-日"，如 "06-18"
     */
    public static String getMonthDayTime() {
        return new SimpleDateFormat(MONTH_DAY, Locale.getDefault()).format(new Date());
    }

    /**
     * 今天的 "年-月-日"，如 "2020-06-18"
     */
    public static String getYearMonthDayTime() {
        return new SimpleDateFormat(YEAR_MONTH_DAY, Locale.getDefault()).format(new Date());
    }

    /**
     * 日期加减天数，格式不变："年-月-日" 或 "月-日"（按今年算），如 ("06-18", -1) -> "06-17"
     */
    public static String timeAddSubtract2(String date, int days) {
        // The year form is recognised by counting "-"-separated parts: three means "yyyy-MM-dd",
        // and any other count is treated as "MM-dd".
        boolean withYear = date.split("-").length == 3;
        SimpleDateFormat format = new SimpleDateFormat(withYear ? YEAR_MONTH_DAY : MONTH_DAY, Locale.getDefault());
        try {
            Calendar parsed = Calendar.getInstance();
            // A month-day string is parsed as that date in the current year.
            parsed.setTime(withYear ? format.parse(date) : new SimpleDateFormat(YEAR_MONTH_DAY, Locale.getDefault()).parse(Calendar.getInstance().get(Calendar.YEAR) + "-" + date));
            Calendar calendar = Calendar.getInstance();
            if (withYear) {
                calendar.setTime(parsed.getTime());
            } else {
                // Only month and day are copied onto the current date, so the current year is
                // kept. The shift then rolls over into the next month or year: ("01-01", -1) gives
                // "12-31".
                calendar.set(Calendar.MONTH, parsed.get(Calendar.MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, parsed.get(Calendar.DAY_OF_MONTH));
            }
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that cannot be parsed is returned unchanged.
            return date;
        }
    }

    private static String unitFormat(long i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
