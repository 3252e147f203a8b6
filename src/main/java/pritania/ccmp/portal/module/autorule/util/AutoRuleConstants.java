/*
 * Shared code values, labels and lookup tables for the automatic-rule module. Plain constants sit
 * directly in the interface. The nested classes fill HashMaps in static initializers when each
 * nested class is first initialized, so those maps and their non-final fields are mutable statics
 * shared by every caller. Several groups repeat the same values, such as card status codes, unit
 * codes and flow pool types. The nested enums have public fields and setters, so a change to a
 * constant is seen wherever that constant is used.
 */
package pritania.ccmp.portal.module.autorule.util;

import pritania.ccmp.portal.module.diag.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Fields declared here are public static final even where the modifiers are left out, as with
 * ACTION_CHANGECARDSERVICE, and nested types are public and static. String and int constants are
 * compile-time constants, so classes that use them keep the inlined value until they are
 * recompiled.
 */
public interface AutoRuleConstants {

    /**单位类型**/
    public static final String UNIT_TYPE_PERCENT = "1";
    /**
     * Codes "1" and "2" match the tempCode of GeneralTempVariable.FLOW_PER_CENT and FLOW_PER_GB,
     * whose labels are "%" and "GB".
     */
    public static final String UNIT_TYPE_GB = "2";

    /**
     * Account types are two-character strings compared as text, so "0" or "1" will not equal them.
     */
    public static final String BUS_ACCOUNT_TYPE = "00";

    public static final String ORG_ACCOUNT_TYPE = "01";


    /**一级父区域**/
    public static final String FIRST_LEVEL_PARENT_ID = "CCMP_ADMIN";

    /**规则删除标志-已删除**/
    public static final String RULE_GENERAL_DELETE = "1";

    /**规则删除标志-未删除**/
    public static final String RULE_GENERAL_UNDELETE = "0";

    /**规则操作结果分隔符**/
    public static final String RULE_OPERS_SPILT_WORD = ";";

    /**规则添加操作**/
    public static final String ADD_RULE = "0";

    /**规则停用操作**/
    public static final String PAUSE_RULE = "1";

    /**规则启用操作**/
    public static final String RESUME_RULE = "2";

    /**规则删除操作**/
    public static final String DEL_RULE = "3";

    /**规则修改操作**/
    public static final String MODIFY_RULE = "4";

    /**监控对象删除标志-已删除**/
    public static final String MONITOR_DELETE = "1";

    /**监控对象删除标志-未删除**/
    public static final String MONITOR_UNDELETE = "0";

    /**监控类型-日间时段**/
    public static final String MONITOR_TYPE_DAY = "1";

    /**监控类型-全天**/
    public static final String MONITOR_TYPE_ALL = "2";
    /**日间时段轮询小时范围**/
    public static final String MONITOR_TYPE_DAY_PERIOD = "9-18";


    /**自定义规则-启用**/
    public static final String RULE_DEFINED_RUNNING = "0";

    /**自定义规则-停用**/
    public static final String RULE_DEFINED_PAUSED = "1";

    /**自定义规则-删除**/
    public static final String RULE_DEFINED_DELETED = "2";


    /**任务组**/
    public static final String AUTORULE_JOB_GROUP = "autoRule";

    /**任务类名**/
    public static final String AUTORULE_JOB_CLASSNAME = "autoRuleJobDetail";

    /**任务方法**/
    public static final String AUTORULE_JOB_METHODNAME = "handleJob";



    /**短信操作**/
    public static final String ACTION_SMS = "1";

    /**邮件操作**/
    public static final String ACTION_MAIL = "2";

    /**接口操作**/
    public static final String ACTION_APIMSG = "3";

    /** 变更服务指令 */
    String ACTION_CHANGECARDSERVICE = "4";

    /** 流量共享池 **/
    String FLOW_POOL_SHARE = "1";

    /** 流量池 **/
    String FLOW_POOL = "2";

    /**自定义规则查询排序字段**/
    public static final String QUERY_DEFINED_SORT = "DERULE.UPDATE_TIME";

    /**usage key**/
    public static final String USAGE_COMMON_KEY = "usage";


    /**资费查询排序字段**/
    public static final String QUERY_OFFERING_SOFT = "OFFERING_CODE";

