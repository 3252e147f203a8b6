/*
 * Holds the unit codes and display names for time and data amounts, and converts BigDecimal values
 * between those units. UNIT_MAP turns a display name into its code. unitConvertByCode then picks
 * the time rule or the data rule by which family list holds both codes. Data units are ranked by
 * getGprsLevel and scaled by a power of 1024.
 */
package pritania.ccmp.portal.module.autorule.util;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UnitUtil {

    /**
     * Factors between adjacent units: 60 seconds per minute, and 1024 between neighbouring data
     * units.
     */
    public static final BigDecimal TIME_UNIT = BigDecimal.valueOf(60);
    public static final BigDecimal GPRS_UNIT = BigDecimal.valueOf(1024);

    public static final String ITEM = "1101";
    public static final String BYTE = "1106";
    public static final String KB = "1107";
    public static final String MB = "1108";
    public static final String GB = "1109";
    public static final String SECOND = "1003";
    public static final String MINUTE = "1004";
    // 条
    public static final String ITEM_NAME = "条";
    public static final String BYTE_NAME = "B";
    public static final String KB_NAME = "KB";
    public static final String MB_NAME = "MB";
    public static final String GB_NAME = "GB";
    public static final String SECOND_NAME = "秒";
    public static final String MINUTE_NAME = "分钟";


    /**
     * Keyed by display name, not by code; the static block below fills it once, and unitConvert
     * depends on that.
     */
    public static final Map<String, String> UNIT_MAP = new HashMap<>();
    public static final List<String> TIME_UNIT_MAP = Arrays.asList(SECOND, MINUTE);
    public static final List<String> GPRS_UNIT_MAP = Arrays.asList(BYTE, KB, MB, GB);

    static {
        UNIT_MAP.put(ITEM_NAME, ITEM);
        UNIT_MAP.put(SECOND_NAME, SECOND);
        UNIT_MAP.put(MINUTE_NAME, MINUTE);
        UNIT_MAP.put(KB_NAME, KB);
        UNIT_MAP.put(MB_NAME, MB);
        UNIT_MAP.put(GB_NAME, GB);
        UNIT_MAP.put(BYTE_NAME,BYTE);
    }

    /**
     * A name missing from UNIT_MAP becomes a null code. StringUtils.equals treats two nulls as
     * equal, so two unknown names return the value unchanged.
     */
    public static BigDecimal unitConvert(String fromUnit, String toUnit, BigDecimal val) {
        return unitConvertByCode(UNIT_MAP.get(fromUnit), UNIT_MAP.get(toUnit), val);
    }

    public static BigDecimal unitConvertByCode(String fromUnitCode, String toUnitCode, BigDecimal val) {
        if (StringUtils.equals(fromUnitCode, toUnitCode) || val == null) {
            return val;
        }
        //时间转换
        if (TIME_UNIT_MAP.contains(fromUnitCode) && TIME_UNIT_MAP.contains(toUnitCode)) {
            // Minutes to seconds multiplies exactly by 60; seconds to minutes divides to two
            // decimals, so 90 seconds gives 1.50.
            if (MINUTE.equals(fromUnitCode)) {
                return val.multiply(TIME_UNIT);
            } else if (SECOND.equals(fromUnitCode)) {
                return val.divide(TIME_UNIT, 2, BigDecimal.ROUND_HALF_UP);
            }
        } else if (GPRS_UNIT_MAP.contains(fromUnitCode) && GPRS_UNIT_MAP.contains(toUnitCode)) {
            //流量转换
            int sourceLevel = getGprsLevel(fromUnitCode);
            int targetLevel = getGprsLevel(toUnitCode);
            // unit is 1024 raised to the level gap. KB to MB is a gap of 1, so 1536 KB / 1024 =
            // 1.50 MB; GB to KB is a gap of 2, so 2 GB * 1048576 = 2097152 KB.
            int level = Math.abs(sourceLevel - targetLevel);
            BigDecimal unit = BigDecimal.valueOf(1);
            for (int i = 0; i < level; i++) {
                unit = unit.multiply(GPRS_UNIT);
            }
            // A lower level is the smaller unit, so moving up divides to two decimals rounded
            // half-up, and moving down multiplies exactly.
            if (sourceLevel < targetLevel) {
                return val.divide(unit, 2, BigDecimal.ROUND_HALF_UP);
            }
            return val.multiply(unit);
        }
        // Mixed families, such as seconds to KB, or ITEM on either side, return the value
        // unchanged.
        return val;
    }

    /**
     * Ranks BYTE 0, KB 1, MB 2 and GB 3; any other code also counts as level 0, the same as BYTE.
     */
    private static int getGprsLevel(String gprsUnit){
        int i=0;
        if(KB.equals(gprsUnit)){
            i++;
        }else if(MB.equals(gprsUnit)){
            i+=2;
        }else if(GB.equals(gprsUnit)){
            i+=3;
        }
        return i;
    }
}
