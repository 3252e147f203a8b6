/*
 * Exports the entity-level trigger records of one rule trigger log, either by launching a task or
 * by building an .xlsx file in the calling thread. Both paths check the user and parameters and
 * pass the query keys custId, triggerLogId and generalRuleCode. The synchronous path reads the
 * rule definition for its name and code, queries the records, writes a header and one row per
 * record with columns chosen by rule code, then stores the file through the file service and
 * returns its id. The codes downtimeUserNum, cardStatusChange and compSmsSendError form the local
 * rule channel, which gets its own task and no usage columns.
 */
package pritania.ccmp.portal.module.autorule.service.impl;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleTriggerEntityLogMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleTriggerEntityLog;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerDetailRequest;
import pritania.ccmp.portal.module.autorule.util.ApnType;
import pritania.ccmp.portal.module.autorule.util.UnitUtil;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExportMonitorLogService {

    private static final Logger log = LoggerFactory.getLogger(ExportMonitorLogService.class);

    @Autowired
    private TaskService taskService;

    @Autowired
    private RuleUserDefinedMapper ruleUserDefinedMapper;

    @Autowired
    private ResourceService resourceService;

    @Autowired
    private RuleTriggerEntityLogMapper ruleTriggerEntityLogMapper;

    @Autowired
    private FileInfoService fileInfoService;

    /**
     * 异步导出
     */
    public void asyncExportMonitorLog(TriggerDetailRequest params, User user) {
        Assert.notNull(user, "user can not be null.....");
        Assert.notNull(user.getCustId(), "user custId can not be null.....");
        Assert.notNull(user.getBeId(), "user beId can not be null.....");
        Assert.notNull(params, "query param is null.....");
        // The map carries the query for the background task; its three keys match those
        // syncExportMonitorLog passes to findTriggerLog.
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("custId", user.getCustId());
        map.put("triggerLogId", params.getTriggerLogId());
        map.put("generalRuleCode", params.getGeneralRuleCode());
        String taskName;
        //本地规则通道使用单独的导出任务
        if ("downtimeUserNum".equals(params.getGeneralRuleCode())
                || "cardStatusChange".equals(params.getGeneralRuleCode())
                || "compSmsSendError".equals(params.getGeneralRuleCode())) {
            taskName = "localRuleLogTask";
        } else {
            taskName = "usageRuleLogTask";
        }
        // Only launches the export task, so this method returns before any file exists; the file
        // comes from whichever task runs under localRuleLogTask or usageRuleLogTask.
        taskService.launch(user, taskName, map, BatchTaskType.EXPORT_TASK);
    }

    /**
     * 同步导出
     */
    public BigDecimal syncExportMonitorLog(TriggerDetailRequest params, User user) {
        Assert.notNull(user, "user can not be null.....");
        Assert.notNull(user.getCustId(), "user custId can not be null.....");
        Assert.notNull(user.getBeId(), "user beId can not be null.....");
        Assert.notNull(params, "query param is null.....");

        //规则名称（取规则名称）
        DefinedRuleDTO definedRuleDTO = ruleUserDefinedMapper.getRuleByLogId(params.getTriggerLogId());
        // A trigger log with no rule definition stops the export before any file is created.
        Assert.notNull(definedRuleDTO, "${autorule.defineRule.notExists}");
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("custId", user.getCustId());
        map.put("triggerLogId", params.getTriggerLogId());
        map.put("generalRuleCode", params.getGeneralRuleCode());
        List<RuleTriggerEntityLog> results = ruleTriggerEntityLogMapper.findTriggerLog(map);
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        // Wrapping the name in File and taking getName() keeps only the last path segment, so a
        // rule name such as a/b contributes only b to the timestamped, randomly suffixed file
        // name.
        String fileName = new File(definedRuleDTO.getDefinedRuleName() + DateUtil.formateCurrentDate("yyyyMMddHHmmss") + "_" + SerialNumUtil.getRandom(6) + ".xlsx").getName();
        File file = new File(tempPath + fileName);
        SXSSFWorkbook workbook = null;
        try (FileOutputStream fos = new FileOutputStream(file);) {
            // A window of -1 turns off POI's automatic row flushing, so all rows stay in memory
            // until flushRows writes them out at the end.
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            AtomicInteger rowNum = new AtomicInteger();
            // rowNum starts at 0, so the header is row 0 and data rows follow from row 1.
            Row head = sheet.createRow(rowNum.getAndIncrement());
            //填充标题
            int num = 0;
            head.createCell(num++).setCellValue("MSISDN");
            head.createCell(num++).setCellValue("触发规则时间");
            // Header columns must line up with the cells written per record below. MSISDN and
            // trigger time come first, and downtimeUserNum adds two more columns. The non-local
            // branch adds an APN column for gprsUsageYesterday and one usage column whose label
            // follows the rule code.
            if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "downtimeUserNum")) {
                head.createCell(num++).setCellValue("卡状态变更时间");
                head.createCell(num++).setCellValue("停机原因");
            }
            //如果不是本地规则通道数据
            if (!"downtimeUserNum".equals(params.getGeneralRuleCode())
                    && !"cardStatusChange".equals(params.getGeneralRuleCode())
                    && !"compSmsSendError".equals(params.getGeneralRuleCode())) {
                if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "gprsUsageYesterday")) {
                    head.createCell(num++).setCellValue("APN类型");
                }
                if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "smsUsageInMonth")) {
                    head.createCell(num++).setCellValue("剩余量(条)");
                } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "smsUsageYesterday")) {
                    head.createCell(num++).setCellValue("使用量(条)");
                } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "voiceUsageInMonth")) {
                    head.createCell(num++).setCellValue("剩余量(分钟)");
                } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "voiceUsageYesterday")) {
                    head.createCell(num++).setCellValue("使用量(分钟)");
                } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "flowUsageInMonth")) {
                    head.createCell(num++).setCellValue("剩余量(MB)");
                } else {
                    head.createCell(num++).setCellValue("使用量(MB)");
                }
                head.createCell(num++).setCellValue("卡服务变更结果");
                head.createCell(num++).setCellValue("卡服务变更时间");
            }
            //导出数据
            for (RuleTriggerEntityLog entityLog : results) {
                int cellNum = 0;
                Row row = sheet.createRow(rowNum.getAndIncrement());
                //实体标识
                row.createCell(cellNum++).setCellValue(entityLog.getEntityId());
                //触发规则时间
                row.createCell(cellNum++).setCellValue(DateFormatUtils.format(entityLog.getTriggerRuleTime(), "yyyy-MM-dd HH:mm:ss"));
                Map<String, Object> triggerLogParams = null;
                try {
                    // A record whose parameter JSON cannot be parsed aborts the whole export with
                    // a ServiceException; the finally block still disposes the workbook.
                    triggerLogParams = JsonUtils.json2map(entityLog.getTriggerRuleParams());
                } catch (IOException e) {
                    throw new ServiceException("${autorule.defineRule.jsonParamParseError}");
                }
                // For downtimeUserNum the cell at cellNum - 1 (column 1) is created again and
                // takes the end time. The trigger time then goes into column 2, and the stop
                // reason looked up by statusDetail goes into column 3.
                if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "downtimeUserNum")) {
                    row.createCell(cellNum - 1).setCellValue(DateFormatUtils.format(entityLog.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                    row.createCell(cellNum++).setCellValue(DateFormatUtils.format(entityLog.getTriggerRuleTime(), "yyyy-MM-dd HH:mm:ss"));
                    row.createCell(cellNum++).setCellValue(RuleActionLogServiceImpl.REASON_MAP.get(triggerLogParams.get("statusDetail")));
                }
                //如果不是本地规则通道数据
                if (!"downtimeUserNum".equals(params.getGeneralRuleCode())
                        && !"cardStatusChange".equals(params.getGeneralRuleCode())
                        && !"compSmsSendError".equals(params.getGeneralRuleCode())) {
                    if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "gprsUsageYesterday")) {
                        String apnType = (String) triggerLogParams.get("apnType");
                        //APN类型
                        row.createCell(cellNum++).setCellValue(ApnType.getNameByCode(apnType));
                    }
                    // String.valueOf turns a missing usage into the text null, which
                    // Double.parseDouble rejects with a NumberFormatException.
                    String usage = String.valueOf(triggerLogParams.get("usage"));
                    String unit = (String) triggerLogParams.get("unit");
                    // Voice usage is converted from the record's unit to minutes, and SMS counts
                    // are written as stored. Every other code is converted to MB, in line with the
                    // label chosen for the header.
                    if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "voiceUsageInMonth")
                            || StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "voiceUsageYesterday")) {
                        usage = UnitUtil.unitConvert(unit, "分钟", BigDecimal.valueOf(Double.parseDouble(usage))).toString();
                    } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "smsUsageInMonth")
                            || StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "smsUsageYesterday")) {
                        //条，无需换算
                    } else {
                        //用量或者可用量
                        usage = UnitUtil.unitConvert(unit, "MB", BigDecimal.valueOf(Double.parseDouble(usage))).toString();
                    }
                    //用量或者可用量
                    row.createCell(cellNum++).setCellValue(usage);
                }
            }
            ((SXSSFSheet) sheet).flushRows();
            // flushRows has already pushed the buffered rows out, and this writes the finished
            // workbook to the target file.
            sheet.getWorkbook().write(fos);
            // The file is registered with the file service and its id returned only when it
            // exists. Otherwise control falls through to the exception at the end.
            if (null != file && file.exists()) {
                FileInfo info = fileInfoService.saveFileInfoByFile(file, user);
                return info.getFileId();
            }
        } catch (IOException e) {
            // Write errors are logged and not rethrown, so they also end in the generic failure
            // after the finally block.
            log.error("write data  failed !", e);
        } finally {
            if (null != workbook) {
                try {
                    // dispose removes the streaming workbook's temporary files and close releases
                    // the workbook; both run whether the export succeeded or failed.
                    workbook.dispose();
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !", e);
                }
            }
        }
        // Reached when writing failed or the file was missing, so callers get either a file id or
        // this exception, never null.
        throw new ServiceException("generate file failed!");
    }
}
