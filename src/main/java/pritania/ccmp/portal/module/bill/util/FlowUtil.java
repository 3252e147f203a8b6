/*
 * Converts a traffic amount to kilobytes from a unit code. The byte, MB and GB codes are shifted
 * by multiples of FLOW_MOVE_UNIT bits, and the KB code returns the amount unchanged. Any other
 * code throws a ServiceException that names the unit.
 */
package pritania.ccmp.portal.module.bill.util;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

/**
 * 流量计算
 *
 */
public class FlowUtil {

    private static String BYTES_FLOW_UNIT = "1106";

    private static String KB_FLOW_UNIT = "1107";

    private static String MB_FLOW_UNIT = "1108";

    private static String GB_FLOW_UNIT = "1109";

    private static Integer FLOW_MOVE_UNIT = 10;

    public static Long getKBFlowValueByUnit (long flow, String unit) {
        if (StringUtils.equalsIgnoreCase(BYTES_FLOW_UNIT, unit)) {
            // Shifting by 10 bits scales by 1024, and a right shift truncates, so 3071 bytes gives
            // 2 KB and 1023 bytes gives 0.
            flow = flow >> FLOW_MOVE_UNIT;
        } else if (StringUtils.equalsIgnoreCase(MB_FLOW_UNIT, unit)) {
            flow = flow << FLOW_MOVE_UNIT;
        } else if (StringUtils.equalsIgnoreCase(GB_FLOW_UNIT, unit)) {
            flow = flow << (2 * FLOW_MOVE_UNIT);
        } else if (!StringUtils.equalsIgnoreCase(KB_FLOW_UNIT, unit)) {
            throw new ServiceException(ErrorCode.UNABLE_TO_COMPLY, "单位:" + unit + "非流量单位bytes、KB、MB、GB");
        }
        return flow;
    }
}
