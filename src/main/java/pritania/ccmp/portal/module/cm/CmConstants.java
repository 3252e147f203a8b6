/*
 * Shared constants for the cm module: code strings, offering ids, remote operation names and usage
 * type names, grouped into nested interfaces and enums so callers reference them by qualified
 * name. Fields declared in an interface are implicitly public, static and final, so none of them
 * needs an instance. The three enums each map a constant to a string code, and only GroupType
 * offers a reverse lookup from code to constant.
 */
package pritania.ccmp.portal.module.cm;

import java.math.BigDecimal;

public interface CmConstants {

    /**
     * Boxed Integer, and 1024 lies outside the range Integer.valueOf caches, so compare it with
     * equals or unbox it first; == against another Integer of the same value can be false.
     */
    Integer UNIT_MEASUREMENT = 1024;

    /**
     * 用量查询功能代码
     */
    public interface usageQueryCode {
        //按月度类型
        static final String DATA_TYPE_MONTH = "1";
        //按日类型
        static final String DATA_TYPE_DAY = "2";
        //短信类型
        static final String USAGE_TYPE_SMS = "0";
        //语音类型
        static final String USAGE_TYPE_VOICE = "1";
        //流量类型
        static final String USAGE_TYPE_FLOW = "3";
        //最大查询条数
        static final Integer MAX_FETCH_ROW_NUM = 1500;
    }

    /**
     * 产品编码
     */
    public interface OfferingInfo {
        //NOV产品编码
        static final BigDecimal OFFERINT_ID_NOV = new BigDecimal("21100001");
        //SIM卡归属产品
        static final BigDecimal OFFERINT_ID_SIM = new BigDecimal("21000001");
        //失败退款基本套餐offeringId
        static final BigDecimal OFFERINT_ID_DG_BASE = new BigDecimal("21000376");
        //失败退款公共套餐offeringId
        static final BigDecimal OFFERINT_ID_DG_COMMON = new BigDecimal("21000375");
    }

    /**
     * Group kinds, each carrying a one-digit string code from "0" to "6"; the codes are unique, so
     * getTypeByValue finds at most one match.
     */
    enum GroupType {
        //定向资费：0
        ORIENT_POOL("0"),
        //公共资费：1
        COMMON_POOL("1"),
        //定向收入分享：2
        ORIENT_SHARE_POOL("2"),
        //公共收入分享：3
        COMMON_SHARE_POOL("3"),
        //融合收入分成：4
        FUSE_POOL("4"),
        //融合收入分享：5
        FUSE_SHARE_POOL("5"),
        //语音共享：6
        NET_VOICE("6");

        /**
         * Public and not final, so any code can reassign it at run time, and getTypeByValue
         * compares against whatever value it holds then.
         */
        public String groupCode;

        GroupType(String groupCode) {
            this.groupCode = groupCode;
        }

