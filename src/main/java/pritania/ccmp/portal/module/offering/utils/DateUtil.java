/*
 * Turns a seconds timestamp, given as text or as a Long, into DEFAULT_FORMAT text. The text
 * overload trims and parses its input, then hands off to the Long overload.
 */
package pritania.ccmp.portal.module.offering.utils;

import pritania.ccmp.portal.module.diag.utils.StringUtils;

import java.text.SimpleDateFormat;

/**
 * 时间戳（秒）转默认格式的日期文本
 */
public class DateUtil {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param seconds 秒级时间戳，空值返回 null
     */
    public static String getDefaultFormat(String seconds) {
        if (StringUtils.isBlank(seconds)) {
            return null;
        }
        // Non-numeric text such as "12a" throws NumberFormatException here instead of returning
        // null.
        return getDefaultFormat(Long.parseLong(seconds.trim()));
    }

    public static String getDefaultFormat(Long seconds) {
        if (seconds == null) {
            return null;
        }
        // Seconds times 1000 gives the milliseconds SimpleDateFormat expects, so 90 becomes 90000,
        // shown in the JVM default time zone.
        return new SimpleDateFormat(DEFAULT_FORMAT).format(seconds * 1000);
    }
}