    /** 查询日志 **/
    public static final String QUERY_TRIGGER_LOGS_SOFT = "RAL.SEND_TIME";

    /** 查询触发明细 **/
    public static final String QUERY_TRIGGER_ENTITY_LOGS_SOFT = "RTEL.TRIGGER_RULE_TIME";

    /**
     * An unqualified column name like QUERY_OFFERING_SOFT, unlike the sort fields above that carry
     * a table alias prefix such as DERULE. or RAL.
     */
    public static final String CREATE_TIME_SOFT = "CREATE_TIME";



    /**文件操作请求表postfix**/
    public static final String FILE_SUFFIX = "xlsx";

    /**上传处理任务类型**/
    public static final String RULE_FILE_CARD_TASK = "batchAutoRule";


    /**通知实际中只用实际值**/
    public static final String TRIGGER_ACTUAL = "0";



    /**规则模块名称**/
    public static final String AUTO_RULE_MODULE_NAME = "autoRule";


    /** 时间格式 **/
    String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 发送成功 **/
    String SEND_SUCCESS = "0";

    /** 发送失败 **/
    String SEND_ERR = "1";


    /**实体类型-客户**/
    public static final Integer ENTITY_TYPE_CUST = 1;

    /**实体类型-用户群**/
    public static final Integer ENTITY_TYPE_GROUP = 2;

    /**实体类型-用户**/
    public static final Integer ENTITY_TYPE_SUBS = 3;

    /**消息方向-平台到终端**/
    public static final String MSG_DIRECT_PLATFORM_TO_TERM = "01";

    /**消息方向-终端到平台**/
    public static final String MSG_DIRECT_TERM_TO_PLATFORM = "02";


    /**资费实体状态-生效**/
    public static final String OFFER_ENTITY_STATUS_ACTIVE = "2";

    /**cmiot全部流量池流量单位:GB**/
    public static final Long PRITANIA_ALL_FLOW_POOL_USAGE_GB = Integer.MAX_VALUE*1L;

    /**cmiot全部流量池流量单位:B**/
    public static final Long PRITANIA_ALL_FLOW_POOL_USAGE_B = Integer.MAX_VALUE*1024L*1024*1024;

    /**GB转换B乘积**/
    public static final Long MULTIPLE_RATE_GB_TO_B = 1024*1024*1024L;

    /**
     * Arrays.asList gives a fixed-size list: elements can be replaced, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> GROUP_STATUS_ACTIVE = Arrays.asList("2","8");


    /**小于等于*/
    public static final String LESS_THEN = "≤";

    /**大于等于*/
    public static final String MORE_THEN = "≥";

    /**低于*/
    public static final String COMPARE_SYMBOL_LESS_THEN = "低于";

    /**达到*/
    public static final String COMPARE_SYMBOL_MORE_THEN = "达到";


    /**
     * Same values as SEND_SUCCESS and SEND_ERR: "0" for success and "1" for failure.
     */
    public static final String SEND_MESSAGE_SUCCESS = "0";

    public static final String SEND_MESSAGE_FAIL = "1";

    /**
     * Repeat FLOW_POOL_SHARE "1" and FLOW_POOL "2" under other names.
     */
    public static final String FLOW_POOL_SHARE_TYPE = "1";

    public static final String FLOW_POOL_TYPE = "2";

    public static final String USE_AMOUNT = "使用量";
    public static final String REMAIN_AMOUNT = "剩余量";
    /**
     * Value "0" also means "all" in MonitorType.MONITOR_TYPE_ALL, GroupRange.GROUP_ALL,
     * CardRange.CARD_RANGE_ALL and RULES_SEARCH.RULE_STATUS_ALL.
     */
    public static final String MONITOR_RANGE_ALL = "0";

    /**
     * Card status codes and their labels; codes "3" and "5" are not defined, so cardInfo.get
     * returns null for them.
     */
    public static class CardRange{
        public static String CARD_RANGE_ALL = "0";
        public static String CARD_WAIT_ACTIVE = "1";
        public static String CARD_ACTIVED = "2";
        public static String CARD_STOP = "4";
        public static String CARD_ENABLE_TEST = "6";
        public static String CARD_STOCK = "7";
        public static String CARD_PRE_UNUSE = "8";
        public static String CARD_UNUSED = "9";

