/*
 * Streams expense detail rows for several bills from a MyBatis cursor into one xlsx sheet. execute
 * reads the rows of the configured query and collects consecutive rows that share a bill id. It
 * hands each group to doModule, which looks up the bill summary and account and, only when both
 * are found, lets exportBill write a labelled summary block and then a cost tree of up to three
 * levels. All writers share one AtomicInteger row counter and one style array from getBillStyles,
 * so each block starts where the previous one ended. A separator goes between written bills, then
 * the columns are autosized and the workbook is written out.
 */
package pritania.ccmp.portal.module.bill.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.bill.mapper.common_stat.BillManagerMapper;
import pritania.ccmp.portal.module.bill.mapper.crm.BillCardMapper;
import pritania.ccmp.portal.module.bill.model.AccountQueryVO;
import pritania.ccmp.portal.module.bill.model.ExpenseDetails;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.ibatis.cursor.Cursor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 账单excel导出
 *
 *
 */
public class BillTaskExecutable extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(BillTaskExecutable.class);

    /**
     * Used by getReadBufferSize when no size was set; execute passes the value to SXSSFWorkbook as
     * its row window, the number of rows kept in memory before older ones are flushed to temporary
     * files.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1000;

    private Integer readBufferSize;

    /**
     * Fully qualified MyBatis statement id that execute opens as a cursor, with the task
     * parameters as its argument.
     */
    private String queryId;

    public int getReadBufferSize(){
        return readBufferSize == null ? DEFAULT_BUFFER_SIZE: readBufferSize;
    }

    public void setReadBufferSize(Integer readBufferSize) {
        this.readBufferSize = readBufferSize;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public static CellStyle getLeftCellStyle(Workbook workbook){
        CellStyle leftCellStyle = workbook.createCellStyle();
        leftCellStyle.setAlignment(HorizontalAlignment.LEFT);
        return leftCellStyle;
    }

    public static CellStyle getRightCellStyle(Workbook workbook){
        CellStyle rightCellStyle = workbook.createCellStyle();
        rightCellStyle.setAlignment(HorizontalAlignment.RIGHT);
        return rightCellStyle;
    }

    /**
     * Each call creates a new style and, through getBoldFont, a new font.
     */
    public static CellStyle getHeaderCellStyle(Workbook workbook){
        CellStyle cellStyle = workbook.createCellStyle();
        // Both fill colours are set to 25% grey; with SOLID_FOREGROUND it is the foreground colour
        // that shows.
        cellStyle.setFillBackgroundColor(HSSFColor.HSSFColorPredefined.GREY_25_PERCENT.getIndex());
        cellStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.GREY_25_PERCENT.getIndex());
        cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        cellStyle.setFont(getBoldFont(workbook)); // 粗体
        return cellStyle;
    }

    /**
     * Returns true only when the bill was written; execute uses that result to decide whether to
     * add a separator. The mapper beans are fetched from the Spring context on every call.
     */
    public static boolean doModule(Sheet sheet, AtomicInteger rowNum, String billId, List<ExpenseDetails> justBillList, User user, CellStyle[] styles) throws Exception{
        BillManagerMapper billManagerMapper = SpringContextUtil.getBean(BillManagerMapper.class);
        BillCardMapper billCardMapper = SpringContextUtil.getBean(BillCardMapper.class);
        // 根据账单号获取账单汇总信息
        AccountQueryVO billSummaryInfo =  billManagerMapper.getBillSummaryInfo(billId);
        if(billSummaryInfo == null){
            log.info("账单号{}对应账单汇总信息为空",billId);
            return false;
        }
        // 仅当账户编码不为空且查询到账户信息时才导出账单
        AccountQueryVO accountInfo = billCardMapper.exportAccountInfoOfBill(billSummaryInfo.getAcctCode(), user.getCustId());
        // Writing needs both a non-blank account code on the summary and an account row found for
        // that code and the user's customer id; otherwise nothing is written and false is
        // returned.
        if(!StringUtils.isBlank(billSummaryInfo.getAcctCode()) && accountInfo!=null){
            exportBill(sheet, rowNum, billId, justBillList, accountInfo, billSummaryInfo, styles);
            return true;
        }else{
            log.info("账单号{}对应账单汇总信息为空",billId);
            return false;
        }
    }


    /**
     * Builds a new set of eight styles on every call; execute uses the array overload with one
     * shared set instead.
     */
    public static void exportBill(Sheet sheet, AtomicInteger rowNum, String billId, List<ExpenseDetails> justBillList, AccountQueryVO accountInfo, AccountQueryVO billSummaryInfo) throws Exception {
        exportBill(sheet, rowNum, billId, justBillList, accountInfo, billSummaryInfo, getBillStyles(sheet.getWorkbook()));
    }

    /**
     * Writes one bill with the styles of getBillStyles, made once per workbook: a workbook holds a
     * limited number of styles, so a new set for every bill would run out.
     */
    public static void exportBill(Sheet sheet, AtomicInteger rowNum, String billId, List<ExpenseDetails> justBillList, AccountQueryVO accountInfo, AccountQueryVO billSummaryInfo, CellStyle[] styles) throws Exception {
        log.info("正在生成excel,账单号：{}",billId);
        // Always shows two decimals and at least one integer digit, grouped by thousands:
        // 1234567.5 becomes "1,234,567.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat(",###,##0.00");

        // Sorts the caller's list in place by ExpenseDetails' natural order, so the loop below can
        // find group changes by comparing each item only with the one before it.
        Collections.sort(justBillList);
        Iterator<ExpenseDetails> iterator =  justBillList.iterator();

        CellStyle leftCellStyle = styles[0];
        CellStyle rightCellStyle = styles[1];
        // 账单号
        Row billIdRow = sheet.createRow(rowNum.getAndIncrement());
        Cell billIdCell = billIdRow.createCell(0);
        billIdCell.setCellValue("账单号:");
        billIdCell.setCellStyle(rightCellStyle);
        Cell billIdValCel = billIdRow.createCell(1);
        billIdValCel.setCellValue(billSummaryInfo.getBillId());
        billIdValCel.setCellStyle(leftCellStyle);
        // 账户名称
        Row accountNameRow = sheet .createRow(rowNum.getAndIncrement());
        Cell accountNameCell = accountNameRow.createCell(0);
        accountNameCell.setCellValue("账户名称:");
        accountNameCell.setCellStyle(rightCellStyle);
        Cell accountNameValCell = accountNameRow.createCell(1);
        accountNameValCell.setCellValue(accountInfo.getAcctName());
        accountNameValCell.setCellStyle(leftCellStyle);
        // 账单计费时间
        Row billCycleRow = sheet .createRow(rowNum.getAndIncrement());
        Cell billCycleCell = billCycleRow.createCell(0);
        billCycleCell.setCellValue("账单计费时间:");
        billCycleCell.setCellStyle(rightCellStyle);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Cell billCycleValCell = billCycleRow.createCell(1);
        // The bill cycle id is parsed as yyyyMM and shown as year 年 month 月; a value that does not
        // parse throws ParseException, which execute turns into a TaskException that ends the
        // whole export.
        billCycleValCell.setCellValue(DateFormatUtils.format(sdf.parse(billSummaryInfo.getBillCycleId()), "yyyy年MM月"));
        billCycleValCell.setCellStyle(leftCellStyle);
        // 账单总额
        Row amtRow = sheet .createRow(rowNum.getAndIncrement());
        Cell amtCell = amtRow.createCell(0);
        amtCell.setCellValue("账单总额:");
        amtCell.setCellStyle(rightCellStyle);
        Cell amtValCell = amtRow.createCell(1);
        amtValCell.setCellValue(df.format(billSummaryInfo.getBillAmt()) + "元");
        amtValCell.setCellStyle(leftCellStyle);

        // 账本和详细之间的间隔
        Row gapRow = sheet .createRow(rowNum.getAndIncrement());
        Cell cell = gapRow.createCell(0);

        //详细标题行
        Row costHeaderRow = sheet .createRow(rowNum.getAndIncrement());
        CellStyle cellStyle = styles[2];
        Cell cell1 = costHeaderRow.createCell( 0);
        cell1.setCellStyle(cellStyle);
        cell1.setCellValue("费用项目");
        CellStyle cellStyle1 = styles[3];
        Cell cell2 = costHeaderRow.createCell( 1);
        cell2.setCellStyle(cellStyle1);
        Cell cell3 = costHeaderRow.createCell( 2);
        cell3.setCellStyle(cellStyle1);
        CellStyle cellStyle2 = styles[4];
        Cell cell4 = costHeaderRow.createCell(3);
        cell4.setCellValue("金额(元)");
        cell4.setCellStyle(cellStyle2);

        // Hold the level-1 and level-2 codes last seen; a group heading row is written only when
        // an item's code differs from these.
        String code1 = null;
        String code2 = null;

        CellStyle leftBoldStyle = styles[5];
        CellStyle rightBoldStyle = styles[6];
        // 详细
        while(iterator.hasNext()){
            ExpenseDetails next = iterator.next();
            // Every item needs a non-null level, because it is unboxed at least in the level-3
            // check below.
            Integer level = next.getChargeLevel();

            // A new level-1 code opens a row with its subject in column 0 in bold; the amount goes
            // in column 3 only when the item itself is level 1.
            if (StringUtils.isNotBlank(next.getCode1()) && !StringUtils.equals(code1, next.getCode1())){
                code1 = next.getCode1();

                Row costItemRow = sheet.createRow(rowNum.getAndIncrement());
                Cell cell5 = costItemRow.createCell(0);
                cell5.setCellValue(next.getSubject1());
                cell5.setCellStyle(rightBoldStyle);

                if( level.intValue() == 1){
                    Cell cell7 = costItemRow.createCell(3);
                    cell7.setCellValue(df.format(next.getMoney()));
                    cell7.setCellStyle(leftBoldStyle);
                }
            }
            // A new level-2 code opens a row with its subject in column 1; the amount goes in
            // column 3 when the item is level 2, and the subject is bold when the item is level 3.
            if (StringUtils.isNotBlank(next.getCode2()) && !StringUtils.equals(code2, next.getCode2())){
                code2 = next.getCode2();
                Row costItemRow = sheet.createRow(rowNum.getAndIncrement());
                Cell cell5 = costItemRow.createCell(1);
                cell5.setCellValue(next.getSubject2());
                if( level.intValue() == 2){
                    costItemRow.createCell( 3).setCellValue(df.format(next.getMoney()));
                }

                if( level.intValue() == 3){
                    cell5.setCellStyle(leftBoldStyle);
                }
            }

            // Each level-3 item gets its own row, with its subject in column 2 and its amount in
            // column 3.
            if(level.intValue() == 3){
                Row costItemRow = sheet.createRow(rowNum.getAndIncrement());
                costItemRow.createCell(2).setCellValue(next.getSubject3());
                costItemRow.createCell(3).setCellValue(df.format(next.getMoney()));

            }

        }
    }





    /**
     * Creates a new font on every call, so callers should build it once and reuse it.
     */
    public static Font getBoldFont(Workbook workbook){
        Font boldFont = workbook.createFont();
        boldFont.setFontName("仿宋_GB2312");
        boldFont.setBold(true);
        return boldFont;
    }

    /**
     * Index map: 0 left, 1 right, 2 header aligned right, 3 header, 4 header aligned left, 5 left
     * bold, 6 right bold, 7 medium grey bottom border used by createSepRow.
     */
    private static CellStyle[] getBillStyles(Workbook workbook) {
        CellStyle[] styles = new CellStyle[8];
        styles[0] = getLeftCellStyle(workbook);
        styles[1] = getRightCellStyle(workbook);
        styles[2] = getHeaderCellStyle(workbook);
        styles[2].setAlignment(HorizontalAlignment.RIGHT);
        styles[3] = getHeaderCellStyle(workbook);
        styles[4] = getHeaderCellStyle(workbook);
        styles[4].setAlignment(HorizontalAlignment.LEFT);
        styles[5] = getLeftCellStyle(workbook);
        styles[5].setFont(getBoldFont(workbook));
        styles[6] = getRightCellStyle(workbook);
        styles[6].setFont(getBoldFont(workbook));
        styles[7] = workbook.createCellStyle();
        styles[7].setBorderBottom(BorderStyle.MEDIUM);
        styles[7].setBottomBorderColor(HSSFColor.HSSFColorPredefined.GREY_50_PERCENT.getIndex());
        return styles;
    }


    @Override
    public void execute(Task execution) {

        log.info("正在生成账单excel文件：{}", getFormatedFileName());
        long startTime = System.currentTimeMillis();

        User user = execution.getUser();
        // Only getReadBufferSize() rows stay in memory (1000 by default); older rows are flushed
        // to temporary files and can no longer be read back.
        SXSSFWorkbook wb = new SXSSFWorkbook(getReadBufferSize());
        SXSSFSheet sheet = wb.createSheet("账单详情");
        // SXSSF can only autosize columns that were tracked while rows were written, because
        // flushed rows are gone by the time autoSizeColumn runs.
        sheet.trackAllColumnsForAutoSizing();

        CellStyle cs = wb.createCellStyle();

        Font ztFont = wb.createFont();
        ztFont.setFontName("仿宋_GB2312");
        cs.setFont(ztFont);
        FileOutputStream fos = null;
        try {
            // The file is opened before the database session; if that fails, the workbook is
            // disposed here because the finally block below has not been reached yet.
            fos = new FileOutputStream(getRootDir()+"/"+getFormatedFileName());
        } catch (FileNotFoundException e) {
            wb.dispose();
            throw new TaskException(e);
        }

        // getSqlSessionFactory holds a bean name, for example "commonStatSqlSessionFactory", which
        // is looked up here as a SqlSessionFactory.
        SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(getSqlSessionFactory(),SqlSessionFactory.class);
        SqlSession sqlSession = sqlSessionFactory.openSession();
        try{
            // The cursor streams rows instead of loading them all, so the session must stay open
            // until iteration ends; it is closed in finally.
            Cursor<ExpenseDetails> cursor = sqlSession.selectCursor(this.queryId, execution.getTaskParameters());

            Iterator<ExpenseDetails> iterator =  cursor.iterator();
            List<ExpenseDetails> justBillList = new LinkedList<>();
            String cachedSerialNumber = null;

            AtomicInteger rowNum = new AtomicInteger();
            CellStyle[] styles = getBillStyles(wb);

            // Groups consecutive rows by bill id: ids A,A,B,A give three blocks, A with two rows,
            // B with one and A with one. The query's row order therefore decides how bills are
            // grouped.
            while(iterator.hasNext()){

                ExpenseDetails expense = iterator.next();
                String serialNumber = expense.getBillId();

                if(cachedSerialNumber!=null){
                    if(!cachedSerialNumber.equals(serialNumber)) {
                        boolean print = doModule(sheet, rowNum, cachedSerialNumber, justBillList, user, styles);
                        justBillList = new LinkedList<>();
                        cachedSerialNumber=null;
                        // A separator follows only a bill that doModule actually wrote, and none
                        // follows the last bill.
                        if(print) createSepRow(sheet, rowNum, styles[7]);
                    }
                }

               if(cachedSerialNumber==null)
                    cachedSerialNumber = serialNumber;


                justBillList.add(expense);
            }

            // Writes the last group, which the loop leaves buffered; its result is not needed
            // because no separator follows it.
            if(justBillList.size()>0)
                doModule(sheet, rowNum, cachedSerialNumber, justBillList, user, styles);

                //调整列宽
                sheet.autoSizeColumn(0);
                sheet.autoSizeColumn(1);
                sheet.autoSizeColumn(2);
                sheet.autoSizeColumn(3);
            // Writes from the SXSSF workbook, which joins the flushed temporary rows with the rows
            // still in memory.
            sheet.getWorkbook().write(fos);

            log.info("账单excel文件生成完毕,共耗时：{}",(System.currentTimeMillis() - startTime)/1000+"s");
        }catch (Exception e){
            // Any failure in querying, building or writing is rethrown as a TaskException.
            throw new TaskException(e);
        }finally {
            // Cleanup order: the session is closed, which releases the cursor; then the output
            // stream is closed, ignoring close errors; then dispose removes SXSSF's temporary
            // files.
            sqlSession.close();
            try {
                fos.close();
            } catch (IOException e) {
            }
            wb.dispose();

        }
      }

    /**
     * Adds two rows: one with the bottom-border style across columns 0 to 3 to draw a line under
     * the bill, then an empty row, so rowNum advances by two.
     */
    private void createSepRow(Sheet sheet, AtomicInteger rowNum, CellStyle cellStyle) {
        Row nullRow = sheet.createRow(rowNum.getAndIncrement());
        nullRow.createCell(0).setCellStyle(cellStyle);
        nullRow.createCell(1).setCellStyle(cellStyle);
        nullRow.createCell(2).setCellStyle(cellStyle);
        nullRow.createCell(3).setCellStyle(cellStyle);
        sheet.createRow(rowNum.getAndIncrement());
    }

}
