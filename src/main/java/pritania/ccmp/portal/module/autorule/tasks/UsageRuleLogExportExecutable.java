/*
 * Fills export rows for usage-type rules, choosing columns and units from the rule's general rule
 * code. writeRecord writes the entity id, the formatted trigger time, an APN type column only for
 * gprsUsageYesterday, and a usage figure parsed from the entry's JSON parameters. writeHeader
 * mirrors that layout by replacing the third header entry with the APN and unit labels, so header
 * and record columns line up.
 */
package pritania.ccmp.portal.module.autorule.tasks;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleTriggerEntityLog;
import pritania.ccmp.portal.module.autorule.util.ApnType;
import pritania.ccmp.portal.module.autorule.util.UnitUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class UsageRuleLogExportExecutable extends RuleLogExportExecutable {

    @Override
    public void writeRecord(Row row, RuleTriggerEntityLog log) {

        int num = 0;
        row.createCell(num++).setCellValue(log.getEntityId());
        //更改日期格式
        row.createCell(num++).setCellValue(DateFormatUtils.format(log.getTriggerRuleTime(), DEFAULT_DATE_FORMAT));

        //剩余量、使用量单位转化,参数包含 usage、unit、apnType
        Map<String, Object> triggerLogParams = null;
        try {
            // triggerRuleParams is JSON expected to hold usage, unit and apnType; a parse failure
            // throws ServiceException out of execute, ending the export.
            triggerLogParams = JsonUtils.json2map(log.getTriggerRuleParams());
        } catch (IOException e) {
            throw new ServiceException("triggerLogParams parse to map is error");
        }

        // String.valueOf turns a missing usage into the text null, which sms codes write unchanged
        // and other codes fail to parse as a number.
        String usage = String.valueOf(triggerLogParams.get("usage"));
        String unit = (String) triggerLogParams.get("unit");

        //apn类型
        if ( StringUtils.equals(getDefinedRuleDTO().getGeneralRuleCode(), "gprsUsageYesterday")){
            row.createCell(num++).setCellValue(ApnType.getNameByCode((String) triggerLogParams.get("apnType")));
        }

        //语音使用量，单位一律为分钟；短信使用量不转换单位
        if (StringUtils.equals(getDefinedRuleDTO().getGeneralRuleCode(), "voiceUsageInMonth") ||
                StringUtils.equals(getDefinedRuleDTO().getGeneralRuleCode(), "voiceUsageYesterday")){
            // Voice codes convert to minutes (分钟), sms codes keep the raw value, and every other
            // code converts to MB, matching the header labels.
            usage = UnitUtil.unitConvert(unit, "分钟", BigDecimal.valueOf(Double.parseDouble(usage))).toString();
        } else if (!StringUtils.equals(getDefinedRuleDTO().getGeneralRuleCode(), "smsUsageInMonth") &&
                !StringUtils.equals(getDefinedRuleDTO().getGeneralRuleCode(), "smsUsageYesterday")){
            usage = UnitUtil.unitConvert(unit, "MB", BigDecimal.valueOf(Double.parseDouble(usage))).toString();
        }

        row.createCell(num++).setCellValue(usage);
    }

    @Override
    protected void writeHeader(Sheet sheet) {

        // Unlike the parent, keepHeader is not checked, so a non-empty headers always produces a
        // header row.
        if (StringUtils.isNotEmpty(headers)) {

            String[] columns = headers.split(",");
            Row row = sheet.createRow(getRowNum().getAndIncrement());
            // num advances apart from i because the APN label adds an extra column.
            int num = 0;
            for (int i = 0; i < columns.length; i++) {

                // Only the third entry is replaced and its text ignored; e.g. with
                // gprsUsageYesterday, headers a,b,c give a, b, APN类型, 使用量(MB), and fewer than
                // three entries get no usage label.
                if (i ==2){
                    DefinedRuleDTO definedRuleDTO = this.getDefinedRuleDTO();

                    //apn类型
                    if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "gprsUsageYesterday")) {
                        row.createCell(num++).setCellValue("APN类型");
                    }

                    //单位
                    if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "smsUsageInMonth")) {
                        row.createCell(num++).setCellValue("剩余量(条)");
                    } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "smsUsageYesterday")) {
                        row.createCell(num++).setCellValue("使用量(条)");
                    } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "voiceUsageInMonth")) {
                        row.createCell(num++).setCellValue("剩余量(分钟)");
                    } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "voiceUsageYesterday")) {
                        row.createCell(num++).setCellValue("使用量(分钟)");
                    } else if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "flowUsageInMonth")) {
                        row.createCell(num++).setCellValue("剩余量(MB)");
                    } else {
                        row.createCell(num++).setCellValue("使用量(MB)");
                    }
                } else {
                    row.createCell(num++).setCellValue(columns[i]);
                }
            }
        }
    }
}
