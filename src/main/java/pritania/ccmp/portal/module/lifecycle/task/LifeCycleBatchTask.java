/*
 * Fills one export row per subscriber with MSISDN, ICCID, IMSI, activation date, remark and
 * status, in columns 0 to 5.
 */
package pritania.ccmp.portal.module.lifecycle.task;

import pritania.ccmp.portal.module.lifecycle.model.CmSubscriber;
import pritania.ccmp.portal.module.task.tasks.ExcelTaskExecutable;

import org.apache.poi.ss.usermodel.Row;
import org.springframework.util.StringUtils;

public class LifeCycleBatchTask extends ExcelTaskExecutable<CmSubscriber> {

    @Override
    public void writeRecord(Row row, CmSubscriber value) {
        // The column index advances even when a value is null or empty, so each field keeps its
        // fixed column and only the empty cell is left uncreated.
        int cellnum=0;

        if(!StringUtils.isEmpty(value.getMsisdn())) {
            row.createCell(cellnum).setCellValue(value.getMsisdn().toString());
        }
        cellnum++;

        if(!StringUtils.isEmpty(value.getIccid())) {
            row.createCell(cellnum).setCellValue(value.getIccid().toString());
        }

        cellnum++;

        if(!StringUtils.isEmpty(value.getImsi())) {
            row.createCell(cellnum).setCellValue(value.getImsi().toString());
        }
        cellnum++;

        if(!StringUtils.isEmpty(value.getActiveDate())) {
            row.createCell(cellnum).setCellValue(value.getActiveDate().toString());
        }

        cellnum++;

        if(!StringUtils.isEmpty(value.getRemark())) {
            row.createCell(cellnum).setCellValue(value.getRemark().toString());
        }

        cellnum++;

        if(!StringUtils.isEmpty(value.getStatus())) {
            row.createCell(cellnum).setCellValue(value.getStatus().toString());
        }
    }
}
