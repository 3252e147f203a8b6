/*
 * Exports query results to a streaming Excel sheet, then zips that sheet to the task's target
 * path, using four columns per record. execute pulls records from a MyBatis cursor in batches of
 * readBufferSize. Each batch goes to flush, which adds a header row with the first batch and one
 * row per record, then moves the rows to disk. A single row counter numbers the rows across all
 * batches. Counts are reported to the base class, and all resources are released in finally.
 */
package pritania.ccmp.portal.module.securcontrol.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.securcontrol.model.SeparateMothExp;
import pritania.ccmp.portal.module.securcontrol.util.GzipUtil;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.ibatis.cursor.Cursor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * At runtime T must be SeparateMothExp, because writeRecord casts each record to it.
 */
public class StatReportTaskJtExecutable<T> extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(StatReportTaskJtExecutable.class);

    private String queryId = "";

    private int readBufferSize = 1000;

    private int writeBufferSize = 1000;

    private String columns;

    private Class<T> clazz;

    private String headers;

    private Boolean keepHeader = Boolean.TRUE;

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
    public void execute(Task execution) {

        final SqlSessionFactory sqlSessionFactory = SpringContextUtil
                .getBean(getSqlSessionFactory(), SqlSessionFactory.class);

        Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");


        // A missing "total" parameter becomes the string "null" and fails with
        // NumberFormatException before the workbook exists.
        final String totalString = String.valueOf(execution.getTaskParameters().get("total"));
        final long total = Long.valueOf(totalString);
        this.setTotalCount(total);


        // Rows stay in memory until flushRows, so peak memory is bounded by readBufferSize rows
        // plus the header.
        SXSSFWorkbook workbook = new SXSSFWorkbook(-1); // rows are flushed manually in flush()
        Sheet sheet = workbook.createSheet();

        FileOutputStream fos = null;
        final String fileName = getRootDir() + "/" + getFormatedFileName();

        // The formatted name needs a dot. The sheet file swaps the extension for ".xlsx", while the
        // zip target keeps fileName.
        String xlsFileName = fileName.substring(0, fileName.lastIndexOf("."))+".xlsx";
        log.info("actual export file name :" + xlsFileName);
        SqlSession sqlSession = null;
        // Opening the stream inside the outer try lets finally dispose the workbook even when the
        // open fails; fos then stays null and is skipped.
        try {
            try {
                fos = new FileOutputStream(xlsFileName);
            } catch (FileNotFoundException e) {
                log.error(e.getMessage(), e);
                throw new TaskException(e);
            }


            sqlSession = sqlSessionFactory.openSession();
            final Cursor<T> cursor = sqlSession.selectCursor(queryId, execution.getTaskParameters());

            final Iterator<T> iterator = cursor.iterator();
            final Long t1 = System.currentTimeMillis();
            List<T> buffer = new ArrayList<>(readBufferSize);
            AtomicInteger rowNum = new AtomicInteger();
            int num = 0;
            boolean flag = false;
            while (iterator.hasNext()) {
                buffer.add(iterator.next());

                accumulateReadCount(1);
                num++;

                // Trace with readBufferSize 1000 and the read count starting from zero: only the
                // flush at record 1000 sees a count equal to 1000, so later full batches carry no
                // header.
                if (num == readBufferSize) {
                    // the header row is written only with the first batch
                    flag = this.getReadCount() == readBufferSize;
                    flush(sheet, fos, buffer, rowNum, flag);
                    buffer = new ArrayList<>(readBufferSize);
                    num = 0;
                }
            }

            // A partial last batch gets the header only when no full batch ran before. With 300
            // records it gets one; with 1300 it does not. With zero records no row is written at
            // all.
            if (buffer.size() > 0) {
                flag = this.getReadCount() <= readBufferSize;
                flush(sheet, fos, buffer, rowNum, flag);
            }




            // Writing merges the temporary files from every flushRows call into fos.
            sheet.getWorkbook().write(fos);

            final Long t2 = System.currentTimeMillis();
            log.info("download total consume time (s)=" + (t2 - t1) / 1000);


            List<String> files = new ArrayList<>();
            files.add(xlsFileName);
            File zipFile = new File(fileName);
            // The zip is written to fileName, holding the .xlsx as its only entry.
            GzipUtil.exportZip(files,zipFile);

        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new TaskException(e);
        } finally {
            // Closing the session also closes the cursor. Close errors on the stream are ignored
            // so that dispose still runs.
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

    private void flush(Sheet sheet, FileOutputStream fos, List<T> buffer, AtomicInteger rowNum, boolean flag) throws IOException {
        // When flag is set, the header always takes the next counter value and is filled from
        // headers, so headers must be non-null.
        if (flag) {
            Row row_= sheet.createRow(rowNum.getAndIncrement());
            this.writeRecordFirst(row_, headers);
        }
        buffer.forEach(item -> {
            Row row = sheet.createRow(rowNum.getAndIncrement());
            this.writeRecord(row, item);
        });
        // The write count is raised by the batch size after the rows are created, before they are
        // moved to disk.
        this.accumulateWriteCount(0 + buffer.size());

        ((SXSSFSheet) sheet).flushRows();
    }


    /**
     * The first cell repeats the row index, giving data rows the numbers 1, 2, 3 after the header
     * in row 0.
     */
    public void writeRecord(Row row, T t) {


        int cellNum = 0;
        SeparateMothExp s = (SeparateMothExp) t;
        row.createCell(cellNum++).setCellValue(row.getRowNum());
        row.createCell(cellNum++).setCellValue(s.getProvComp());
        row.createCell(cellNum++).setCellValue(s.getGroupUserNumb());
        row.createCell(cellNum++).setCellValue(s.getGroupUserSeparRate());

    }

    /**
     * Split on commas, with trailing empty names dropped, so "x,y,," produces two header cells.
     */
    public void writeRecordFirst(Row row, String headers) {


        int cellNum = 0;
        String[] fields = headers.split(",");
        for(int i =0; i < fields.length; i++){
            row.createCell(cellNum++).setCellValue(fields[i]);
        }

    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public void setClass(Class<T> clazz) {
        this.clazz = clazz;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setKeepHeader(Boolean keepHeader) {
        this.keepHeader = keepHeader;
    }

    /**
     * Expands one "#{pattern}" with the current time through SimpleDateFormat. The text before
     * "#{" must be non-empty, and an invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    private String generateFilename(final String file) {
        String formatedFileName = "";
        final int startOffset = file.indexOf("#{");
        final int endOffset = file.indexOf("}");
        if (startOffset > 0 && endOffset > 0 && startOffset < endOffset) {
            formatedFileName += file.substring(0, startOffset);
            final String dateFormat = file.substring(startOffset + 2, endOffset);
            final String postFix = file.substring(endOffset + 1);
            formatedFileName += new SimpleDateFormat(dateFormat).format(new Date());
            formatedFileName += postFix;
        } else {
            formatedFileName = file;
        }
        return formatedFileName;
    }
}
