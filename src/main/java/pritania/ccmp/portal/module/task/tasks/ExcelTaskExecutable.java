/*
 * Streams the results of a MyBatis cursor query into an .xlsx file using POI's streaming workbook.
 * An optional header row comes from a comma-separated headers string, and then one row is written
 * per fetched record, in batches of readBufferSize that are flushed to temporary storage. The
 * target path is the parent's root directory plus its formatted file name, so the parent's
 * afterPropertiesSet must have run first. writeRecord writes the same eleven literal strings for
 * every record and does not read the record argument. Since writeRecord is public, a subclass can
 * override it.
 */
package pritania.ccmp.portal.module.task.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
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

public class ExcelTaskExecutable<T> extends AbstractTaskExecutable {

  private static final Logger log = LoggerFactory.getLogger(ExcelTaskExecutable.class);

  private String queryId = "";
  /**
   * Number of fetched records held in memory before they are turned into rows and flushed.
   */
  private int readBufferSize = 1000;
  private int writeBufferSize = 1000;
  private String columns;
  private Class<T> clazz;
  private String headers;
  private Boolean keepHeader = true;
  /**
   * One counter is shared by the header and data rows and is never reset, so a second execute on
   * the same instance continues from the previous row index.
   */
  private AtomicInteger rowNum = new AtomicInteger();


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

    SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(this.getSqlSessionFactory(), SqlSessionFactory.class);
    Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");

    // A window size of -1 turns off automatic flushing in SXSSF, so rows stay in memory until
    // flush() calls flushRows().
    SXSSFWorkbook workbook = new SXSSFWorkbook(-1);
    Sheet sheet = workbook.createSheet();

    FileOutputStream fos = null;
    try {
      // The file is opened before the session. If opening fails, only the workbook's temporary
      // files need disposing before the exception is wrapped.
      fos = new FileOutputStream(this.getRootDir() + "/" + this.getFormatedFileName());
    } catch (FileNotFoundException e) {
      log.error(e.getMessage(), e);
      workbook.dispose();
      throw new TaskException(e);
    }
    SqlSession sqlSession = sqlSessionFactory.openSession();

    try {
      // The task parameters are passed as the query's parameter object, and the cursor fetches
      // records as they are iterated.
      Cursor<T> cursor = sqlSession.selectCursor(queryId, execution.getTaskParameters());
      Iterator<T> iterator = cursor.iterator();
      List<T> buffer = new ArrayList<>();

      writeHeader(sheet, fos);

      while (iterator.hasNext()) {

        buffer.add(iterator.next());
        this.accumulateReadCount(1L);
        // Example: with readBufferSize 1000 and 2500 records, flush runs at 1000 and 2000, and the
        // last 500 are written after the loop. readCount ends at 2500, and writeCount is not
        // changed here.
        if (buffer.size() == readBufferSize) {
          flush(sheet, fos, buffer);
          buffer = new ArrayList<>();
        }
      }

      //flush last
      if (buffer.size() > 0) {
        flush(sheet, fos, buffer);
      }

      // Writes the whole workbook, including the rows already flushed to temporary files, to the
      // output stream.
      sheet.getWorkbook().write(fos);
    } catch (IOException e) {
      log.error(e.getMessage(), e);
      throw new TaskException(e);
    } finally {
      // Runs even when a non-IO exception escapes to run(). The session is closed, errors from
      // closing the stream are ignored, and the workbook's temporary files are removed.
      sqlSession.close();
      if(null != fos) {
        try {
          fos.close();
        } catch (IOException e1) {
        }
      }
      workbook.dispose();
    }
  }


  private void writeHeader(final Sheet sheet, final FileOutputStream fos) {

    // keepHeader is a Boolean, so null throws NullPointerException here. For example, headers
    // "ID,Name" puts cells 0 and 1 in the first row.
    if(keepHeader && StringUtils.isNotEmpty(headers)) {

      String[] columnHeaders = headers.split(",");

      org.apache.poi.ss.usermodel.Row row = sheet.createRow(rowNum.getAndIncrement());

      for (int i = 0; i < columnHeaders.length; i++) {
        row.createCell(i).setCellValue(columnHeaders[i]);
      }
    }

  }

  /**
   * The cast holds because the sheet was created by an SXSSFWorkbook. flushRows moves the buffered
   * rows out of memory.
   */
  private void flush(final Sheet sheet, final FileOutputStream fos, List<T> buffer) throws IOException {

    buffer.forEach(item -> {

      org.apache.poi.ss.usermodel.Row row = sheet.createRow(rowNum.getAndIncrement());
      writeRecord(row, item);
    });

    ((SXSSFSheet) sheet).flushRows();
  }

  /**
   * Writes cells from column 0 upward.
   */
  public void writeRecord(org.apache.poi.ss.usermodel.Row row, T t) {
    int cellNum = 0;
    row.createCell(cellNum++).setCellValue("col1-col1-col1-col1-col1-col1-col1-");
    row.createCell(cellNum++).setCellValue("col2-col2-col2-col2-col2-col2-col2-col2-");
    row.createCell(cellNum++).setCellValue("col3-col3-col3-col3-col3-col3-col3-");
    row.createCell(cellNum++).setCellValue("col4-col4-col4-col4-col4-col4-col4-");
    row.createCell(cellNum++).setCellValue("col5-col5-col5-col5-col5-col5-col5-");
    row.createCell(cellNum++).setCellValue("col6-col6-col6-col6-col6-col6-col6-");
    row.createCell(cellNum++).setCellValue("col7-col7-col7-col7-col7-col7-col7-");
    row.createCell(cellNum++).setCellValue("col8-col8-col8-col8-col8-col8-col8-");
    row.createCell(cellNum++).setCellValue("col9-col9-col9-col9-col9-col9-col9-");
    row.createCell(cellNum++).setCellValue("col10-col10-col10-col10-col10-col10-");
    row.createCell(cellNum++).setCellValue("col11-col11-col11-col11-col11-col11-");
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
}
