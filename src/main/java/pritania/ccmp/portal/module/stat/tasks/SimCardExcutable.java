/*
 * Exports monthly SIM card count statistics to a single-sheet .xlsx file as a task. execute
 * streams records from the configured MyBatis statement and collects them in batches. For each
 * batch, flush writes a ten-column header on the first call, adds one row per record and pushes
 * the rows to disk. A shared row counter keeps numbering continuous across batches. At the end the
 * workbook is written to the task's output file, and the session, stream and temporary files are
 * released.
 */
package pritania.ccmp.portal.module.stat.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.stat.model.StatSimCardInfo;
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

public class SimCardExcutable extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(SimCardExcutable.class);

    private String queryId="";

    /**
     * Records gathered before each flush; automatic flushing is off, so this caps how many rows
     * are held in memory.
     */
    private int readBufferSize = 1000;

    private String columns;
    
    /**
     * writeHeader reads exactly the first ten entries, so a replacement header string needs at
     * least ten.
     */
    private String headers = "月份,SIM卡总数,新增SIM卡总数,可测试,待激活,库存,已激活,已停机,预销户,已销户";    // 表头，用逗号分隔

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
        SqlSessionFactory sqlSessionFactory =
            SpringContextUtil.getBean(getSqlSessionFactory(), SqlSessionFactory.class);
        Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");
        Map<String, Object> param = execution.getTaskParameters();
        // Only custId is added here; any other parameters the statement needs must already be in
        // the task parameters.
        param.put("custId", execution.getUser().getCustId());

        // -1 turns off the automatic row window, so rows leave memory only when flushRows runs in
        // flush.
        SXSSFWorkbook workbook = new SXSSFWorkbook(-1);
        Sheet sheet = workbook.createSheet("SIM卡数量统计");
        FileOutputStream fos = null;
        try {
            // If the file cannot be opened, the workbook is disposed and the error is rethrown as
            // TaskException, because the finally below does not cover this step.
            fos = new FileOutputStream(getRootDir() + "/" + getFormatedFileName());
        } catch (FileNotFoundException e) {
            log.error(e.getMessage(), e);
            workbook.dispose();
            throw new TaskException(e);
        }
        SqlSession sqlSession = null;
        try {
            sqlSession = sqlSessionFactory.openSession();
            Cursor<StatSimCardInfo> cursor = sqlSession.selectCursor(queryId, param);
            Iterator<StatSimCardInfo> iterator = cursor.iterator();
            List<StatSimCardInfo> buffer = new ArrayList<>();
            // Shared with the forEach lambda in flush, which cannot change a local int; the value
            // 0 means the header has not been written yet.
            AtomicInteger rowNum = new AtomicInteger(0);
            while (iterator.hasNext()) {
                buffer.add(iterator.next());
                accumulateReadCount(1);
                // Example: 1500 records flush 1000 rows in the loop and the remaining 500 after
                // it.
                if (buffer.size() == readBufferSize) {
                    flush(rowNum, sheet, fos, buffer);
                    buffer = new ArrayList<>();
                }
            }
            if (buffer.size() > 0) {
                flush(rowNum, sheet, fos, buffer);
            }
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new TaskException(e);
        } finally {
            // Stream close errors are swallowed so that dispose still runs and deletes the
            // temporary row files.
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

    private void flush(AtomicInteger rowNum, Sheet sheet, FileOutputStream fos, List<StatSimCardInfo> buffer) throws IOException {
        // The header takes row 0 on the first batch only; data rows follow from 1. An empty result
        // skips flush entirely and leaves the sheet empty.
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
        for (int i = 0; i < 10; i++) {
            Cell cell = row.createCell(i);
            cell.setCellValue(header[i]);
        }
    }

    /**
     * Every amount getter must return non-null because intValue is called directly. The amounts
     * become numeric cells in header order, and the month goes in first as given.
     */
    public void writeRecord(Row  row, StatSimCardInfo t) {
        row.createCell(0).setCellValue(t.getStatDate());
        row.createCell(1).setCellValue(t.getCardamt().intValue());
        row.createCell(2).setCellValue(t.getNewCardamt().intValue());
        row.createCell(3).setCellValue(t.getTestCardamt().intValue());
        row.createCell(4).setCellValue(t.getInactivatedCardamt().intValue());
        row.createCell(5).setCellValue(t.getInventoryCardamt().intValue());
        row.createCell(6).setCellValue(t.getActivatedCardamt().intValue());
        row.createCell(7).setCellValue(t.getDownCardamt().intValue());
        row.createCell(8).setCellValue(t.getPreCancelCardamt().intValue());
        row.createCell(9).setCellValue(t.getCancelCardamt().intValue());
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
