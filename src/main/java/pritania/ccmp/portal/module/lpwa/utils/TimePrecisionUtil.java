/*
 * Interprets precision strings such as "15m", where the last character is the unit (s, m or h, in
 * either case) and the characters before it are an integer amount. The unit and amount parsers
 * feed the other methods, which give the precision in seconds, the unit's multiplier, a relative
 * time in seconds, or the list of stepped values between two second bounds. Unknown units are
 * logged and handled as seconds.
 */
package pritania.ccmp.portal.module.lpwa.utils;


import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TimePrecisionUtil
 *
 */
public class TimePrecisionUtil {
    /**
     * TIME_UNIT_SECOND
     */
    private static final String TIME_UNIT_SECOND = "s";
    /**
     * TIME_UNIT_MINUTE
     */
    private static final String TIME_UNIT_MINUTE = "m";
    /**
     * TIME_UNIT_HOUR
     */
    private static final String TIME_UNIT_HOUR = "h";

    /**
     * log
     */
    private static Logger log = LoggerFactory.getLogger(TimePrecisionUtil.class);

    /**
     * 获取精确时间单位
     *
     * @param precision precision
     * @return String
     */
    public static String getTimePrecisionUnit(String precision) {
        // Returns only the last character; an empty string throws StringIndexOutOfBoundsException.
        return precision.substring(precision.length() - 1);
    }

    /**
     * 获取精度单位值
     *
     * @param precision precision
     * @return Integer
     */
    public static Integer getTimePrecisionValue(String precision) {
        // "15m" gives 15; a bare unit such as "m" or a non-numeric prefix throws
        // NumberFormatException.
        return Integer.parseInt(precision.substring(0, precision.length() - 1));
    }

    /**
     * 获取精度秒单位
     *
     * @param precision precision
     * @return Integer
     */
    public static Integer getTimePrecisionSecondUnit(String precision) {
        // "15m" gives 900 and "2h" gives 7200; "15s" or an unknown unit returns 15 unchanged.
        String unit = getTimePrecisionUnit(precision);
        Integer unitVal = getTimePrecisionValue(precision);
        if (StringUtils.equalsIgnoreCase(unit, TIME_UNIT_MINUTE)) {
            unitVal = unitVal * 60;
        } else if (StringUtils.equalsIgnoreCase(unit, TIME_UNIT_HOUR)) {
            unitVal = unitVal * 60 * 60;
        } else if (!StringUtils.equalsIgnoreCase(unit, TIME_UNIT_SECOND)) {
            log.info("精度单位{}有问题", precision);
        }
        return unitVal;
    }

    /**
     * 获取时间精度单位对应的倍数
     *
     * @param precision precision
     * @return Integer
     */
    public static Integer getTimePrecisionUnitVal(String precision) {
        // Uses only the unit and ignores the amount, so "15m" gives 60.
        String unit = getTimePrecisionUnit(precision);
        if (StringUtils.equalsIgnoreCase(unit, TIME_UNIT_MINUTE)) {
            return 60;
        } else if (StringUtils.equalsIgnoreCase(unit, TIME_UNIT_HOUR)) {
            return 60 * 60;
        } else if (!StringUtils.equalsIgnoreCase(unit, TIME_UNIT_SECOND)) {
            log.info("精度单位{}有问题", precision);
        }
        return 1;
    }

    /**
     * 将精度值转换为秒
     *
     * @param precision    精度
     * @param relativeTime relativeTime
     * @return Integer
     */
    public static Integer convertToSecond(String precision, int relativeTime) {
        // Multiplies by the unit multiplier only: convertToSecond("15m", 3) gives 180, not 2700.
        return relativeTime * getTimePrecisionUnitVal(precision);
    }

    /**
     * 根据精度取相对值
     *
     * @param precision precision
     * @param min       min
     * @param max       max
     * @return List<Integer>
     */
    public static List<Integer> getRelativeValList(String precision, int min, int max) {
        List<Integer> valList = new ArrayList<Integer>();
        String unit = getTimePrecisionUnit(precision);
        Integer unitVal = getTimePrecisionValue(precision);
        // Bounds arrive in seconds and are converted to the unit by integer division, which
        // truncates: max 100 under minutes becomes 1. Seconds and unknown units keep the bounds
        // unchanged.
        if (StringUtils.equalsIgnoreCase(unit, TIME_UNIT_MINUTE)) {
            min = min / 60;
            max = max / 60;
        } else if (StringUtils.equalsIgnoreCase(unit, TIME_UNIT_HOUR)) {
            min = min / 3600;
            max = max / 3600;
        }
        // Steps by the amount from min up to the largest value not above max: "15m" with 0 and
        // 3600 gives 0, 15, 30, 45, 60. If min exceeds max, the list is empty.
        for (int i = min; i <= max; i += unitVal) {
            valList.add(i);
        }
        return valList;
    }

}
