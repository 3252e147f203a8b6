/*
 * Converts statistics dates from yyyyMM or yyyyMMdd to Chinese display text, builds six-month
 * sequences and gives yesterday's date. formatDate and formatDateDay both go through convert, and
 * getSixMonthFormat formats each month that getSixMonth returns.
 */
package pritania.ccmp.portal.module.stat.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 统计日期的转换：yyyyMM/yyyyMMdd 转为页面与报表中的中文日期
 */
public class DateUtil {

    /**
     * yyyyMM 转为 yyyy年MM月，无法解析时原样返回
     */
    public static String formatDate(String date) {
        // SimpleDateFormat is lenient by default, so "202013" rolls over to 2021年01月 instead of
        // being returned unchanged.
        return convert(date, "yyyyMM", "yyyy年MM月");
    }

    /**
     * yyyyMMdd 转为 yyyy年MM月dd日，无法解析时原样返回
     */
    public static String formatDateDay(String date) {
        return convert(date, "yyyyMMdd", "yyyy年MM月dd日");
    }

    /**
     * 从 beginDate(yyyyMM) 起的连续六个月(yyyyMM)
     */
    public static List<String> getSixMonth(String beginDate) {
        List<String> months = new ArrayList<>(6);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();
        try {
            // An unparseable start throws IllegalArgumentException carrying the input; no partial
            // list is returned.
            calendar.setTime(formatter.parse(beginDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException(beginDate, e);
        }
        // Example: "202311" gives 202311, 202312, 202401, 202402, 202403 and 202404, with Calendar
        // carrying the year over.
        for (int i = 0; i < 6; i++) {
            months.add(formatter.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }

    /**
     * 从 beginDate 起的六个月(yyyy年MM月)，列表文本形式"[a,b,...]"(调用方去掉方括号后按逗号拆分)
     */
    public static String getSixMonthFormat(String beginDate) {
        List<String> months = new ArrayList<>(6);
        for (String month : getSixMonth(beginDate)) {
            months.add(formatDate(month));
        }
        // Joined with commas and no spaces, e.g. "[2023年11月,2023年12月,...]".
        return "[" + String.join(",", months) + "]";
    }

    /**
     * 昨天(yyyyMMdd)
     */
    public static String getYesterDay() {
        Calendar calendar = Calendar.getInstance();
        // Relative to the current time in the JVM default time zone.
        calendar.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    private static String convert(String date, String from, String to) {
        try {
            // A new formatter is made per call because SimpleDateFormat keeps mutable state and
            // cannot be shared across threads.
            Date parsed = new SimpleDateFormat(from).parse(date);
            return new SimpleDateFormat(to).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
