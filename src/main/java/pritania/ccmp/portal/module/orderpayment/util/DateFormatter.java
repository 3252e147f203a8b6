/*
 * Static helpers between Date and text that build a new SimpleDateFormat on each call, so no
 * formatter state is shared between threads.
 */
package pritania.ccmp.portal.module.orderpayment.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串转换
 */
public class DateFormatter {

    private DateFormatter() {
    }

    /**
     * 按格式解析，无法解析时为null
     */
    public static Date toDate(String date, String format) {
        try {
            // Parsing is lenient and reads only as far as the pattern needs, so trailing text is
            // ignored. An invalid pattern throws IllegalArgumentException instead of returning
            // null.
            return null == date ? null : new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDateToString(Date date, String format) {
        return null == date ? null : new SimpleDateFormat(format).format(date);
    }

    public static String format(Date date, String format) {
        return formatDateToString(date, format);
    }
}