        /**
         * Linear scan over values() in declaration order, returning the first constant whose code
         * equals value; for example "4" yields FUSE_POOL. Unknown codes and null both return null,
         * since String.equals(null) is false, so callers must check the result.
         */
        public static GroupType getTypeByValue(String value) {
            for (GroupType type : GroupType.values()) {
                if (type.groupCode.equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Two-state outcome code, FAILED as "0" and SUCCESS as "1"; there is no reverse lookup, so
     * callers compare against code directly.
     */
    enum CmSubsResultType {
        FAILED("0"),
        SUCCESS("1");

        public String code;

        CmSubsResultType(String code) {
            this.code = code;
        }
    }

    /**
     * Two-digit codes "01" to "04"; the leading zero means they must stay strings, since parsing
     * "01" to a number gives 1 and no longer matches.
     */
    enum CmSubsResultOperCode {
        ADD("01"),
        DELETE("02"),
        UPDATE("03"),
        RETAIN("04");

        public String code;

        CmSubsResultOperCode(String code) {
            this.code = code;
        }
    }

    /**
     * Remote operation names rather than full URLs, each value starting with a CRM_ or CBS_
     * prefix. Constant names and values differ in places, as FLOWD_ETAIL_LIST_QUERY holds
     * CBS_queryAllGPRSCDR, so search by value when tracing a call.
     */
    interface ctbossApiUrl {

        public static final String ORDERED_OFFERING_QUERY = "CRM_queryOfferings";
        public static final String FLOWD_ETAIL_LIST_QUERY = "CBS_queryAllGPRSCDR";
        public static final String VOICE_DETAIL_LIST_QUERY = "CBS_queryAllVoiceCDR";
        public static final String SMS_DETAIL_LIST_QUERY = "CBS_queryAllSMSCDR";

        public static final String CRM_MODIFY_SUBS_STATUS = "CRM_modifySubsStatus";
        public static final String SERVICE_STOP_OPEN = "CRM_serviceStopOpen";
        public static final String BATCH_SERVICE_STOP_OPEN = "CRM_batchServiceStopOpen";
        public static final String FREE_UNIT = "CBS_queryFreeUnit";
        //累计用量
        public static final String ACC_USAGE_QUERY = "CBS_accmUsageQuery";
        //异步修改群组信息接口
        public static final String CHANGE_GRP_CUSTINFO = "CRM_changeGrpCustInfo";
        //异步批量开停机/复机接口
        public static final String BATCH_STOP_OPEN_SUBS_BY_FILE = "CRM_batchStopOpenSubsByFile";
    }

    /**
     * Usage type names whose values repeat their constant names, except the two voice duration
     * entries marked FREE below.
     */
    interface UsageType {
        String C_IOT_N_APN2_GPRS_FLUX = "C_IOT_N_APN2_GPRS_FLUX";
        String C_IOT_R_APN2_GPRS_FLUX = "C_IOT_R_APN2_GPRS_FLUX";
        String C_IOT_N_APN1_GPRS_FLUX = "C_IOT_N_APN1_GPRS_FLUX";
        String C_IOT_R_APN1_GPRS_FLUX = "C_IOT_R_APN1_GPRS_FLUX";
        String C_IOT_N_NB_GPRS_FLUX = "C_IOT_N_NB_GPRS_FLUX";
        String C_IOT_N_SMS_ITEM = "C_IOT_N_SMS_ITEM";
        String C_IOT_R_SMS_ITEM = "C_IOT_R_SMS_ITEM";
        String C_IOT_N_VOICE_COMM_DURATION = "C_IOT_N_VOICE_COMM_DURATION";
        String C_IOT_N_VOICE_SPEC_DURATION = "C_IOT_N_VOICE_SPEC_DURATION";
        String C_IOT_API_TIMES = "C_IOT_API_TIMES";
        String C_IOT_N_APN2_GPRS_POOL_FLUX = "C_IOT_N_APN2_GPRS_POOL_FLUX";
        String C_IOT_N_APN1_GPRS_POOL_FLUX = "C_IOT_N_APN1_GPRS_POOL_FLUX";
        @Deprecated
        String C_IOT_L_APN2_GPRS_SHARE_POOL = "C_IOT_L_APN2_GPRS_SHARE_POOL";
        @Deprecated
        String C_IOT_L_APN1_GPRS_SHARE_POOL = "C_IOT_L_APN1_GPRS_SHARE_POOL";
        String C_IOT_N_APN2_GPRS_SHARE_POOL = "C_IOT_N_APN2_GPRS_SHARE_POOL";
        String C_IOT_N_APN1_GPRS_SHARE_POOL = "C_IOT_N_APN1_GPRS_SHARE_POOL";
        /**
         * Holds the same string as C_IOT_N_VOICE_COMM_DURATION, so a lookup by value cannot tell
         * the two apart and a switch cannot list both as case labels.
         */
        String C_IOT_N_VOICE_COMM_DURATION_FREEE = "C_IOT_N_VOICE_COMM_DURATION";
        /**
         * Same string as C_IOT_N_VOICE_SPEC_DURATION, with the same consequences.
         */
        String C_IOT_N_VOICE_SPEC_DURATION_FREE = "C_IOT_N_VOICE_SPEC_DURATION";
        String C_IOT_TEST_N_VOICE_DURATION = "C_IOT_TEST_N_VOICE_DURATION";
        String C_IOT_TEST_N_SMS_ITEM = "C_IOT_TEST_N_SMS_ITEM";
        String C_IOT_N_GPRS_AXB_FLUX = "C_IOT_N_GPRS_AXB_FLUX";
    }

}
