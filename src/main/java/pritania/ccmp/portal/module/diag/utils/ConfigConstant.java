/*
 * Holds string constants shared by the diagnostics utilities: field names, status and flag codes,
 * APN identifiers, card status codes and fee-control configuration names. Of these, GgsnUtils
 * reads only the three APN identifiers.
 */
package pritania.ccmp.portal.module.diag.utils;

public class ConfigConstant {


    /**
     * 字符常量定义
     */
    public static final String DATA = "data";
    /**
     * The values are the literal key strings; renaming a constant is harmless, but changing a
     * value changes which key every caller matches.
     */
    public static final String CDRINFO = "cdrInfo";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String VOLUMN_INFO = "volumeInfo";
    public static final String ACTUAL_VOLUMN = "actualVolume";
    public static final String ADDITIONAL_PROPERTIES = "additionalProperty";
    public static final String CALLING_HOME_AREA_NUMBER = "callingHomeAreaNumber";
    public static final String CODE = "code";
    public static final String VALUE = "value";

    /**
     * sgsn信息设置，包含sgsn参数标识、是否退网、参数
     */
    public static final String SGSN = "SGSN";
    /**
     * The SGSN, MME and MSC groups use the same pair of codes, "0" and "1", so a string equal to
     * SGSN_STATUS also equals MME_STATUS and MSC_STATUS.
     */
    public static final String SGSN_STATUS = "0";
    public static final String SGSN_STATUS_EXIT = "1";
    public static final String SGSN_NUM = "SGSNNUM";
    public static final String SGSN_TIME = "PSUPLTIME";

    /**
     * mme信息设置，包含mme参数标识、是否退网、参数
     */
    public static final String MME = "MME";
    public static final String MME_STATUS = "0";
    public static final String MME_STATUS_EXIT = "1";
    public static final String MME_HOST = "MMEHOST";
    public static final String MME_TIME = "MMEUPLTIME";

    /**
     * msc信息设置，包含msc参数标识、是否退网、参数
     */
    public static final String MSC = "MSC";
    public static final String MSC_STATUS = "0";
    public static final String MSC_STATUS_EXIT = "1";
    public static final String MSC_VLRNUM = "VLRNUM";
    public static final String MSC_TIME = "CSUPLTIME";

    /**
     * 漫游状态设置
     */
    public static final String ROAMING_INFO_EXIT = "0";
    /**
     * This pair is the reverse of the status pairs above: here the constant ending in EXIT is "0"
     * and NOT_EXIT is "1".
     */
    public static final String ROAMING_INFO_NOT_EXIT = "1";
    public static final String ROAMING_INFO_NAME_VALUE = "RoamingRestriction";
    public static final String ROAMING_INFO_VALUE = "ODBROAM";

    /**
     * 状态KEY
     */
    public static final String STATUS_LOW = "status";

    /**
     * 请求公共字段
     */
    public static final String CCMP_SEQ = "ccmpSeq";
    /**
     * These values match the field names of the request objects that CcmpInvokeUtils fills in,
     * such as ccmpSeq, requestTime, accessSysCode and beId.
     */
    public static final String REQUEST_TIME = "requestTime";
    public static final String REQUEST_SYSTEM_CODE = "accessSysCode";
    public static final String ACCM_TYPE_CODE = "accmTypeCode";
    public static final String BE_ID = "beId";

    public static final String EC_ID = "ecid";
    public static final String MSISDN_LOW = "msisdn";
    public static final String BILL_CYCLE_ID = "billCycleID";

    /**
     * gprs话单字段
     */
    public static final String TOTAL_CDR_NUM = "totalCDRNum";
    /**
     * These pair with the totalCDRNum, beginRowNum and fetchRowNum fields that CcmpInvokeUtils
     * sets from the record total, page index and page size.
     */
    public static final String BEGIN_ROW_NUM = "beginRowNum";
    public static final String FETCH_ROW_NUM = "fetchRowNum";

    /**
     * 返回结果
     */
    public static final String RESULTCODE = "resultCode";
    public static final String RESPCODE = "respCode";

    /**
     * apnid标识
     */
    public static final String APN_PRITANIA = "PRITANIA";
    /**
     * GgsnUtils treats an APN id equal to any of these three as general and every other id, null
     * included, as special; a new general id added here has no effect until both GgsnUtils filters
     * compare against it.
     */
    public static final String APN_CMMTM = "CMMTM";
    public static final String APN_CMNBIOT = "CMNBIOT";
    public static final String APN_EXIST_VALUE = "0";
    public static final String APN_NOT_EXIST_VALUE = "1";
    public static final String APN1_VALUE = "专用APN";
    public static final String APN2_VALUE = "通用APN";

    /**
     * 卡状态
     */
    public static final String CARD_WAIT_ACTIVE = "1";
    /**
     * The codes are not contiguous: 3 and 5 have no constant.
     */
    public static final String CARD_ACTIVED = "2";
    public static final String CARD_STOP = "4";
    public static final String CARD_ENABLE_TEST = "6";
    public static final String CARD_STOCK = "7";
    public static final String CARD_PRE_UNUSE = "8";
    public static final String CARD_UNUSED = "9";

    /**
     * 费控配置名字
     */
    public static final String C_IOT_N_SMS_ITEM = "C_IOT_N_SMS_ITEM";
    public static final String C_IOT_R_SMS_ITEM = "C_IOT_R_SMS_ITEM";
    public static final String N_APN2_GPRS_FLUX = "C_IOT_N_APN2_GPRS_FLUX";
    public static final String N_APN1_GPRS_FLUX = "C_IOT_N_APN1_GPRS_FLUX";
    public static final String N_NB_GPRS_FLUX = "C_IOT_N_NB_GPRS_FLUX";
    public static final String N_XCWS_GRPS_FLUX = "C_IOT_N_XCWS_GRPS_FLUX";
    public static final String R_APN2_GPRS_FLUX = "C_IOT_R_APN2_GPRS_FLUX";
    public static final String R_APN1_GPRS_FLUX = "C_IOT_R_APN1_GPRS_FLUX";
}
