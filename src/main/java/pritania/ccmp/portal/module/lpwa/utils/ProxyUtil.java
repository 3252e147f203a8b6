/*
 * Builds the request envelope map for outgoing calls. getCommonsParams sets a serial number, a
 * yyyyMMddHHmmss request time and the access system code, and getReqParams adds the caller's
 * payload under "data". The serial number is the server code, the current second and six random
 * digits.
 */
package pritania.ccmp.portal.module.lpwa.utils;

import pritania.ccmp.portal.module.diag.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * ProxyUtil
 *
 */
public class ProxyUtil {

    /**
     * SERIAL_NUMBER_NAME
     */
    private final static String SERIAL_NUMBER_NAME = "ccmpSeq";
    /**
     * REQUEST_TIME_NAME
     */
    private final static String REQUEST_TIME_NAME = "requestTime";
    /**
     * PLATFORM_MARKED_NAME
     */
    private final static String PLATFORM_MARKED_NAME = "accessSysCode";
    /**
     * PLATFORM_MARKED
     */
    private final static String PLATFORM_MARKED = "CCMP_PORTAL";
    /**
     * DATA_PARAMS_NAME
     */
    private final static String DATA_PARAMS_NAME = "data";
    /**
     * SYSTEM_CCMPCODE
     */
    public final static String SYSTEM_CCMPCODE = "CCMP_PORTAL";

    /**
     * 得到请求参数
     *
     * @param data Map<String, Object>
     * @return Map<String, Object> 请求参数
     */
    public static Map<String, Object> getReqParams(Map<String, Object> data) {
        // The serial prefix is always SYSTEM_CCMPCODE; the caller's map is stored by reference,
        // not copied.
        Map<String, Object> params = getCommonsParams(SYSTEM_CCMPCODE);
        params.put(DATA_PARAMS_NAME, data);
        return params;
    }

    /**
     * 得到通用的参数
     *
     * @param serverCode serverCode
     * @return Map<String, Object> 通用的参数
     */
    public static Map<String, Object> getCommonsParams(String serverCode) {
        Map<String, Object> params = new HashMap<>(4);
        params.put(SERIAL_NUMBER_NAME, getCcmpseq(serverCode));
        params.put(REQUEST_TIME_NAME, DateTimeUtils.getFormatDate("yyyyMMddHHmmss", new Date()));
        params.put(PLATFORM_MARKED_NAME, PLATFORM_MARKED);
        return params;
    }

    /**
     * 生成请求流水号
     *
     * @param serverCode serverCode
     * @return String 流水号
     */
    public static String getCcmpseq(String serverCode) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Example: "CCMP_PORTAL" plus 14 timestamp digits plus 6 random digits gives a
        // 31-character value; two calls in the same second differ only by the random digits.
        return serverCode + sdf.format(new Date()) + getRandNum(6);
    }

    /**
     * 生成指定位数的随机数
     *
     * @param size 位数
     * @return String 随机数
     */
    public static String getRandNum(int size) {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        // Each digit is drawn independently from 0 to 9, so leading zeros are kept and a size of 0
        // returns an empty string.
        for (int i = 0; i < size; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

}
