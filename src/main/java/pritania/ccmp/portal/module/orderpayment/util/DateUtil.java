/*
 * Converts compact yyyyMMddHHmmss text to the dashed form, parsing with DateFormatter and
 * formatting with the shared DateUtil.
 */
package pritania.ccmp.portal.module.orderpayment.util;

import java.util.Date;

/**
 * CBS时间（yyyyMMddHHmmss）的转换；日期格式化同公共日期工具
 */
public class DateUtil {

    private DateUtil() {
    }

    public static String getDateFormat(Date date, String format) {
        return pritania.ccmp.portal.common.utils.DateUtil.getDateFormat(date, format);
    }

    /**
     * yyyyMMddHHmmss转为yyyy-MM-dd HH:mm:ss，无法解析时原样返回
     */
    public static String parseDateTime(String dateTime) {
        Date date = DateFormatter.toDate(dateTime, "yyyyMMddHHmmss");
        // Null or unparseable input comes back unchanged: "abc" stays "abc" and null stays null.
        return null == date ? dateTime : getDateFormat(date, "yyyy-MM-dd HH:mm:ss");
    }
}