        /**
         * Filled once by the static block below when CardRange is first initialized; the code
         * fields are non-final, and reassigning one afterwards does not rekey this map.
         */
        public static Map<String,String> cardInfo = new HashMap<>();

        static {
            // Each label matches the tempName of the GeneralTempVariable CARD_* constant with the
            // same code.
            cardInfo.put(CARD_RANGE_ALL,"任意");
            cardInfo.put(CARD_WAIT_ACTIVE,"待激活");
            cardInfo.put(CARD_ACTIVED,"已激活");
            cardInfo.put(CARD_STOP,"已停机");
            cardInfo.put(CARD_ENABLE_TEST,"可测试");
            cardInfo.put(CARD_STOCK,"库存");
            cardInfo.put(CARD_PRE_UNUSE,"预销户");
            cardInfo.put(CARD_UNUSED,"已销户");
        }
    }



    /**
     * 规则变量
     */

    public static class GeneralContentTemp{
        /**
         * Keyed by template variable name; each value is the fixed-size list of options for that
         * variable. FLOW_TYPE and USAGE have no entry, so get returns null for them.
         */
        public static Map<String,List<GeneralTempVariable>> TEMP_VARIABLE_MAP = new HashMap<>();

        /**
         * Matches a placeholder such as ${usage}. Because \w+ needs at least one letter, digit or
         * underscore, ${} and ${flow-type} do not match.
         */
        public static Pattern TEMP_VALUE = Pattern.compile("\\$\\{\\w+\\}");

        /**
         * These names equal DbParamMap.CARD_STATUS_OLD, CARD_STATUS_NEW, UNIT and USAGE, so a
         * template variable and a query key share one string.
         */
        public static String CARD_STATUS_OLD = "oldStatus";
        public static String CARD_STATUS_NEW = "newStatus";
        public static String UNIT = "unit";
        public static String USAGE = "usage";

        public static String FLOW_TYPE = "flowType";

        static {
            // The old-status list starts with CARD_ALL, while the new-status list below leaves it
            // out, so "any" is offered only for the old status.
            TEMP_VARIABLE_MAP.put(CARD_STATUS_OLD,Arrays.asList(GeneralTempVariable.CARD_ALL
                    ,GeneralTempVariable.CARD_WAIT_ACTIVE
                    ,GeneralTempVariable.CARD_ACTIVED
                    ,GeneralTempVariable.CARD_STOP
                    ,GeneralTempVariable.CARD_ENABLE_TEST
                    ,GeneralTempVariable.CARD_STOCK
                    ,GeneralTempVariable.CARD_PRE_UNUSE
                    ,GeneralTempVariable.CARD_UNUSED));
            TEMP_VARIABLE_MAP.put(CARD_STATUS_NEW,Arrays.asList(GeneralTempVariable.CARD_WAIT_ACTIVE
                    ,GeneralTempVariable.CARD_ACTIVED
                    ,GeneralTempVariable.CARD_STOP
                    ,GeneralTempVariable.CARD_ENABLE_TEST
                    ,GeneralTempVariable.CARD_STOCK
                    ,GeneralTempVariable.CARD_PRE_UNUSE
                    ,GeneralTempVariable.CARD_UNUSED));
            TEMP_VARIABLE_MAP.put(UNIT,Arrays.asList(GeneralTempVariable.FLOW_PER_CENT,GeneralTempVariable.FLOW_PER_GB));
        }

    }

    /**
     * Codes repeat across groups: "1" is CARD_WAIT_ACTIVE, SERVICE_GPRS, SERVICE_OPEN and
     * FLOW_PER_CENT. A code therefore identifies a constant only within one group, such as a
     * TEMP_VARIABLE_MAP list, and not across values().
     */
    public enum GeneralTempVariable{
        CARD_ALL("0","任意")
        ,CARD_WAIT_ACTIVE("1","待激活")
        ,CARD_ACTIVED("2","已激活")
        ,CARD_STOP("4","已停机")
        ,CARD_ENABLE_TEST("6","可测试")
        ,CARD_STOCK("7","库存")
        ,CARD_PRE_UNUSE("8","预销户")
        ,CARD_UNUSED("9", "已销户")
        ,SERVICE_GPRS("1","GPRS")
        ,SERVICE_SMS("2","短信")
        ,SERVICE_VOICE("3","语音")
        ,SERVICE_APN_COMMON("4","通用APN")
        ,SERVICE_APN_DEFINED("5","专用APN")
        ,SERVICE_OPEN("1","开启")
        ,SERVICE_CLOSE("2","关闭")
        ,FLOW_PER_CENT("1","%")
        ,FLOW_PER_GB("2","GB")
        ;

