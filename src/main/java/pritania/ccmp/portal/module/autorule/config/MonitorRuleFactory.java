/*
 * Maps rule codes to the offering ids they monitor and to the name of the Spring bean that handles
 * the rule. getOfferingIdsByRuleCode picks offering ids from the rule code and, for the GPRS
 * cumulant rule, from an apnType. getRuleService resolves a code through a static table built once
 * when the class loads, then fetches the matching MonitorRuleService bean from the application
 * context. Every member is static, and after initialization the table is only read.
 */
package pritania.ccmp.portal.module.autorule.config;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.autorule.service.MonitorRuleService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorRuleFactory {
    public static final String C_OFFERING_ID = "11100001";
    public static final String W_OFFERING_ID = "11000001";
    public static final String NB_OFFERING_ID = "11000007";
    public static final String HIS_SMS_OFFERING_ID = "21000003";
    public static final String HIS_VOICE_OFFERING_ID = "21000005";

    public static final String SMS_USAGE = "smsUsageInMonth";
    public static final String VOICE_USAGE = "voiceUsageInMonth";
    public static final String FLOW_USAGE = "flowUsageInMonth";
    public static final String FLOW_POOL_USAGE = "flowPoolUsageInMonth";
    public static final String CARD_CHANGE = "cardStatusChange";
    public static final String SMS_SEND_ERROR = "compSmsSendError";
    public static final String GPRS_CUMULANT = "cumulantInMonth";
    public static final String INTEL_GPRS_CUMULANT = "intelCumulantInMonth";
    public static final String FLOW_POOL_CUMULANT = "flowPoolCumulant";
    public static final String DOWNTIME_USER_NUM = "downtimeUserNum";

    public static final String GPRS_USAGE_YESTERDAY = "gprsUsageYesterday";
    public static final String SMS_USAGE_YESTERDAY = "smsUsageYesterday";
    public static final String VOICE_USAGE_YESTERDAY = "voiceUsageYesterday";

    private static final String BASE_MONITOR_SERVICE = "baseMonitorRuleService";
    private static final String REAL_USAGE_MONITOR_SERVICE = "realUsageMonitorRuleService";
    private static final String ACCM_USAGE_MONITOR_SERVICE = "accmUsageMonitorRuleService";
    private static final String ACCM_POOL_USAGE_MONITOR_SERVICE = "accmPoolUsageMonitorRuleService";

    /**
     * Returns null for any code other than the four handled below, such as SMS_USAGE, so callers
     * must check for null; the lists it returns are fixed-size or immutable, and adding to them
     * throws UnsupportedOperationException.
     */
    public static List<String> getOfferingIdsByRuleCode(String ruleCode, Integer apnType){
        if (SMS_USAGE_YESTERDAY.equals(ruleCode)){
            return Collections.singletonList(HIS_SMS_OFFERING_ID);
        }

        if (VOICE_USAGE_YESTERDAY.equals(ruleCode)){
            return Collections.singletonList(HIS_VOICE_OFFERING_ID);
        }

        if (MonitorRuleFactory.GPRS_CUMULANT.equals(ruleCode)){
            // For the GPRS cumulant code, apnType 1 or 2 yields the C and W ids, 3 yields only the
            // NB id, and null or any other value, e.g. 5, yields all three.
            if (apnType == null){
                return Arrays.asList(C_OFFERING_ID, W_OFFERING_ID, NB_OFFERING_ID);
            }else {
                if (apnType == 1 || apnType == 2){
                    return Arrays.asList(C_OFFERING_ID, W_OFFERING_ID);
                }else if (apnType == 3){
                    return Collections.singletonList(NB_OFFERING_ID);
                }else {
                    return Arrays.asList(C_OFFERING_ID, W_OFFERING_ID, NB_OFFERING_ID);
                }
            }
        }
        if (MonitorRuleFactory.INTEL_GPRS_CUMULANT.equals(ruleCode)){
            return Arrays.asList(C_OFFERING_ID, W_OFFERING_ID);
        }
        return null;
    }

	/**
	 * Keys are rule codes and values are bean names, and several codes share one bean: SMS_USAGE
	 * and FLOW_USAGE both resolve to realUsageMonitorRuleService. A code left out of this table
	 * makes getRuleService fail.
	 */
	private static final Map<String, String> MAPPING = new HashMap<>();
	static {
		MAPPING.put(MonitorRuleFactory.SMS_USAGE, REAL_USAGE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.VOICE_USAGE, REAL_USAGE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.DOWNTIME_USER_NUM, BASE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.FLOW_USAGE, REAL_USAGE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.FLOW_POOL_USAGE, REAL_USAGE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.CARD_CHANGE, BASE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.SMS_SEND_ERROR, BASE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.GPRS_CUMULANT, ACCM_USAGE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.INTEL_GPRS_CUMULANT, ACCM_USAGE_MONITOR_SERVICE);
		MAPPING.put(MonitorRuleFactory.FLOW_POOL_CUMULANT, ACCM_POOL_USAGE_MONITOR_SERVICE);
        MAPPING.put(MonitorRuleFactory.GPRS_USAGE_YESTERDAY, BASE_MONITOR_SERVICE);
        MAPPING.put(MonitorRuleFactory.SMS_USAGE_YESTERDAY, BASE_MONITOR_SERVICE);
        MAPPING.put(MonitorRuleFactory.VOICE_USAGE_YESTERDAY, BASE_MONITOR_SERVICE);
	}

    public static MonitorRuleService getRuleService(String generalRuleCode) {
        String serverName = MAPPING.get(generalRuleCode);
        // An unmapped code, or null (the map holds no null key), raises ServiceException instead
        // of returning null, so callers get either a service or an exception.
        if (serverName == null) {
            throw new ServiceException("not support the rule service");
        }
        // The bean is looked up by name on every call and then cast, so a bean under that name
        // that is not a MonitorRuleService fails with ClassCastException.
        return (MonitorRuleService) SpringContextUtil.getBean(serverName);
    }
}
