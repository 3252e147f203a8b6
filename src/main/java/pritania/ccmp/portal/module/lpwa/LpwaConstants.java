/*
 * Holds shared string constants for the low-power card module: an export file-name prefix, two
 * service codes, the NB network-type code, product lookup keys and a session lookup path. It also
 * maps numeric event-type codes to their display names.
 */
package pritania.ccmp.portal.module.lpwa;

public interface LpwaConstants {

    public static final String MOBILE_EVENT_FILENAME_PREFIX = "移动性状态事件查询";

    /** 终端配置服务编码*/
    public static final String SETDIMOUT_PARAMS_SERVER_CODE= "setDimoutParam";

    /** 移动性状态事件报告设置/取消服务编码 */
    public static final String MOBEVENT_SUBORCANCEL_SERVER_CODE = "mobEventSubscribe";

    /** NB卡的网络类型 */
    public static final String NBCARD_NETTYPE = "1";

    /** 移动性事件类型名称 */
    public static final String CONNECTION_LOSS_EVENT =  "连接丢失";
    public static final String UE_REACHABILITY_EVENT =  "UE可达";
    public static final String MACHINE_CARD_SEPARATION_EVENT = "机卡分离";
    public static final String ROAMING_STATE_EVENT = "漫游状态";
    public static final String COMMUNICATION_FAIL_EVENT = "通信故障";

    /**
     * Matches the code exactly as text, so only "0", "1", "3", "4" and "5" have names. "2", " 1"
     * or any other value reaches the error text below. A null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static String getEventTypeName(String eventType){
        switch (eventType){
            case "0": return CONNECTION_LOSS_EVENT;
            case "1": return UE_REACHABILITY_EVENT;
            case "3": return MACHINE_CARD_SEPARATION_EVENT;
            case "4": return ROAMING_STATE_EVENT;
            case "5": return COMMUNICATION_FAIL_EVENT;
        }
        return "事件类型值有误";
    }

    /** 增值产品组名称key和增值产品名称key及值 */
    public static final String NB_PROD_GROUP_NAME = "CTBOSS_PROD_ID";
    public static final String NB_PROD_NAME = "NB_PROD_ID";
    public static final String NB_IOT_PROD_ID = "2200000014";

    /*通过资源系统查询卡信息*/
    /** 会话信息 */
    public static final String CARD_SESSION_INFO_URI = "gprs/findByMsisdn";
    public static final String CARD_SESSION_MSISDN = "msisdn";
}
