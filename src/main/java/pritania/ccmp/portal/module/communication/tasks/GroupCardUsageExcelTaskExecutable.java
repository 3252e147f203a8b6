/*
 * Writes one group card usage record per spreadsheet row for the Excel export, filling columns 0
 * to 2 in order.
 */
package pritania.ccmp.portal.module.communication.tasks;

import pritania.ccmp.portal.module.cm.model.StatSubsUsage;
import pritania.ccmp.portal.module.task.tasks.ExcelTaskExecutable;

import org.apache.poi.ss.usermodel.Row;

/**
 * 集团用量导出
 */
public class GroupCardUsageExcelTaskExecutable extends ExcelTaskExecutable<StatSubsUsage> {

    @Override
    public void writeRecord(Row row, StatSubsUsage subsUsage) {
        int cellNum = 0;
        row.createCell(cellNum++).setCellValue(subsUsage.getMsisdn());
        // The balance is written as text through toString and the maximum as a whole number
        // through longValue.
        row.createCell(cellNum++).setCellValue(subsUsage.getUsageBalance().toString());
        row.createCell(cellNum++).setCellValue(subsUsage.getMaxUsage().longValue());
    }

}
