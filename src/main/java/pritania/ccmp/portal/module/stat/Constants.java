/*
 * Holds shared constants for the statistics code: string keys for customer, date, paging and card
 * parameters, names for a usage query and for flow-pool items, and fixed code and number arrays.
 * Interface fields are implicitly public, static and final, so none of them can be reassigned,
 * though the elements of the three arrays can still be changed in place.
 */
package pritania.ccmp.portal.module.stat;

public interface Constants {
    /**
     * Each COMMON_KEY value is a plain string key, so a lookup that uses a different spelling
     * finds nothing.
     */
    public static String COMMON_KEY_CUST_ID = "custId";
    public static String COMMON_KEY_CUST_CODE= "custCode";
    public static String COMMON_KEY_BEGIN_DATE = "beginDate";
    public static String COMMON_KEY_END_DATE = "endDate";
    public static String COMMON_KEY_PAGE_INDEX= "index";
    public static String COMMON_KEY_PAGE_COUNT= "count";
    public static String COMMON_KEY_PAGE_TOTAL= "total";
    public static String COMMON_KEY_PAGE_SIZE= "size";
    public static String COMMON_KEY_STAT_DATE="statDate";
    public static String COMMON_KEY_CARD_STATUS = "cardStatus";//卡状态
    public static String COMMON_KEY_SUBS_IDS = "subsId";
    public static String COMMON_KEY_TYPE_CODE = "typeCode";
    public static String COMMON_KEY_TOP_TYPE = "topType";
    public static String COMMON_KEY_GROUP_ID = "groupId";
    public static String COMMON_KEY_SUB_TYPE_CODE = "subTypeCode";
    public static String COMMON_KEY_BE_ID = "beId";
    public static String COMMON_KEY_APN_ID = "apnId";

    public static String ACC_USAGE_QUERY = "CBS_queryAccumulationUsage";
    public static String FLOW_POOL_APN1 = "C_IOT_N_APN1_GPRS_FLOW";
    public static String FLOW_POOL_APN2 = "C_IOT_N_APN2_GPRS_FLOW";
    public static String SHARE_FLOW_POOL_APN1 = "C_IOT_N_APN1_GPRS_POOL";
    public static String SHARE_FLOW_POOL_APN2 = "C_IOT_N_APN2_GPRS_POOL";
    public static String PROP_ID = "3500000049";
    /**
     * STATUS holds the same seven codes in the same order as STATUS_COUNT, with "n" added in
     * front, so for the same code an index into STATUS is one higher than the matching index into
     * STATUS_COUNT.
     */
    public static String[] STATUS = {"n","6","7","1","2","4","8","9"};
    public static String[] STATUS_COUNT = {"6","7","1","2","4","8","9"};
    /**
     * Holds the boxed Integers 0 through 5 in ascending order.
     */
    public  static Integer[] PROP_VALUE = {0,1,2,3,4,5};
}