        /**
         * Public and non-final, like tempName. Each constant is a single instance in the JVM, so
         * writing a field or calling a setter changes what every user sees, including the lists in
         * TEMP_VARIABLE_MAP.
         */
        public String tempCode;

        public String tempName;

        GeneralTempVariable(String tempCode, String tempName) {
            this.tempCode = tempCode;
            this.tempName = tempName;
        }

        public String getTempCode() {
            return tempCode;
        }

        public void setTempCode(String tempCode) {
            this.tempCode = tempCode;
        }

        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }
    }




    /**
     * ctboss流量变更规则
     */
    public interface CtBossModifyRule{
        /**
         * Access codes run subscriber "1", customer "2", group "3", while ENTITY_TYPE_* runs
         * customer 1, group 2, subscriber 3, so one cannot be converted to the other by number.
         */
        public static final String SUB_ACCESS_CODE = "1";
        public static final String CUST_ACCESS_CODE = "2";
        public static final String GROUP_ACCESS_CODE = "3";
        /**
         * Monitor operations reuse "1" to "3" with meanings that differ from the access codes
         * above, so the meaning depends on which field the value is compared against.
         */
        public static final String ADD_MONITOR = "1";
        public static final String DEACTICE_MONITOR = "2";
        public static final String MODIFY_MONITOR = "3";
        public static final String URL_CTBOSS_MODIFY_RULE = "CBS_changeMonitorRule";
        /**
         * Same letters as Unit.UNIT_USAGE "U" and Unit.UNIT_PERMILLAGE "P"; every CtbossUnitType
         * constant uses "U".
         */
        public static final String UNIT_TYPE_U = "U";
        public static final String UNIT_TYPE_P = "P";

        /**
         * Inside CtBossModifyRule the simple name PAUSE_RULE means "C" and hides the outer
         * PAUSE_RULE "1"; outside it, the qualified name is needed to reach these letters.
         */
        public static final String ACTIVE_RULE = "A";
        public static final String PAUSE_RULE = "C";
        public static final String DELETE_RULE = "D";

        /**
         * FLOW_POOL_SHARE here is a fixed-size list that hides the outer String FLOW_POOL_SHARE
         * "1"; outside this interface it is reached as CtBossModifyRule.FLOW_POOL_SHARE.
         */
        public static final List<String> FLOW_POOL_SHARE = Arrays.asList("3203","3204","3205","3206");
        public static final List<String> FLOW_POOL = Arrays.asList("3201","3202");

    }


    /**
     * Ties each usage rule code to a unit type and a monitor id. SmsUsage uses the literal "1101",
     * the same id that Unit.UNIT_MAP gives to "条". The others take MontiorId constants: minute
     * "1004", MB "1108" and GB "1109".
     */
    public enum CtbossUnitType{
        SmsUsage("smsUsageInMonth","U","1101"),
        VoiceUsage("voiceUsageInMonth","U",MontiorId.MINUTE),
        FlowUsage("flowUsageInMonth","U",MontiorId.MB),
        FlowPoolUsage("flowPoolUsageInMonth","U",MontiorId.GB);

        /**
         * Public and settable like the fields of GeneralTempVariable, so a change also shows
         * through CTBOSS_UNIT_MAP.
         */
        public String generalCode;

        public String unitType;

        public String monitorId;

        public String getGeneralCode() {
            return generalCode;
        }

        public void setGeneralCode(String generalCode) {
            this.generalCode = generalCode;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public String getMonitorId() {
            return monitorId;
        }

        public void setMonitorId(String monitorId) {
            this.monitorId = monitorId;
        }

        CtbossUnitType(String generalCode, String unitType, String monitorId) {
            this.generalCode = generalCode;
            this.unitType = unitType;
            this.monitorId = monitorId;
        }
    }




    /**
     * CTBOSS_UNIT_MAP is filled in the static block with the four usage codes, each equal to the
     * generalCode of its enum constant. CARD_CHANGE and the cumulant codes are not keys, so
     * looking them up returns null.
     */
    public static class CtbossUnitMap{
        public static Map<String,CtbossUnitType> CTBOSS_UNIT_MAP = new HashMap<>();
        /**
         * These usage codes equal generalRuleCode.RULE_SMS_USAGE, RULE_VOICE_USAGE,
         * RULE_FLOW_USAGE and RULE_FLOW_POOL_USAGE, and CARD_CHANGE equals
         * RULE_CARD_STATUS_CHANGE.
         */
        public static String SMS_USAGE = "smsUsageInMonth";
        public static String VOICE_USAGE = "voiceUsageInMonth";
        public static String FLOW_USAGE = "flowUsageInMonth";
        public static String FLOW_POOL_USAGE = "flowPoolUsageInMonth";

        public static String CARD_CHANGE = "cardStatusChange";
        public static String GPRS_CUMULANT = "cumulantInMonth";
        public static String INTEL_GPRS_CUMULANT = "intelCumulantInMonth";

        public static String FLOW_POOL_CUMULANT = "flowPoolCumulant";

        static {
            CTBOSS_UNIT_MAP.put(SMS_USAGE,CtbossUnitType.SmsUsage);
            CTBOSS_UNIT_MAP.put(VOICE_USAGE,CtbossUnitType.VoiceUsage);
            CTBOSS_UNIT_MAP.put(FLOW_USAGE,CtbossUnitType.FlowUsage);
            CTBOSS_UNIT_MAP.put(FLOW_POOL_USAGE,CtbossUnitType.FlowPoolUsage);
        }


        /**
         * True when code equals GPRS_CUMULANT or INTEL_GPRS_CUMULANT; FLOW_POOL_CUMULANT gives
         * false. Both fields are non-final, so reassigning them changes the result.
         */
        public static boolean isAccmUsage(String code){
            return (StringUtils.equals(CtbossUnitMap.GPRS_CUMULANT,code) || StringUtils.equals(CtbossUnitMap.INTEL_GPRS_CUMULANT,code));
        }
    }

    public interface ExcelRelation{

        public static final int ROW_SIZE = 20000;

        public static final int CELL_SIZE = 2;

        /**上传msisdn标题**/
        public static final String CELL_NAME_MSISDN = "MSISDN";

        /**上传操作类型**/
        public static final String CELL_NAME_OPER_TYPE = "操作类型";

        /**下载错误信息结果**/
        public static final String CELL_NAME_ERR_MSG = "错误信息";

        /**上传操作新增**/
        public static final String CELL_NAME_OPER_TYPE_ADD = "新增";

        /**上传操作删除**/
        public static final String CELL_NAME_OPER_TYPE_DELETE = "删除";

        /**
         * The values match positions in CELL_NAME_OPER_TYPES: indexOf(CELL_NAME_OPER_TYPE_ADD) is
         * 0, which equals OPER_TYPE_ADD, and indexOf(CELL_NAME_OPER_TYPE_DELETE) is 1, which
         * equals OPER_TYPE_DELETE; any other label gives -1.
         */
        public static final Integer OPER_TYPE_ADD = 0;

        public static final Integer OPER_TYPE_DELETE = 1;

        public static final List<String> CELL_NAME_OPER_TYPES = Arrays.asList(CELL_NAME_OPER_TYPE_ADD,CELL_NAME_OPER_TYPE_DELETE);

        /**
         * If up to ROW_SIZE rows are committed ONE_COMMIT_SIZE at a time, 20000 rows take 20
         * commits.
         */
        public static final int ONE_COMMIT_SIZE = 1000;
    }

    /**
     * UNIT_MAP turns a unit label into a monitor id: "MB" gives "1108" and "分钟" gives
     * MontiorId.MINUTE "1004". Keys are case-sensitive, so "mb" returns null.
     */
    public static class Unit{
        public static Map<String,String> UNIT_MAP = new HashMap<>();
        /**
         * PER_CENT_UNIT and GB_UNIT equal the tempName of FLOW_PER_CENT and FLOW_PER_GB, and "GB"
         * is also a key of UNIT_MAP.
         */
        public static String PER_CENT_UNIT = "%";
        public static String GB_UNIT = "GB";
        public static String UNIT_USAGE = "U";
        public static String UNIT_PERMILLAGE = "P";


        static {
            UNIT_MAP.put("条", "1101");
            UNIT_MAP.put("秒", MontiorId.SECOND);
            UNIT_MAP.put("分钟", MontiorId.MINUTE);
            UNIT_MAP.put("KB", MontiorId.KB);
            UNIT_MAP.put("MB", MontiorId.MB);
            UNIT_MAP.put("GB", MontiorId.GB);
            UNIT_MAP.put("B", MontiorId.BYTE);
        }
    }

    public static class OfferingStatus{
        /**
         * Holds the same "2" as OFFER_ENTITY_STATUS_ACTIVE; the list is fixed-size, but the
         * non-final field itself can be replaced.
         */
        public static List<String> OFF_ACTIVE_STATUS = Arrays.asList("2");
    }

    /**
     * Byte to GB ids rise from "1106" to "1109", and seconds and minutes are "1003" and "1004";
     * UNIT_MAP and CtbossUnitType.monitorId store these values.
     */
    public interface MontiorId{
        public static final String BYTE = "1106";
        public static final String KB = "1107";
        public static final String MB = "1108";
        public static final String GB = "1109";
        public static final String SECOND = "1003";

        public static final String MINUTE = "1004";
    }

    /**
     * CLASS_NAME and METHOD_NAME repeat AUTORULE_JOB_CLASSNAME and AUTORULE_JOB_METHODNAME.
     */
    public interface Schedule{
        public static final String CLASS_NAME = "autoRuleJobDetail";

        public static final String JOB_GROUP = "autoRuleJobDetail";

        public static final String METHOD_NAME = "handleJob";

        public static final String ADD_TASK_URL = "/schedule/modifyJob";

        public static final String DEL_TASK_URL = "/schedule/delJob";
    }

    /**
     * UNIT and USAGE equal DbParamMap.UNIT and DbParamMap.USAGE, so records and query maps use the
     * same keys.
     */
    public static interface DbRecord{

        public static final String UNIT = "unit";
        public static final String USAGE = "usage";
        public static final String OFFERING_ID = "offeringId";

        public static final String FROM_COMMON = "由";
    }


    /**
     * GROUP_STATUS and OFFERING_STATUS are both "status", so one map holds a single status value
     * that serves both.
     */
    public interface DbParamMap {
        public static final String GENERAL_RULE_CODE = "generalRuleCode";
        public static final String CUST_ID = "custId";
        public static final String GROUP_ID = "groupId";
        public static final String GROUP_IDS = "groupIds";
        public static final String GROUP_STATUS = "status";
        public static final String OFFERING_ID = "offeringId";
        public static final String OFFERING_IDS = "offeringIds";
        public static final String OFFERING_NAME = "offeringName";
        public static final String OFFERING_TYPE_ID = "offeringTypeId";
        public static final String OFFERING_TYPE_CATEGORY = "offeringTypeCategory";
        public static final String OFFERING_STATUS = "status";
        public static final String OFFERING_ENTITY_TYPE = "entityType";
        public static final String OFFERING_ENTITY_ID = "entityId";
        public static final String OFFERING_CODE = "offeringCode";
        public static final String OPER_ID = "operId";
        public static final String OPER_TYPE = "operType";
        public static final String OPER_NAME = "operName";
        public static final String DEFINED_RULE_NAME = "definedRuleName";
        public static final String DEFINED_RULE_CODE = "definedRuleCode";
        public static final String RULE_STATUS = "ruleStatus";
        public static final String SEND_START_TIME = "startTime";
        public static final String SEND_END_TIME = "endTime";
        public static final String TRIGGER_LOG_ID = "triggerLogId";
        public static final String TRIGGER_TIME = "triggerTime";
        public static final String FILE_IDS = "fileIds";
        public static final String FILE_ID = "fileId";
        public static final String FILE_PROCESS_IDS = "fileProcessIds";
        public static final String MSISDN = "msisdn";
        public static final String CARD_NUM = "num";
        public static final String CARD_STATUS_OLD = "oldStatus";
        public static final String CARD_STATUS_NEW = "newStatus";
        public static final String CARD_STATUS_FROM = "from";

        public static final String REMIND = "reminderType";
        public static final String UNIT = "unit";
        public static final String USAGE = "usage";

        public static final String DEFINED_RULE_CODES = "definedRuleCodes";
        public static final String DEL_FLAG = "delFlag";

        public static final String RETRY_TIMES = "retryTimes";
        public static final String ACTION_TYPE = "actionType";
        public static final String SEND_TO = "sendTo";
        public static final String SUBJECT = "subject";
        public static final String TEMPLATE_CODE = "templateCode";
        public static final String TRIGGER_RULE_PARAM = "triggerRuleParam";

        public static final String TASK_GROUP = "group";
        public static final String TASK_NAME = "name";

        public static final String GROUP_NAME = "groupName";
        public static final String COMPARE_SYMBOL = "compareSymbol";

        /**
         * The key strings differ from the constant names: FLOW_POOL_UNIT_TYPE is "flowPoolType"
         * and USAGE_TYPE is "amountName".
         */
        public static final String FLOW_POOL_UNIT_TYPE = "flowPoolType";

        public static final String USAGE_TYPE = "amountName";
    }



    /**规则编码*/
    public interface generalRuleCode{
        String RULE_CARD_STATUS_CHANGE = "cardStatusChange";

        String RULE_SMS_USAGE = "smsUsageInMonth";

        String RULE_VOICE_USAGE = "voiceUsageInMonth";

        String RULE_FLOW_USAGE = "flowUsageInMonth";

        String RULE_FLOW_POOL_USAGE = "flowPoolUsageInMonth";

        /**
         * RULE_SMS_ERROR has no entry in CtbossUnitMap.CTBOSS_UNIT_MAP, so no unit type is found
         * for it.
         */
        String RULE_SMS_ERROR = "compSmsSendError";

    }


    /**规则类型**/
    public interface RuleType{
        /**
         * USAGE_MONITOR and HISTORY_USAGE_MONITOR share "3", so an equality check cannot tell them
         * apart.
         */
        public static final String CARD_STATUS_MONITOR = "1";
        public static final String USAGE_MONITOR = "3";
        public static final String HISTORY_USAGE_MONITOR = "3";
    }


    /**规则APN范围**/
    public interface ApnRange{
        /**
         * Same codes as ApnType.APN1 and APN2, so ApnType.getNameByCode turns them into labels;
         * "0" there stands for both.
         */
        public static final String APN_COMMON = "1";
        public static final String APN_SPECIAL = "2";
    }

    /**规则服务范围**/
    public interface ServiceRange{
        /**
         * Same codes as GeneralTempVariable.SERVICE_GPRS, SERVICE_SMS and SERVICE_VOICE; the APN
         * services "4" and "5" exist only in the enum.
         */
        public static final String SERVICE_GPRS = "1";
        public static final String SERVICE_SMS = "2";
        public static final String SERVICE_VOICE = "3";
    }

    /**用户群范围**/
    public interface GroupRange{
        public static final String GROUP_ALL = "0";
    }

    /**监控范围**/
    public interface MonitorRange{
        /**
         * Equals the part before "_" in MonitorType.MONITOR_TYPE_GROUP_OFFERING "2_1" and
         * MONITOR_TYPE_CARD_OFFERING "2_2".
         */
        public static final String OFFERING_ATTACH = "2";
    }

    /**监控类型**/
    public interface MonitorType{
        /** 按照ruleCode筛选规则**/
        public static final String SEARCH_BY_RULE_CODE = "0";

        /** 按照输入框筛选规则**/
        public static final String SEARCH_BY_MONITOR_RANGE = "1";

        /**监控范围-全部**/
        public static final String MONITOR_TYPE_ALL = "0";

        /**监控范围-单码号**/
        public static final String MONITOR_TYPE_CARD = "1";

        /**监控范围-用户群订购用户**/
        public static final String MONITOR_TYPE_GROUP_OFFERING = "2_1";

        /**监控范围-单码号订购**/
        public static final String MONITOR_TYPE_CARD_OFFERING = "2_2";

        /**监控范围-用户群**/
        public static final String MONITOR_TYPE_GROUP = "3";

        /**监控范围-服务类型**/
        public static final String MONITOR_TYPE_SERVICE = "4";

        /**监控范围-APN类型**/
        public static final String MONITOR_TYPE_SERVICE_APN = "4_4";

        /**监控范围-组织机构**/
        public static final String MONITOR_TYPE_ORAG = "5";

        /**监控范围-msisdn批量**/
        public static final String MONITOR_TYPE_MSISDN_SEGMENT = "6";

          /**监控范围-批量文件上传**/
        public static final String MONITOR_TYPE_FILE_UPLOAD = "7";

        /**筛选规则-选择**/
        public static final String MONITOR_FILTER_TYPE_CHOOSEN = "1";

        /**筛选规则-上传**/
        public static final String MONITOR_FILTER_TYPE_UPLOAD = "2";
    }


    /**实体数据源类型**/
    public interface OfferingType{

        /**DTO**/
        public static final String DTO_CARD_OFFERING = "01";
        /**
         * DTO codes number card, customer and group as 01, 02, 03, while the VO codes below number
         * card, group and customer as 1, 2, 3. Dropping the leading zero therefore does not
         * convert them: "02" is customer, but "2" is group.
         */
        public static final String DTO_CUST_OFFERING = "02";
        public static final String DTO_GROUP_OFFERING = "03";
        /**
         * Main and attached offerings are flagged "Y" and "N" here, but by the suffix "1" or "2"
         * in the VO codes.
         */
        public static final String DTO_MAIN_OFFERING = "Y";
        public static final String DTO_ATTACH_OFFERING = "N";


        /**函数参数VO**/
        public static final String VO_CARD_OFFERING = "1";
        /**
         * VO codes join a kind and a role with VO_TYPE_SPLIT. Splitting "2_2" on "_" gives kind
         * "2" (group) and role "2", which equals VO_TYPE_ATTACH.
         */
        public static final String VO_CARD_OFFERING_MAIN = "1_1";
        public static final String VO_CARD_OFFERING_ATTACH = "1_2";

        public static final String VO_GROUP_OFFERING = "2";
        public static final String VO_GROUP_OFFERING_MAIN = "2_1";
        public static final String VO_GROUP_OFFERING_ATTACH = "2_2";
        /**
         * Role "3" has no VO_TYPE_* constant, unlike main "1" and attach "2".
         */
        public static final String VO_GROUP_OFFERING_MEMBER = "2_3";

        public static final String VO_CUST_OFFERING = "3";
        public static final String VO_CUST_OFFERING_MAIN = "3_1";
        public static final String VO_CUST_OFFERING_ATTACH = "3_2";

        public static final String VO_TYPE_SPLIT = "_";
        public static final String VO_TYPE_MAIN = "1";//VO动作主体
        public static final String VO_TYPE_ATTACH = "2";//VO附属动作主体
    }


    /**通知类型映射**/
    public interface ACTION_MAP{
        public static final String PERFORM = "perform";

        public static final String RECOVER = "recover";
    }


    /**规则查询**/
    public interface RULES_SEARCH{
        /**
         * 高级搜索类型-规则
         */
        String SENIOR_SEARCH_TYPE = "1";

        /**
         * 快速搜索类型-定义规则名称
         */
        String FAST_SEARCH_TYPE = "0";

        /**
         * 搜索类型-组合搜索-规则编码
         */
        String SEARCH_TYPE_CODE = "2";

        /**
         * 搜索类型-规则状态-全部
         */
        String RULE_STATUS_ALL = "0";

        /**
         * 搜索类型-规则状态-启用
         */
        String RULE_STATUS_RUNNING = "1";

        /**
         * 搜索类型-规则状态-停用
         */
        String RULE_STATUS_PAUSED = "2";

        /**
         * 搜索类型-通知类型-全部
         */
        String RULE_ACTION_TYPE_ALL = "0";


        /**
         * 搜索类型-规则类型-全部
         */
        String RULE_TYPE_ALL = "0";


    }

    public interface PLAT_CORRELATION{
        public static final String SEND_SMS_CODE = "pltSendSms";

        public static final String SEND_MAIL_CODE = "pltSendMail";

        public static final String SEND_APIMSG_CODE = "pltSendApiMsg";

        /**
         * Same "_" as OfferingType.VO_TYPE_SPLIT.
         */
        public static final String CCMPSEQ_SPLIT_WORD = "_";

        /**接入系统编码**/
        public static final String ACCESS_SYS_CODE = "CCMP_AUTORULE";

    }


}
