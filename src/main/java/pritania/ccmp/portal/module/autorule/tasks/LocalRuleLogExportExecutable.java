/*
 * Writes the rows of a rule-trigger log export to a spreadsheet by filling in the row-writing and
 * header hooks of its parent export task. Each record gets the entity id and the trigger time.
 * When the defined rule's general code is downtimeUserNum, the header gains two extra titles, and
 * each record is reworked to hold the end time, the trigger time and a stop reason looked up from
 * the log's JSON parameters.
 */
package pritania.ccmp.portal.module.autorule.tasks;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleTriggerEntityLog;
import pritania.ccmp.portal.module.autorule.service.impl.RuleActionLogServiceImpl;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import java.io.IOException;
import java.util.Map;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

@Slf4j
@Data
public class LocalRuleLogExportExecutable extends RuleLogExportExecutable {

    /**
     * For a downtimeUserNum rule, cells 0 and 1 first get the id and the trigger time and num
     * reaches 2. Cell 1 is then recreated with the end time, cell 2 gets the trigger time and cell
     * 3 gets the reason.
     */
    @Override
    public void writeRecord(Row row, RuleTriggerEntityLog entityLog) {

        int num = 0;
        row.createCell(num++).setCellValue(entityLog.getEntityId());
        row.createCell(num++).setCellValue(DateFormatUtils.format(entityLog.getTriggerRuleTime(), "yyyy-MM-dd HH:mm:ss"));

        DefinedRuleDTO definedRuleDTO = getDefinedRuleDTO();
        //对于区域停机
        if (StringUtils.equals(definedRuleDTO.getGeneralRuleCode(), "downtimeUserNum")) {
            Map<String, Object> triggerLogParams = null;
            try {
                triggerLogParams = JsonUtils.json2map(entityLog.getTriggerRuleParams());
            } catch (IOException e) {
                // A parse failure stops the export with a ServiceException, and the IOException is
                // not attached to it.
                throw new ServiceException("triggerLogParams parse to map is error");
            }
            row.createCell(num - 1).setCellValue(DateFormatUtils.format(entityLog.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            row.createCell(num++).setCellValue(DateFormatUtils.format(entityLog.getTriggerRuleTime(), "yyyy-MM-dd HH:mm:ss"));
            row.createCell(num++).setCellValue(RuleActionLogServiceImpl.REASON_MAP.get((Integer) triggerLogParams.get("statusDetail")));
        }
    }

    @Override
    protected void writeHeader(Sheet sheet) {
        // When headers is empty, no header row is created and the row counter is not advanced.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(headers)) {
            String[] str = headers.split(",");
            Row row = sheet.createRow(getRowNum().getAndIncrement());
            int num = 0;
            for (int i = 0; i < str.length; i++) {
                row.createCell(num++).setCellValue(str[i]);
            }
            //对于区域停机
            if (StringUtils.equals(getDefinedRuleDTO().getGeneralRuleCode(), "downtimeUserNum")) {
                row.createCell(num++).setCellValue("卡状态变更时间");
                row.createCell(num++).setCellValue("停机原因");
            }
        }
    }
}
