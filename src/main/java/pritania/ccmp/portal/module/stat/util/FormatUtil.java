/*
 * Formats report cells: a date as "yyyy-MM-dd HH:mm:ss" text and a network type code as its label.
 * Null gives an empty string in both cases.
 */
package pritania.ccmp.portal.module.stat.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 报表单元格的格式化
 */
public class FormatUtil {

    /**
     * yyyy-MM-dd HH:mm:ss，空值为空串
     */
    public static String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 网络类型：1 NB-IoT，2 2/3/4G，其他原样返回
     */
    public static String formatNetType(String netType) {
        if ("1".equals(netType)) {
            return "NB-IoT";
        } else if ("2".equals(netType)) {
            return "2/3/4G";
        }
        // Other codes pass through unchanged, so "3" stays "3".
        return netType == null ? "" : netType;
    }
}
