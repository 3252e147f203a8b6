/*
 * Exports SIM card detail records to an .xlsx file as a task. execute reads records through a
 * MyBatis cursor using the configured statement id and collects them in batches. It hands each
 * batch to flush, which writes the header on the first call, adds one row per record and pushes
 * the rows to disk. A row counter shared between batches keeps numbering continuous. At the end
 * the workbook is written to the task's output file, and the session, stream and temporary files
 * are released in finally.
 */
package pritania.ccmp.portal.module.stat.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.stat.Constants;
import pritania.ccmp.portal.module.stat.model.StatSimCardDetail;
import pritania.ccmp.portal.module.stat.util.DateUtil;
import pritania.ccmp.portal.module.stat.util.FormatUtil;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.ibatis.cursor.Cursor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class SimCardDetailExcutable extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(SimCardDetailExcutable.class);

    private String queryId="";

    /**
     * Records collected before each flush; because automatic flushing is off, this bounds how many
     * rows sit in memory.
     */
    private int readBufferSize = 1000;

    private String columns;
    
    /**
     * writeHeader reads the first eight comma-separated entries, so a value passed to setHeaders
     * needs at least eight.
     */
    private String headers = "MSISDN,ICCID,IMSI,开户日期,激活日期,备注,网络类型,卡状态";    // 表头，用逗号分隔

    private Boolean keepHeader = true;

    @Override
    public void afterPropertiesSet() throws Exception {
        super.afterPropertiesSet();
        log.info("columns: {}", columns);
        log.info("queryId: {}", queryId);
    }
    
    @Override
    public void destroy() {
        super.destroy();
    }
    
	@Override
    public void execute(pritania.ccmp.portal.module.task.model.Task execution) {
        // The factory bean is looked up by the name that getSqlSessionFactory returns.
        SqlSessionFactory sqlSessionFactory =
            SpringContextUtil.getBean(getSqlSessionFactory(), SqlSessionFactory.class);
        Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");
        // The task's own parameter map is passed to the query, so custId from the task's user and
        // the status constant must be added before the cursor opens.
        Map<String, Object> param = execution.getTaskParameters();
        param.put("custId", execution.getUser().getCustId());
        param.put("status", Constants.STATUS_COUNT );

        // -1 disables the automatic row window, so rows stay in memory until flushRows is called
        // in flush.
        SXSSFWorkbook workbook = new SXSSFWorkbook(-1);
        
        // statDate and cardStatus must be present, or toString throws. "c" selects the total-count
        // detail title, "n" the new-card detail title, and any other value the generic detail
        // title.
        String sheetname = DateUtil.formatDate(param.get("statDate").toString());
        if(param.get("cardStatus").toString().equals("c"))
        {
        	 sheetname =  sheetname + "SIM卡总数明细";
        }
        else if(param.get("cardStatus").toString().equals("n"))
        {
        	sheetname =  sheetname + "SIM卡新增明细";
        }
        else
        {
        	 sheetname =  sheetname + "SIM卡明细";
        }
        Sheet sheet = workbook.createSheet(sheetname);
        FileOutputStream fos = null;
        // The finally below is not yet in effect, so an open failure disposes the workbook here
        // before it is rethrown as TaskException.
        try {
            fos = new FileOutputStream(getRootDir() + "/" + getFormatedFileName());
        } catch (FileNotFoundException e) {
            log.error(e.getMessage(), e);
            workbook.dispose();
            throw new TaskException(e);
        }
        SqlSession sqlSession = null;
        try {
            sqlSession = sqlSessionFactory.openSession();
            Cursor<StatSimCardDetail> cursor = sqlSession.selectCursor(queryId, param);
            Iterator<StatSimCardDetail> iterator = cursor.iterator();
            List<StatSimCardDetail> buffer = new ArrayList<>();
            // AtomicInteger gives the forEach lambda in flush a counter it can change; starting at
            // 0 tells flush to write the header.
            AtomicInteger rowNum = new AtomicInteger(0);
            while (iterator.hasNext()) {
                buffer.add(iterator.next());
                accumulateReadCount(1);
                // Example: 2500 records give flushes of 1000 and 1000 in the loop and 500 after
                // it.
                if (buffer.size() == readBufferSize) {
                    flush(rowNum, sheet, fos, buffer);
                    buffer = new ArrayList<>();
                }
            }
            if (buffer.size() > 0) {
                flush(rowNum, sheet, fos, buffer);
            }
            // Writes the whole workbook, including rows already flushed to temporary files, to the
            // output stream.
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new TaskException(e);
        } finally {
            // A failure closing the stream is ignored so that dispose still runs and removes the
            // temporary files.
            if (sqlSession != null) {
                sqlSession.close();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            workbook.dispose();
        }
    }

    private void flush(AtomicInteger rowNum, Sheet sheet, FileOutputStream fos, List<StatSimCardDetail> buffer) throws IOException {
        // The header goes into row 0 only on the first batch, and data rows start at 1. With no
        // records flush is never called, so the sheet has no header.
        if (rowNum.get() == 0) {
            Row row = sheet.createRow(0);
            writeHeader(row, headers);
            rowNum.set(1);
        }
        buffer.forEach(item -> {
        	Row  row = sheet.createRow(rowNum.getAndIncrement());
            writeRecord(row, item);
        });
        SXSSFSheet sxssfSheet = (SXSSFSheet) sheet;
        sxssfSheet.flushRows();// 将行刷新到磁盘
    }

    private void writeHeader(Row row, String headers) {
        String[] header = headers.split(",");
        for (int i = 0; i < 8; i++) {
            Cell cell = row.createCell(i);
            cell.setCellValue(header[i]);
        }
    }

    /**
     * Column order must match the header: the three identifiers, the two dates via formatTime, the
     * remark, the network type via formatNetType, and the card status as stored.
     */
    public void writeRecord(Row  row, StatSimCardDetail t) {
        row.createCell(0).setCellValue(t.getMsisdn());
        row.createCell(1).setCellValue(t.getIccid());
        row.createCell(2).setCellValue(t.getImsi());
        row.createCell(3).setCellValue(FormatUtil.formatTime(t.getOpenDate()));
        row.createCell(4).setCellValue(FormatUtil.formatTime(t.getActiveDate()));
        row.createCell(5).setCellValue(t.getRemark());
        row.createCell(6).setCellValue(FormatUtil.formatNetType(t.getNettype()));
        row.createCell(7).setCellValue(t.getCardStatus());
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

	public void setHeaders(String headers) {
		this.headers = headers;
	}
	public void setKeepHeader(Boolean keepHeader) { this.keepHeader = keepHeader; }
}
