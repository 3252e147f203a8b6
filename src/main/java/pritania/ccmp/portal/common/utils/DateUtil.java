/*
 * Static date helpers built on SimpleDateFormat and Calendar in the default time zone. They cover
 * formatting and parsing with a given pattern, offsets from now by days or months, day and month
 * boundaries, and a six-month label list. A new formatter is created on each call. Several methods
 * are plain aliases that delegate to the ones they mirror.
 */
package pritania.ccmp.portal.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具类
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 按格式输出当前时间
     */
    public static String formateCurrentDate(String format) {
        return formateDate(new Date(), format);
    }

    /**
     * 按格式输出时间，空时间返回null
     */
    public static String formateDate(Date date, String format) {
        return null == date ? null : new SimpleDateFormat(format).format(date);
    }

    public static String getDateFormat(Date date, String format) {
        return formateDate(date, format);
    }

    /**
     * 按格式解析时间，无法解析返回null
     */
    public static Date getDateFromStr(String date, String format) {
        if (null == date) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
            // fail, e.g. month 13 with pattern yyyyMM becomes January of the following year.
            return new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 两个时间相差的整天数
     */
    public static int getDaysBetween(Date begin, Date end) {
        // Both ends are truncated to midnight first, so 23:00 one day to 01:00 the next counts as
        // 1; an end before the begin gives a negative count.
        return (int) ((getDayOfBegin(end).getTime() - getDayOfBegin(begin).getTime()) / (24L * 60 * 60 * 1000));
    }

    /**
     * 今天加减天数后的时间
     */
    public static Date addDaysFromToday(int days) {
        return add(new Date(), Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 今天加减月数后的时间
     */
    public static Date addMonthFromToday(int months) {
        return add(new Date(), Calendar.MONTH, months);
    }

    public static Date getDay(int days) {
        return addDaysFromToday(days);
    }

    public static Date getMonth(int months) {
        return addMonthFromToday(months);
    }

    public static Date getYesterday() {
        return addDaysFromToday(-1);
    }

    /**
     * 上月今日
     */
    public static Date getLastMonth() {
        return addMonthFromToday(-1);
    }

    /**
     * 本月加减月数后那个月的第一天零点
     */
    public static Date getBeginOfMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        // Truncates to midnight before setting day 1, e.g. months=-1 at 10:30 on the 15th gives
        // the 1st of the previous month at 00:00.
        calendar.setTime(getDayOfBegin(addMonthFromToday(months)));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 当天零点
     */
    public static Date getDayOfBegin(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 当天最后一毫秒
     */
    public static Date getDayOfEnd(Date date) {
        // Adds one day to midnight and subtracts one millisecond, giving 23:59:59.999 of the same
        // day.
        return new Date(add(getDayOfBegin(date), Calendar.DAY_OF_MONTH, 1).getTime() - 1);
    }

    /**
     * 当天的23:59:59，空时间返回null
     */
    public static Date getLastedTimeOfDate(Date date) {
        // Integer division by 1000 drops the milliseconds, turning 23:59:59.999 into 23:59:59.000.
        return null == date ? null : new Date(getDayOfEnd(date).getTime() / 1000 * 1000);
    }

    /**
     * 从开始月份(yyyyMM)起的六个月，形如[yyyy年MM月, ...]
     */
    public static String getSixMonthFormat(String beginMonth) {
        Calendar calendar = Calendar.getInstance();
        // The input must be yyyyMM text that parses, since getDateFromStr returns null otherwise.
        calendar.setTime(getDateFromStr(beginMonth, "yyyyMM"));
        List<String> months = new ArrayList<>();
        // E.g. a November start gives November, December, then January to April of the next year,
        // each as yyyy年MM月, joined by List.toString into square brackets.
        for (int i = 0; i < 6; i++) {
            months.add(formateDate(calendar.getTime(), "yyyy年MM月"));
            calendar.add(Calendar.MONTH, 1);
        }
        return months.toString();
    }

    /**
     * Calendar.add carries into larger fields and clamps the day, e.g. adding one month to the
     * 31st lands on the last day of a shorter month.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
