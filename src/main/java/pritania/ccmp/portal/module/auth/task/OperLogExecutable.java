/*
 * Writes one operation-log record per spreadsheet row for an Excel export task, in seven columns:
 * log id, operator name, operator id, function, content, IP and time.
 */
package pritania.ccmp.portal.module.auth.task;

import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.module.auth.model.OperLog;
import pritania.ccmp.portal.module.task.tasks.ExcelTaskExecutable;

import org.apache.poi.ss.usermodel.Row;

public class OperLogExecutable extends ExcelTaskExecutable<OperLog> {

	@Override
	public void writeRecord(Row row, OperLog operLog) {
		// The index goes up after each cell, so the cells run 0 to 6, and reordering these lines
		// reorders the columns.
		int cellNum = 0;
		row.createCell(cellNum++).setCellValue(operLog.getLogId());
		row.createCell(cellNum++).setCellValue(operLog.getOperName());
		row.createCell(cellNum++).setCellValue(operLog.getOperId());
		row.createCell(cellNum++).setCellValue(operLog.getOperFunction());
		row.createCell(cellNum++).setCellValue(operLog.getOperContent());
		row.createCell(cellNum++).setCellValue(operLog.getOperIp());
		// The time is written as formatted text rather than as a date-typed cell.
		row.createCell(cellNum++)
				.setCellValue(
						DateUtil.formateDate(operLog.getOperTime(),
								"yyyy-MM-dd HH:mm:ss"));
	}

}
