/*
 * Holds the bill module's shared constants: the path prefix for CBS outbound calls, the CBS
 * service codes for data, SMS and voice detail records and for balance queries, the
 * subscriber-type codes, the field keys for calling and called home areas and the APN, and the
 * flow-type codes. Because they are interface fields, they are implicitly public, static and
 * final.
 */
package pritania.ccmp.portal.module.bill;

public interface BillConstants {
    //CBS接口请求地址前缀
    String CBS_PREFIX = "/ccmp-de-outbound/";

    /**
     * CBS流量详单
     */
    String SIM_FLOW_DETAILS_SERVICE_CODE = "CBS_queryAllGPRSCDR";

    /**
     * CBS短信详单
     */
    String SIM_SMS_DETAILS_SERVICE_CODE = "CBS_queryAllSMSCDR";

    /**
     * CBS语音详单
     */
    String SIM_VOICE_DETAILS_SERVICE_CODE = "CBS_queryAllVoiceCDR";

    /**
     * CBS查询余额
     */
    String QUERY_BALANCE_SERVICE_CODE = "CBS_queryBalance";

    /**
     * 账户标识
     */
    String ACCOUNT_SUBSCRIBER_TYPE = "2";

    /**
     * 用户标识
     */
    String USER_SUBSCRIBER_TYPE = "1";

    /**
     * 主叫归属地
     */
    String CALLING_HOME_AREA_NUMBER = "callingHomeAreaNumber";

    /**
     * 被叫归属地
     */
    String CALLED_HOME_AREA_NUMBER = "calledHomeAreaNumber";

    /**
     * 发起流量
     */
    String MO_FlOWT_TYPE = "1";

    /**
     * 终止流量
     */
    String MT_FlOWT_TYPE = "2";

    /**
     * 呼转流量
     */
    String CF_FlOWT_TYPE = "3";


    /**
     * APN标识
     */
    String APN_ID = "APNId";
}
