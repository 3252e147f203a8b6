/*
 * Exports mobility event records to an xlsx file with a streaming POI workbook. The bean factory
 * sets queryId, headers and optionally readBufferSize before execute runs; headers is needed by
 * both header creation and column autosizing. execute turns the task parameters into a query DTO
 * and loads the customer's cards. It then streams event rows from a MyBatis cursor limited to
 * those cards' MSISDNs, joins each row to its card for ICCID and IMSI, and writes the workbook to
 * a file under the task root directory. Temporary workbook data is disposed on every exit path.
 */
package pritania.ccmp.portal.module.lpwa.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.lpwa.LpwaConstants;
import pritania.ccmp.portal.module.lpwa.mapper.crm.NbCardMapper;
import pritania.ccmp.portal.module.lpwa.model.MobEventReportVO;
import pritania.ccmp.portal.module.lpwa.model.NbCardDTO;
import pritania.ccmp.portal.module.lpwa.model.NbCardEventReportDTO;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.ibatis.cursor.Cursor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * MobileEventTaskExecutable
 *
 */
public class MobileEventTaskExecutable extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(MobileEventTaskExecutable.class);
    /**
     * Serves both as the SXSSF row-access window (rows held in memory) and as the row index at
     * which rows are explicitly flushed to disk.
     */
    private int readBufferSize = 1000;
    private String queryId;

    private String[] headers;

    /**
     *
     *
     * @param queryId queryId
     */
    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     *
     *
     * @return int
     */
    public int getReadBufferSize() {
        return readBufferSize;
    }

    /**
     *
     *
     * @param readBufferSize readBufferSize
     */
    public void setReadBufferSize(int readBufferSize) {
        this.readBufferSize = readBufferSize;
    }

    /**
     *
     *
     * @return String
     */
    public String getQueryId() {
        return queryId;
    }

    /**
     *
     *
     * @return String[]
     */
    public String[] getHeaders() {
        return headers;
    }

    /**
     *
     *
     * @param headers headers
     */
    public void setHeaders(String[] headers) {
        this.headers = headers;
    }

    /**
     * The execute method override.
     *
     * @param execution execution
     */
    @SuppressWarnings("unchecked")
    @Override
    public void execute(Task execution) {
        log.info("正在生成终端移动事件上报excel文件：" + this.getFormatedFileName());
        long start = System.currentTimeMillis();
        SXSSFWorkbook workbook = new SXSSFWorkbook(readBufferSize);
        SXSSFSheet sheet = workbook.createSheet("终端移动事件上报");
        // SXSSF can only autosize columns it tracks, and tracking must start before any row is
        // flushed, or the widths of flushed rows are lost to the final autosize.
        sheet.trackAllColumnsForAutoSizing();

        // Created once and shared by every data cell rather than creating a style per cell.
        CellStyle cellStyle = workbook.createCellStyle();
        Font ztFont = workbook.createFont();
        ztFont.setFontName("仿宋_GB2312");
        cellStyle.setFont(ztFont);

        // Header goes in row 0, so data rows start at index 1.
        createHeaders(sheet);

        FileOutputStream fos = null;
        try {
            // If the file cannot be opened, the workbook's temporary files are disposed before the
            // error is rethrown as a TaskException.
            fos = new FileOutputStream(this.getRootDir() + "/" + this.getFormatedFileName());
        } catch (FileNotFoundException e1) {
            workbook.dispose();
            throw new TaskException(e1);
        }

        //sqlsession factory
        ObjectMapper mapper = new ObjectMapper();
        SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(this.getSqlSessionFactory(),
                SqlSessionFactory.class);
        try (SqlSession sqlSession = sqlSessionFactory.openSession()) {
            // Round-trips the generic task parameters through JSON to bind them onto the typed
            // query DTO by property name.
            String string = mapper.writeValueAsString(this.getTaskEvent().getTaskParameters());
            NbCardEventReportDTO nbCardEventReportDTO = mapper.readValue(string, NbCardEventReportDTO.class);
            // The customer id and net type are set after binding, so any values sent in the
            // parameters are overridden.
            nbCardEventReportDTO.setCustId(this.getTaskEvent().getUser().getCustId());
            nbCardEventReportDTO.setNetType(LpwaConstants.NBCARD_NETTYPE);
            //查询卡信息集合(查询客户下的卡)
            NbCardMapper cardMapper = SpringContextUtil.getBean(NbCardMapper.class);
            NbCardDTO nbCardDTO = new NbCardDTO();
            // Copies same-named properties so the card lookup uses the same filters as the event
            // query.
            BeanUtils.copyProperties(nbCardEventReportDTO, nbCardDTO);
            List<NbCardDTO> nbCardDTOList = cardMapper.findNbCard(nbCardDTO);
            // With no cards, only the header row is written and the file is still produced.
            if (nbCardDTOList == null || nbCardDTOList.size() == 0) {
                log.info("此次生成的excel记录数为0");
            } else {
                // Blank MSISDNs are dropped and duplicates removed, so the event query's MSISDN
                // list has each number once.
                List<String> msisdns = nbCardDTOList.stream().map(NbCardDTO::getMsisdn).filter(StringUtils::isNotBlank)
                        .distinct().collect(Collectors.toList());
                nbCardEventReportDTO.setMsisdns(msisdns);
                //查询终端上报事件信息
                Cursor<MobEventReportVO> findMobEventInfoCursor = sqlSession.selectCursor(this.queryId,
                        nbCardEventReportDTO);
                Iterator<MobEventReportVO> mobEventReportVOIx = findMobEventInfoCursor.iterator();
                AtomicInteger atomicInteger = new AtomicInteger();
                //遍历数据填充excel
                while (mobEventReportVOIx.hasNext()) {
                    MobEventReportVO next = mobEventReportVOIx.next();
                    // The counter starts at 0 and is offset by one for the header: the third event
                    // gets counter 2 and lands in row 3.
                    SXSSFRow row = sheet.createRow(atomicInteger.getAndIncrement() + 1);
                    row.createCell(0).setCellValue(next.getMsisdn());
                    //iccid/imsi
                    Optional<NbCardDTO> optional = nbCardDTOList.stream()
                            .filter(item -> StringUtils.equals(next.getMsisdn(), item.getMsisdn())).findFirst();
                    optional.ifPresent(val -> {
                        row.createCell(1).setCellValue(val.getIccid());
                        row.createCell(2).setCellValue(val.getImsi());
                    });
                    row.createCell(3).setCellValue(DateFormatUtils.format(next.getEventReportTime(),
                            "yyyy-MM-dd HH:mm:ss"));
                    row.createCell(4).setCellValue(LpwaConstants.getEventTypeName(next.getEventType()));
                    // Styles only the cells created so far, so an event without a matching card
                    // has no styled ICCID or IMSI cells.
                    row.forEach(c -> c.setCellStyle(cellStyle));
                    // Once the last row index reaches readBufferSize, for example row 1000 with
                    // the default, the rows held in memory are written to the temporary file.
                    if (sheet.getLastRowNum() >= readBufferSize) {
                        sheet.flushRows();
                    }
                }
            }
            //列宽自适应
            for (int i = 0; i < headers.length; i++) {
                sheet.autoSizeColumn(i);
            }
            // Writes the whole workbook, including flushed rows, to the open file stream.
            sheet.getWorkbook().write(fos);
            log.info("终端移动事件上报excel文件生成完毕,共耗时：" + (System.currentTimeMillis() - start) / 1000 + "s");
        } catch (Exception e) {
            throw new TaskException(e);
        } finally {
            // Runs on success and on failure; a failure to close is ignored so that dispose still
            // removes the temporary files.
            try {
                fos.close();
            } catch (IOException e) {
            }
            workbook.dispose();
        }
    }

    /**
     * @param sheet sheet
     */
    private void createHeaders(SXSSFSheet sheet) {
        // Row 0 gets every header text in bold with a solid 25 percent grey fill.
        SXSSFRow row = sheet.createRow(0);
        CellStyle headerCellStyle = sheet.getWorkbook().createCellStyle();
        headerCellStyle.setFillBackgroundColor(HSSFColor.HSSFColorPredefined.GREY_25_PERCENT.getIndex());
        headerCellStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.GREY_25_PERCENT.getIndex());
        headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        Font font = sheet.getWorkbook().createFont();
        font.setFontName("仿宋_GB2312");
        font.setBold(true);
        headerCellStyle.setFont(font);
        for (int i = 0; i < headers.length; i++) {
            Cell cell = row.createCell(i);
            cell.setCellValue(headers[i]);
            cell.setCellStyle(headerCellStyle);
        }
    }

}
