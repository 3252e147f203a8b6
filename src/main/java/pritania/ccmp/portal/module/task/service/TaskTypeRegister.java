/*
 * Keeps one process-wide map from task-type name to display description, filled by the static
 * block when the class loads and then read to check a name, list every type or fetch a
 * description. The name constants hold the same strings the static block registers, but the block
 * uses literals rather than the constants, so the two must be kept in step by hand. Names must be
 * unique; descriptions need not be. Because lookup also rejects blank descriptions, a registered
 * name can pass contains and validate yet still fail lookup.
 */
package pritania.ccmp.portal.module.task.service;

import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.TaskType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TaskTypeRegister {

  public static final String BATCH_UPDATE_CM_SUBSCRIBER = "batchUpdateCmSubscriber";
  public static final String BILL_TASK = "billTask";
  public static final String EXCEL_GROUP_CARD_USAGE_INFO_EXPORT = "excelGroupCardUsageInfoExport";
  public static final String EXCEL_FUSE_FLOW_OR_NET_VOICE_USAGE_EXPORT = "excelFuseFlowOrNetVoiceUsageExport";
  public static final String EXCEL_SIM_CARD_INFO_EXPORT = "excelSimCardInfoExport";
  public static final String EXCEL_SIM_CARD_USAGE_INFO_EXPORT = "excelSimCardUsageInfoExport";
  public static final String EXPORT_OPER_LOG = "exportOperLog";
  public static final String GROUP_MEM_ADD_TASK = "groupMemAddTask";
  public static final String GROUP_MEM_DEL_TASK = "groupMemDelTask";
  public static final String LIFE_CYCLE_EXPORT_TASK = "lifeCycleExportTask";
  public static final String LIFE_CYCLE_BATCH_ALTER_CARD_STATUS_TASK = "batchAlterCardStatus";
  public static final String MOBILE_EVENT_TASK = "mobileEventTask";
  public static final String SERVICE_STOP_OPEN = "serviceStopOpen";
  public static final String SIMPLE_TASK = "simpleTask";
  public static final String SIM_CARD_DETAIL_TASK = "simCardDetailTask";
  public static final String SIM_CARD_INFO_TASK = "simCardInfoTask";
  public static final String SIM_EXPORT_TASK = "simExportTask";
  public static final String STAT_BILL_SUM_TASK = "statBillSumTask";
  public static final String STAT_REPORT_TASK = "statReportTask";
  public static final String STAT_REPORT_MOTH_TASK = "statReportMothTask";
  public static final String STAT_REPORT_MOTH_JT_TASK = "statReportMothJtTask";
  public static final String SUBS_USAGE_DETAIL_DAY_TASK = "subsUsageDetailDayTask";
  public static final String SUBS_USAGE_DETAIL_MONTH_TASK = "subsUsageDetailMonthTask";
  public static final String PROFESSION_FAIL_DETAIL_TASK = "professionFailDetailTask";
  public static final String RULE_FILE_CARD = "batchAutoRule";//批量处理自动化规则文件
  public static final String USAGE_RULE_LOG_TASK = "usageRuleLogTask";//用量规则日志
  public static final String YESTERDAY_FLOW_USAGE_RULE_LOG_TASK = "yesterdayFlowUsageRuleLogTask";
  public static final String LOCAL_RULE_LOG_TASK = "localRuleLogTask";
  /**
   * A plain HashMap, so list() returns types in no defined order. Because register is public,
   * entries can also be added after the class has loaded.
   */
  private static Map<String, String> MAPPING = new HashMap<>();

  static {
    register("batchUpdateCmSubscriber", "批量修改卡号信息人物配置");
    register("billTask", "账单导出");
    register("excelGroupCardUsageInfoExport", "流量池用量导出");
    register("excelFuseFlowOrNetVoiceUsageExport", "融合流量池和智能网语音数据导出");
    register("excelSimCardInfoExport", "SIM卡信息数据导出");
    register("excelSimCardUsageInfoExport", "SIM卡用量信息");
    register("exportOperLog", "批量导出操作日志");
    register("groupMemAddTask", "群组成员添加");
    register("groupMemDelTask", "群组成员删除");
    register("lifeCycleExportTask", "生命周期");
    register("batchAlterCardStatus", "生命周期:批量修改卡状态");
    register("mobileEventTask", "移动性状态事件");
    register("serviceStopOpen", "批量服务启、停任务");
    // The description is empty, so contains("simpleTask") and validate("simpleTask") succeed but
    // lookup("simpleTask") throws.
    register("simpleTask", "");
    register("simCardDetailTask", "卡信息详情");
    register("simCardInfoTask", "SIM卡数量统计");
    register("simExportTask", "卡信息");
    register("statBillSumTask", "月账单统计");
    register("statReportTask", "机卡分离用户周报表");
    register("statReportMothTask", "机卡分离用户月报表");
    register("statReportMothJtTask", "机卡分离企业月报表");
    register("subsUsageDetailDayTask", "业务日累计量");
    register("subsUsageDetailMonthTask", "业务月使用量");
    register("professionFailDetailTask", "业务办理失败详情列表");
    register("batchAutoRule", "批量处理自动化规则手动导入的文件");
    register("usageRuleLogTask", "自动化规则日志");
    // Three names share one description, which is allowed because only the name is the key.
    register("yesterdayFlowUsageRuleLogTask", "自动化规则日志");
    register("localRuleLogTask", "自动化规则日志");

  }

  /**
   * A repeated name throws TaskException instead of overwriting the entry. If a duplicate appeared
   * in the static block, the class would fail to initialise and every use of it would then fail.
   */
  public static void register(String taskName, String taskDescription) {
    if (MAPPING.containsKey(taskName)) {
      throw new TaskException("such task has already defined: " + taskName);
    }

    MAPPING.put(taskName, taskDescription);
  }

  public static boolean contains(String taskName) {
    return MAPPING.containsKey(taskName);
  }

  /**
   * Checks only that the name is registered; it does not care whether the description is blank.
   */
  public static void validate(String taskName) {
    if (!MAPPING.containsKey(taskName)) {
      throw new TaskException("no such task defined: " + taskName);
    }
  }

  /**
   * Builds a new list on each call, so callers can change it without touching the registry.
   */
  public static List<TaskType> list() {
    List<TaskType> taskTypes = new ArrayList<>();
    MAPPING.forEach((k,v) -> {
      taskTypes.add(new TaskType(k,v));
    });
    return taskTypes;
  }

  /**
   * An unknown name gives null from get, and isBlank treats null, empty and whitespace-only alike.
   * As a result, unknown names and names with blank descriptions raise the same exception.
   */
  public static String lookup(String taskName) {
    String value = MAPPING.get(taskName);

    if (StringUtils.isBlank(value)) {
      throw new TaskException("no task defined: " + taskName);
    }

    return value;
  }

}
