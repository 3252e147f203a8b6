/*
 * Streams the rows of a MyBatis query through a cursor into a streaming Excel sheet, then packs
 * the .xlsx into a zip at the task's target path. execute reads records in batches of
 * readBufferSize and passes each batch to flush. flush writes a header row with the first batch,
 * then one row per record through writeRecord, and moves the rows to disk. A single row counter is
 * shared by all flush calls, so numbering runs on across batches. Read, write and total counts go
 * to the base class, and the session, stream and workbook are released in a finally block.
 */
package pritania.ccmp.portal.module.securcontrol.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.securcontrol.model.SswuDtoExport;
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
 * At runtime T must be SswuDtoExport, because writeRecord casts each record to it and throws
 * ClassCastException otherwise.
 */
public class StatReportTaskExecutable<T> extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(StatReportTaskExecutable.class);

    private String queryId = "";

    /**
     * Batch size for buffering cursor results, and also the threshold that decides which batch
     * carries the header row.
     */
    private int readBufferSize = 1000;

    private int writeBufferSize = 1000;

    private String columns;

    private Class<T> clazz;

    private String headers;

    /**
     * A null value counts as keep, because flush only skips the header text when this is exactly
     * Boolean.FALSE.
     */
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

        // The factory is looked up by the bean name the base class supplies, so one executable
        // class can serve several data sources.
        final SqlSessionFactory sqlSessionFactory = SpringContextUtil
                .getBean(getSqlSessionFactory(), SqlSessionFactory.class);

        Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");


        // If "total" is missing, String.valueOf yields "null" and Long.valueOf throws
        // NumberFormatException before any file is opened.
        final String totalString = String.valueOf(execution.getTaskParameters().get("total"));
        final long total = Long.valueOf(totalString);
        this.setTotalCount(total);


        SXSSFWorkbook workbook = new SXSSFWorkbook(-1); // rows are flushed manually in flush()
        Sheet sheet = workbook.createSheet();

        FileOutputStream fos = null;
        final String fileName = getRootDir() + "/" + getFormatedFileName();

        // The formatted name must contain a dot, or substring(0, -1) throws. Example: "report.zip"
        // gives "report.xlsx" for the sheet, while the zip keeps "report.zip".
        String xlsFileName = fileName.substring(0, fileName.lastIndexOf("."))+".xlsx";
        log.info("actual export file name :" + xlsFileName);
        try {
            // This open sits outside the main try, so its finally never runs on failure; the
            // workbook is disposed here instead so its temp files do not leak.
            fos = new FileOutputStream(xlsFileName);
        } catch (FileNotFoundException e) {
            log.error(e.getMessage(), e);
            workbook.dispose();
            throw new TaskException(e);
        }


        SqlSession sqlSession = null;

        try {
            sqlSession = sqlSessionFactory.openSession();
            // The cursor fetches rows lazily and belongs to the session, so it is released when
            // the session is closed in finally.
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

                // Trace with readBufferSize 1000 and the read count starting from zero: records
                // 1000 and 2000 trigger flushes, and only the first has a read count equal to
                // 1000, so only it gets the header.
                if (num == readBufferSize) {
                    // the header row is written only with the first batch
                    flag = this.getReadCount() == readBufferSize;
                    flush(sheet, fos, buffer, rowNum, flag);
                    buffer = new ArrayList<>(readBufferSize);
                    num = 0;
                }
            }

            // The remainder carries the header only if no full batch came before. 700 records give
            // a read count of 700, which is at most 1000, so the header is written; 2500 records
            // leave 500 with a count of 2500, so no header. With zero records nothing is flushed
            // and the sheet has no rows at all.
            if (buffer.size() > 0) {
                flag = this.getReadCount() <= readBufferSize;
                flush(sheet, fos, buffer, rowNum, flag);
            }




            // Writing assembles the workbook from the rows already flushed to temporary files.
            sheet.getWorkbook().write(fos);

            final Long t2 = System.currentTimeMillis();
            log.info("download total consume time (s)=" + (t2 - t1) / 1000);


            List<String> files = new ArrayList<>();
            files.add(xlsFileName);
            File zipFile = new File(fileName);
            // The zip goes to the original fileName, and the .xlsx is its only entry.
            GzipUtil.exportZip(files,zipFile);

        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new TaskException(e);
        } finally {
            // Cleanup runs on success and on failure alike. Close errors on the stream are
            // swallowed so that dispose still runs.
            if (sqlSession != null) {
                sqlSession.close();
            }

            if (fos != null) {
                try {
                    fos.close();

                } catch (IOException e) {

                }
            }
            // dispose removes the temporary files that flushRows created.
            workbook.dispose();
        }
    }

    /**
     * All rows draw their numbers from the shared rowNum counter, so the header row takes row 0
     * (left empty when keepHeader is false) and
     * data starts at row 1. flushRows moves the written rows from memory into the SXSSF temporary
     * file.
     */
    private void flush(Sheet sheet, FileOutputStream fos, List<T> buffer, AtomicInteger rowNum, boolean flag) throws IOException {
        // The header takes the next counter value, which is 0 for the first batch, so the first
        // data row lands at index 1.
        if (flag) {
            Row row_= sheet.createRow(rowNum.getAndIncrement());
            if (!Boolean.FALSE.equals(keepHeader)) {
                this.writeRecordFirst(row_, headers);
            }
        }
        buffer.forEach(item -> {
            Row row = sheet.createRow(rowNum.getAndIncrement());
            this.writeRecord(row, item);
        });
        // The write count grows by the batch size, matching the read count once every batch has
        // been flushed.
        this.accumulateWriteCount(0 + buffer.size());

        ((SXSSFSheet) sheet).flushRows();
    }





    /**
     * Fills 20 cells. The first cell holds the row index, so with the header in row 0 the data is
     * numbered from 1. The numeric getters must return non-null values, because longValue and
     * doubleValue are called on them directly.
     */
    public void writeRecord(Row row, T t) {


        int cellNum = 0;
        SswuDtoExport s = (SswuDtoExport) t;
        row.createCell(cellNum++).setCellValue(row.getRowNum());
        row.createCell(cellNum++).setCellValue(s.getMsisdn().longValue());
        row.createCell(cellNum++).setCellValue(s.getUserState());
        row.createCell(cellNum++).setCellValue(s.getProvComp());
        row.createCell(cellNum++).setCellValue(s.getBusiOpening());
        row.createCell(cellNum++).setCellValue(s.getUseRegion());
        row.createCell(cellNum++).setCellValue(s.getAPN());
        row.createCell(cellNum++).setCellValue(s.getWhitelistFeature());
        row.createCell(cellNum++).setCellValue(s.getIndustryAccuUpFlow().doubleValue());
        row.createCell(cellNum++).setCellValue(s.getIndustryAccuDownFlow().doubleValue());
        row.createCell(cellNum++).setCellValue(s.getNonIndustryAccuUpFlow().doubleValue());
        row.createCell(cellNum++).setCellValue(s.getNonIndustryAccuDownFlow().doubleValue());
        row.createCell(cellNum++).setCellValue(s.getTermClassTransTime().longValue());
        row.createCell(cellNum++).setCellValue(s.getIMEITransTime().longValue());
        row.createCell(cellNum++).setCellValue(s.getIndustryAccuNumb().longValue());
        row.createCell(cellNum++).setCellValue(s.getNonIndustryAccuNumb().longValue());
        row.createCell(cellNum++).setCellValue(riskGradechange(s.getRiskGrade()));
        row.createCell(cellNum++).setCellValue(s.getLastChangePreIMEI());
        row.createCell(cellNum++).setCellValue(s.getLastChangePostIMEI());
        row.createCell(cellNum++).setCellValue(s.getCardType());

    }

    /**
     * One cell per comma-separated name. Java's split drops trailing empty strings, so "a,b,"
     * yields two cells. headers must be non-null whenever this is called.
     */
    public void writeRecordFirst(Row row, String headers) {


        int cellNum = 0;
        String[] fields = headers.split(",");
        for(int i =0; i < fields.length; i++){
            row.createCell(cellNum++).setCellValue(fields[i]);
        }

    }

    /**
     * Maps grades "0" to "3" to white, yellow, blue and red alert labels. Any other value,
     * including null, is returned unchanged.
     */
    private String riskGradechange(String riskGrade){
        if ("0".equals(riskGrade)){
            return "白色预警";
        }else if ("1".equals(riskGrade)){
            return "黄色预警";
        }else if ("2".equals(riskGrade)) {
            return "蓝色预警";
        }else if ("3".equals(riskGrade)){
            return "红色预警";
        }else{
            return riskGrade;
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
     * "report_#{yyyyMMdd}.zip" becomes "report_", then the current date in yyyyMMdd form, then
     * ".zip". startOffset must be above 0, so a pattern at the very start stays literal. endOffset
     * is the first "}" anywhere in the string.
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
