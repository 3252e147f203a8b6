/*
 * Exports the trigger log entries of one user-defined rule to an .xlsx file through a streaming
 * workbook. execute finds the rule from the triggerLogId task parameter and names the file after
 * it. It then walks a MyBatis cursor, buffering readBufferSize entries at a time, and flush hands
 * each entry to the subclass's writeRecord. The header row is written first, and header and
 * records share the rowNum pointer, so entries follow directly below it. Subclasses may read
 * definedRuleDTO, which execute sets before any row is written.
 */
package pritania.ccmp.portal.module.autorule.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleTriggerEntityLog;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.model.TaskEvent;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.Data;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

@Data
public abstract class RuleLogExportExecutable extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(RuleLogExportExecutable.class);

    /**
     * Pattern that subclasses use to format trigger times as text.
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Autowired
    private RuleUserDefinedMapper ruleUserDefinedMapper;
    /**
     * 批量读取处理的记录条数
     */
    private int readBufferSize = 1000;
    /**
     * 指定需要执行的 SQL 的ID
     */
    private String queryId;
    /**
     * 表头内容，多个列使用英文逗号分隔
     */
    protected String headers;
    /**
     * 是否保留表头,默认保留
     */
    private Boolean keepHeader = true;

    /**
     * 行指针
     */
    private AtomicInteger rowNum = new AtomicInteger();

    /**
     * Set by execute before the header is written and null until then, so subclass hooks can rely
     * on it only during an export.
     */
    private DefinedRuleDTO definedRuleDTO;

    /**
     * 写入一行数据
     */
    public abstract void writeRecord(Row row, RuleTriggerEntityLog obj);

    @Override
    public void afterPropertiesSet() throws Exception {
        super.afterPropertiesSet();
    }

    @Override
    public void execute(Task execution) {
        // Looks the factory up in the Spring context by the name from getSqlSessionFactory(); the
        // assertion rejects a null result.
        SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(getSqlSessionFactory(), SqlSessionFactory.class);
        Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");

        TaskEvent taskEvent = this.getTaskEvent();
        Map<String, Object> taskParameters = taskEvent.getTaskParameters();
        // The rule is resolved from the event's triggerLogId, while the cursor query below is
        // given the Task's own parameters.
        String triggerLogId = (String) taskParameters.get("triggerLogId");
        definedRuleDTO = ruleUserDefinedMapper.getRuleByLogId(triggerLogId);
        Assert.notNull(definedRuleDTO, "the define rule not exists!");

        // String.replace swaps every literal occurrence of ruleName, e.g. a name ruleName.xlsx
        // with rule Alarm becomes Alarm.xlsx; the new name is stored back on the task.
        this.setFormatedFileName(this.getFormatedFileName().replace("ruleName", definedRuleDTO.getDefinedRuleName()));
        String filename = this.getRootDir() + "/" + this.getFormatedFileName();

        //获取excel对象
        SXSSFWorkbook workbook = new SXSSFWorkbook(-1);
        // The -1 window turns off automatic row flushing, so rows stay in memory until flush calls
        // flushRows after each batch.
        Sheet sheet = workbook.createSheet();

        FileOutputStream fos = null;
        try {
            // The file is opened before the query runs, so a bad path fails before any database
            // work; the failure is logged and rethrown as TaskException.
            fos = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            log.error(e.getMessage(), e);
            throw new TaskException(e);
        }
        SqlSession sqlSession = null;
        try {
            sqlSession = sqlSessionFactory.openSession();
            // The cursor streams rows from the statement named by queryId instead of loading the
            // full result, so only the current buffer of entries is held.
            Cursor<RuleTriggerEntityLog> cursor = sqlSession.selectCursor(queryId, execution.getTaskParameters());
            Iterator<RuleTriggerEntityLog> iterator = cursor.iterator();
            // When a header is written, it takes row 0 and records start from the next index.
            writeHeader(sheet);
            List<RuleTriggerEntityLog> buffer = new ArrayList<>();

            while (iterator.hasNext()) {
                //缓存结果
                buffer.add(iterator.next());
                accumulateReadCount(1);
                // Flushes exactly when the buffer reaches readBufferSize; e.g. 2500 entries with
                // size 1000 flush at 1000 and 2000, leaving 500 for the check below.
                if (buffer.size() == this.readBufferSize) {
                    flush(sheet, fos, buffer);
                    buffer = new ArrayList<>();
                }
            }
            // Writes the final partial batch; skipped when the count is zero or an exact multiple,
            // so an empty result yields only the header.
            if (buffer.size() > 0) {
                flush(sheet, fos, buffer);
            }
            // Writes the whole workbook, including rows already flushed out of memory, to the file
            // in one pass at the end.
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new TaskException(e);
        } finally {
            // Cleanup runs on success and failure: the session is closed, an error closing the
            // file is ignored, and dispose deletes the workbook's temporary files.
            if (sqlSession != null) {
                sqlSession.close();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            workbook.dispose();
        }
    }

    /**
     * 刷新到文件
     */
    private void flush(Sheet sheet, FileOutputStream fos, List<RuleTriggerEntityLog> buffer) throws IOException {
        // Each buffered entry gets the next shared row index and is filled by the subclass;
        // flushRows then writes the batch out of memory.
        buffer.forEach(item -> {
            Row row = sheet.createRow(this.rowNum.getAndIncrement());
            writeRecord(row, item);
        });
        ((SXSSFSheet) sheet).flushRows();
    }

    /**
     * Writes the header row only when keepHeader is true and headers is non-empty; subclasses may
     * override it.
     */
    protected void writeHeader(Sheet sheet) {
        //第一行是表头
        if (keepHeader && StringUtils.isNotEmpty(headers)) {
            // Split on commas without trimming, so spaces around names are kept in the cells.
            String[] columns = headers.split(",");
            Row row = sheet.createRow(rowNum.getAndIncrement());
            for (int i = 0; i < columns.length; i++) {
                row.createCell(i).setCellValue(columns[i]);
            }
        }
    }
}
