/*
 * Imports spreadsheets of card numbers to add to or remove from a defined rule's card list, as a
 * background task. execute checks the task parameters and the user, then saves a processing record
 * tagged with the rule code. For each file process it loads the first sheet, checks its size and
 * two-column header, and passes the rows to handleDataList. handleDataList sorts valid rows into
 * insert and delete lists and collects errors, writing a result record for each row under the
 * run's shared order id. execute then writes the lists in batches, tallies the totals, and updates
 * the processing record with the counts and a final status.
 */
package pritania.ccmp.portal.module.autorule.tasks;

import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.po.RuleFileCard;
import pritania.ccmp.portal.module.autorule.model.vo.RuleFileCardVo;
import pritania.ccmp.portal.module.autorule.service.AutoRuleFileProcessService;
import pritania.ccmp.portal.module.autorule.service.MonitorObjectRelatedService;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.autorule.util.FileUtil;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.model.CmSubsResult;
import pritania.ccmp.portal.module.cm.service.CmSubsResultService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.model.NEType;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.service.FileProcessService;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Task executable whose services are injected by Spring field injection, so the fields below are
 * only set when the instance is created as a Spring bean.
 */
@Slf4j
public class AutoRuleUpLoadExecutable extends AbstractTaskExecutable {

    /**
     * Rule-specific file service: loads the user's file processes, tells whether a card is already
     * listed for a rule, and writes the insert and delete lists in batches.
     */
    @Autowired
    private AutoRuleFileProcessService fileProcessService;

    /**
     * Generic file-process service, used here only to mark a file process as failed validation and
     * attach its error file.
     */
    @Autowired
    private FileProcessService commonFileProcessService;

    /**
     * handleDataList treats a zero result from queryExist as the number being outside the user's
     * scope.
     */
    @Autowired
    private MonitorObjectRelatedService monitorObjectRelatedService;

    /**
     * Stores one result record per checked row, success or failure, under the order id of the run.
     */
    @Autowired
    private CmSubsResultService resultService;

    /**
     * Saves the run's processing record at the start and updates it with the totals at the end.
     */
    @Autowired
    private ProfessionService professionService;

    /**
     * Runs one upload task. A single processing record covers every file in the task, and nothing
     * is recorded if the user or the file processes are missing.
     */
    @Override
    public void execute(Task task) {
        Map<String, Object> taskParameters = task.getTaskParameters();
        // fileProcessIds arrives as a list of strings, and each one is parsed to a Long, so a
        // non-numeric id throws NumberFormatException and ends the task before any record is
        // saved.
        List<String> fileProcessIds = (List<String>) taskParameters.get("fileProcessIds");
        Assert.notNull(fileProcessIds, "process upload card data in monitor,must have fileProcessIds");
        List<Long> fpIds = fileProcessIds.stream().map(f -> Long.valueOf(f)).collect(Collectors.toList());
        String definedRuleCode = (String) taskParameters.get("definedRuleCode");
        Assert.isBlank(definedRuleCode, "process upload card data in monitor,must have definedRuleCode");

        User user = task.getUser();
        // Returns with only an info log when the user, or its business or customer id, is missing;
        // no processing record is created in that case.
        if (ObjectUtils.isEmpty(user) || ObjectUtils.isEmpty(user.getBeId()) || ObjectUtils.isEmpty(user.getCustId())) {
            log.info("can not get user info when batch update card remark");
            return;
        }

        // A null or empty result also ends the task before any processing record exists.
        List<FileProcess> processList = fileProcessService.batchGet(task.getUser(), fpIds);
        if (null == processList || processList.size() == 0) {
            return;
        }

        // The order id ties the processing record to every per-row result that handleDataList
        // writes.
        String cmpOrderId = SerialNumUtil.getCmpOrderId(SerialEnum.UPDATE_SUBS_REMARK);
        ProfessionVO profession = new ProfessionVO();
        profession.setBid(cmpOrderId);
        profession.setCustId(user.getCustId());
        profession.setUserId(user.getOperId());
        profession.setProcessNE(NEType.ONELINK);
        profession.setStatus(ProfessionStatusEnum.PROCESSING);
        profession.setUserName(user.getOperName());
        profession.setUserAccount(user.getOperId());
        profession.setTransId(task.getId());
        profession.setTag(definedRuleCode);
        profession.setBeId(task.getUser().getBeId());
        profession.setType(ProfessionTypeEnum.AUTO_RULE_RANGE);
        // Saved with PROCESSING before any file is read, so the record exists for the whole loop.
        professionService.save(profession);

        long successNum = 0L;
        long failedNum = 0L;
        // Starts as COMPLETED and can only move to COMPLETED_WITH_FAILED, so one bad file or one
        // bad row marks the whole run.
        ProfessionStatusEnum status = ProfessionStatusEnum.COMPLETED;

        for (FileProcess process : processList) {
            List<RuleFileCard> insertDataList = new ArrayList<>();
            List<RuleFileCard> delDataList = new ArrayList<>();
            List<RuleFileCardVo> errDataList = new ArrayList<>();
            FileInfo fileInfo = process.getFileInfo();
            // Each file is judged on its own: a failure here changes the status, and the loop goes
            // on to the next file.
            XSSFWorkbook workbook = getWorkBookFromInfo(fileInfo);
            if (null == workbook) {
                // A file that cannot be opened or fails the content check gets a text error file
                // and a failed process, and its rows count toward neither total.
                File errorFile = generateErrorFile("the file is not a excel!", getFormatedFileName(), getRootDir());
                commonFileProcessService.onValidateFailed(task.getUser(), process.getId(), errorFile.getPath(), errorFile.getName());
                status = ProfessionStatusEnum.COMPLETED_WITH_FAILED;
                continue;
            }
            if (!checkFileGeneralContent(workbook)) {
                File errorFile = generateErrorFile("the file content is error!", getFormatedFileName(), getRootDir());
                commonFileProcessService.onValidateFailed(task.getUser(), process.getId(), errorFile.getPath(), errorFile.getName());
                status = ProfessionStatusEnum.COMPLETED_WITH_FAILED;
                continue;
            }

            // handleDataList fills the three empty lists for this file. It has already written a
            // result record for each checked row before the batch writes below.
            handleDataList(workbook, insertDataList, delDataList, errDataList, process.getId(), definedRuleCode, task.getUser(), cmpOrderId);
            if (null != insertDataList && insertDataList.size() != 0) {
                fileProcessService.batchInsertRuleFileCard(insertDataList);
            }
            if (null != delDataList && delDataList.size() != 0) {
                fileProcessService.batchUpdateRuleFileCard(delDataList);
            }
            if (null != errDataList && errDataList.size() != 0) {
                log.info("the list from file contains error");
                status = ProfessionStatusEnum.COMPLETED_WITH_FAILED;
            }

            // Totals accumulate across files; for example, a file with 3 adds, 1 delete and 2
            // errors adds 4 to successNum and 2 to failedNum.
            successNum += insertDataList.size();
            successNum += delDataList.size();
            failedNum += errDataList.size();
        }

        // The final update carries the status and both totals, converted to BigDecimal.
        profession.setStatus(status);
        profession.setTotalSuccessNum(new BigDecimal(successNum));
        profession.setTotalFailedNum(new BigDecimal(failedNum));
        professionService.update(profession);
    }

    /**
     * Opens the workbook named by a FileProcess's path and name. After logging, it returns null
     * when the record or its path is missing, when the file is absent or is a directory, or when
     * parsing throws IOException.
     */
    private XSSFWorkbook getWorkBook(FileProcess fileProcess) {
        if (null == fileProcess || StringUtils.isEmpty(fileProcess.getPath())) {
            //如果任务存在，但是记录为空或者文件路径为空
            log.error("the upload task[{}] info is defect !", null == fileProcess ? null : fileProcess.getId());
            return null;
        }

        // The full name is directory, separator, then file name; for example, path /data/up and
        // name a.xlsx give /data/up/a.xlsx on Unix.
        String fileName = fileProcess.getPath() + File.separator + fileProcess.getName();
        File file = new File(fileName);
        if (!file.exists() || file.isDirectory()) {
            log.error("the file[{}] is not found !", fileName);
            return null;
        }

        XSSFWorkbook workbook = null;
        try {
            workbook = new XSSFWorkbook(new FileInputStream(file));
        } catch (IOException e) {
            log.error("parse the 2007 or higher version excel failed !", e);
            return null;
        }

        return workbook;
    }

    /**
     * Same lookup as getWorkBook but driven by a FileInfo; this is the variant execute calls, and
     * try-with-resources closes the stream once the workbook has been parsed.
     */
    private XSSFWorkbook getWorkBookFromInfo(FileInfo fileInfo) {
        if (null == fileInfo || StringUtils.isEmpty(fileInfo.getFilePath())) {
            //如果任务存在，但是记录为空或者文件路径为空
            log.error("the upload task[{}] info is defect !", null == fileInfo ? null : fileInfo.getFileId());
            return null;
        }

        String fileName = fileInfo.getFilePath() + File.separator + fileInfo.getFileName();
        File file = new File(fileName);
        if (!file.exists() || file.isDirectory()) {
            log.error("the file[{}] is not found !", fileName);
            return null;
        }

        XSSFWorkbook workbook = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            workbook = new XSSFWorkbook(fis);
        } catch (IOException e) {
            log.error("parse the 2007 or higher version excel failed !", e);
            return null;
        }

        return workbook;
    }

    /**
     * Returns false when the sheet is empty or too large, or when the header row is not exactly
     * the two columns "MSISDN" and "操作类型".
     */
    private boolean checkFileGeneralContent(XSSFWorkbook workbook) {
        Assert.notNull(workbook, "workBook is not allowed to be null");
        boolean flag = true;

        // Only the first sheet is checked, and handleDataList likewise reads only the first sheet.
        XSSFSheet sheet = workbook.getSheetAt(0);
        int firstRowNum = sheet.getFirstRowNum();
        int lastRowNum = sheet.getLastRowNum();
//        check file is empty or contains more than need
        int intervalRowNum = lastRowNum - firstRowNum;
        if (intervalRowNum == 0 || intervalRowNum > AutoRuleConstants.ExcelRelation.ROW_SIZE) {
            log.error("data in upload file is not allowed to be null and size not allowed to be more then 20000");
            return false;
        }
//        check file header
        XSSFRow firstRow = sheet.getRow(firstRowNum);
        // getPhysicalNumberOfCells counts the cells that exist in the row, not the highest column
        // index.
        int intervalCellNum = firstRow.getPhysicalNumberOfCells();
        // A missing title cell reads as null and fails the comparison below instead of throwing.
        String firstCell = null == firstRow.getCell(0) ? null : firstRow.getCell(0).getStringCellValue();
        String lastCell = null == firstRow.getCell(1) ? null : firstRow.getCell(1).getStringCellValue();
        if (intervalCellNum != AutoRuleConstants.ExcelRelation.CELL_SIZE || !"MSISDN".equals(firstCell) || !"操作类型".equals(lastCell)) {
            flag = false;
        }

        return flag;
    }

    /**
     * Writes a one-line error text file under rootDir and returns it, or returns null if writing
     * fails. The name is formatFileName with every "xlsx" replaced by "txt" and an "error_"
     * prefix, so rule.xlsx becomes error_rule.txt.
     */
    private File generateErrorFile(String errorDesc, String formatFileName, String rootDir) {
        Assert.isBlank(errorDesc, "errorDesc is not allowed to be null");
        Assert.isBlank(formatFileName, "formatFileName is not allowed to be null");
        Assert.isBlank(rootDir, "rootDir is not allowed to be null");

        formatFileName = formatFileName.replace("xlsx", "txt");
        File destFile = new File(rootDir + File.separator + "error_" + formatFileName);
        BufferedWriter bw = null;
        try {
            FileWriter writer = new FileWriter(destFile);
            bw = new BufferedWriter(writer);
            bw.write(errorDesc);
            bw.write("\r\n");
            bw.flush();
        } catch (IOException e) {
            log.error("write data to file[{}] failed !", destFile.getAbsoluteFile(), e);
            destFile = null;
        } finally {
            if (null != bw) {
                try {
                    bw.close();
                } catch (IOException e) {
                    log.error("close the buffer failed !", e);
                }
            }
        }

        return destFile;
    }

    /**
     * Builds an error workbook with a header row plus one row per error entry (number, operation
     * type, message), and writes it to rootDir as "error_" plus the formatted name. Returns null
     * if writing fails.
     */
    private File generateErrorExcelFile(List<RuleFileCardVo> errorDataList) {
        File destFile = new File(getRootDir() + File.separator + "error_" + getFormatedFileName());
        FileOutputStream fos = null;
        SXSSFWorkbook workbook = null;
        try {
            // A window of -1 turns off automatic flushing, so all rows stay in memory until
            // flushRows below.
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            // rowNum starts at 0: the header takes row 0 and the error entries take rows 1 onward.
            AtomicInteger rowNum = new AtomicInteger();
            //设置第一行标题
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("MSISDN");
            head.createCell(1).setCellValue("操作类型");
            head.createCell(2).setCellValue("错误信息");
            for (RuleFileCardVo errData : errorDataList) {
                Row row = sheet.createRow(rowNum.getAndIncrement());
                int cellNum = 0;
                row.createCell(cellNum++).setCellValue(errData.getMsisdn());
                row.createCell(cellNum++).setCellValue(errData.getOperType());
                row.createCell(cellNum++).setCellValue(errData.getErrorMsg());
            }
            fos = new FileOutputStream(destFile);
            ((SXSSFSheet) sheet).flushRows();
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
            log.error("write data to file[{}] failed !", destFile.getAbsoluteFile(), e);
            destFile = null;
        } finally {
            if (null != workbook) {
                try {
                    // dispose removes the temporary files the streaming workbook used, and close
                    // follows it.
                    workbook.dispose();
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !", e);
                }
            }
        }

        return destFile;
    }

    /**
     * Reads the data rows of the first sheet and sorts each into the insert, delete or error list,
     * writing one result record per checked row under cmpOrderId. The caller supplies empty lists
     * and reads them afterwards; the card tables are not written here.
     */
    private void handleDataList(XSSFWorkbook workbook, List<RuleFileCard> insertDataList, List<RuleFileCard> delDataList, List<RuleFileCardVo> errDataList,
                                Long fileId, String definedRuleCode, User user, String cmpOrderId) {
        Assert.notNull(workbook, "workBook is not allowed to be null");
        Assert.notNull(delDataList, "delDataList is not allowed to be null");
        Assert.notNull(insertDataList, "insertDataList is not allowed to be null");
        Assert.notNull(errDataList, "errDataList is not allowed to be null");
        Assert.notNull(user, "user is not allowed to be null");


        XSSFSheet sheet = workbook.getSheetAt(0);

        // Starts one past the first row to skip the header that checkFileGeneralContent already
        // checked.
        for (int i = sheet.getFirstRowNum() + 1; i <= sheet.getLastRowNum(); i++) {
            XSSFRow row = sheet.getRow(i);
            // Rows that are absent or have no first cell are skipped with no result record and no
            // error entry.
            if (null == row || null == row.getCell(0)) {
                continue;
            }

            String msisdn = FileUtil.parseCell(row.getCell(0));
            String operType = FileUtil.parseCell(row.getCell(1));
            // A row with a blank number but a filled operation type is also skipped without any
            // record.
            if (org.apache.commons.lang3.StringUtils.isBlank(msisdn) && org.apache.commons.lang3.StringUtils.isNotBlank(operType)) {
                continue;
            }
            // Checks run in this order and the first failure wins: number format, ownership by the
            // user, known operation type, then an add of a card already listed for this rule. Each failure writes
            // a FAILED result and an error entry, then moves on to the next row.
            if (!msisdn.matches("^\\d{11}|\\d{13}$")) {
                // String.matches needs the whole value to match one branch, so only exactly 11 or
                // exactly 13 digits pass; a 12-digit value or one with a plus sign fails.
                log.error("the msisdn[{}] is illegal !", msisdn);
                CmSubsResult result = CmSubsResult.builder()
                        .beId(user.getBeId())
                        .cmpOrderId(cmpOrderId)
                        .custId(user.getCustId())
                        .errorDesc("卡号格式错误")
                        .msisdn(msisdn)
                        .operCode(CmConstants.CmSubsResultOperCode.ADD)
                        .type(CmConstants.CmSubsResultType.FAILED)
                        .processNE(NEType.ONELINK)
                        .build();
                // Each failure is kept twice: as a stored result for the order, and as an error
                // entry that execute counts toward failedNum.
                resultService.addNewSingleRecord(result);
                errDataList.add(new RuleFileCardVo(msisdn, operType, "卡号格式不正确", Boolean.TRUE));
                continue;
            } else if (monitorObjectRelatedService.queryExist(user, msisdn) == 0L) {
                // queryExist returned 0, so no monitored object of this user has the number.
                log.error("the msisdn[{}] is not belong to current user !", msisdn);
                CmSubsResult result = CmSubsResult.builder()
                        .beId(user.getBeId())
                        .cmpOrderId(cmpOrderId)
                        .custId(user.getCustId())
                        .errorDesc("卡号权限错误")
                        .msisdn(msisdn)
                        .operCode(CmConstants.CmSubsResultOperCode.ADD)
                        .processNE(NEType.ONELINK)
                        .type(CmConstants.CmSubsResultType.FAILED)
                        .build();
                resultService.addNewSingleRecord(result);
                errDataList.add(new RuleFileCardVo(msisdn, operType, "卡号不属于该用户权限操作范围", Boolean.TRUE));
                continue;
            } else if (!AutoRuleConstants.ExcelRelation.CELL_NAME_OPER_TYPES.contains(operType)) {
                log.error("the operType[{}] is illegal !", operType);
                CmSubsResult result = CmSubsResult.builder()
                        .beId(user.getBeId())
                        .cmpOrderId(cmpOrderId)
                        .custId(user.getCustId())
                        .errorDesc("操作类型错误")
                        .msisdn(msisdn)
                        .operCode(CmConstants.CmSubsResultOperCode.ADD)
                        .type(CmConstants.CmSubsResultType.FAILED)
                        .processNE(NEType.ONELINK)
                        .build();
                resultService.addNewSingleRecord(result);
                errDataList.add(new RuleFileCardVo(msisdn, operType, "操作类型格式不正确", Boolean.TRUE));
                continue;
            } else if (AutoRuleConstants.ExcelRelation.CELL_NAME_OPER_TYPE_ADD.equals(operType) && fileProcessService.queryFileCardExist(msisdn, definedRuleCode)) {
                // The table lookup applies only to the add operation type; a delete for a number
                // not yet listed for the rule passes this chain.
                log.error("the msisdn[{}] is repeat !", msisdn);
                CmSubsResult result = CmSubsResult.builder()
                        .beId(user.getBeId())
                        .cmpOrderId(cmpOrderId)
                        .custId(user.getCustId())
                        .errorDesc("MSISDN填写错误")
                        .msisdn(msisdn)
                        .operCode(CmConstants.CmSubsResultOperCode.ADD)
                        .type(CmConstants.CmSubsResultType.FAILED)
                        .processNE(NEType.ONELINK)
                        .build();
                resultService.addNewSingleRecord(result);
                errDataList.add(new RuleFileCardVo(msisdn, operType, "MSISDN填写错误", Boolean.TRUE));
                continue;
            }

            // The record holds the number and the rule code; the flag and the file id set below
            // depend on the operation.
            RuleFileCard record = new RuleFileCard();
            record.setMsisdn(msisdn);
            record.setDefinedRuleCode(definedRuleCode);
            if ("新增".equals(operType)) {
                // Within one file only the first add of a number is kept; if the same number is
                // added on rows 3 and 8, row 8 becomes an error.
                if (insertDataList.stream().map(RuleFileCard::getMsisdn).anyMatch(a -> msisdn.equals(a))) {//待插入表的已有卡号
                    log.error("the msisdn[{}] is repeat !", msisdn);
                    CmSubsResult result = CmSubsResult.builder()
                            .beId(user.getBeId())
                            .cmpOrderId(cmpOrderId)
                            .custId(user.getCustId())
                            .errorDesc("MSISDN填写错误")
                            .msisdn(msisdn)
                            .operCode(CmConstants.CmSubsResultOperCode.ADD)
                            .type(CmConstants.CmSubsResultType.FAILED)
                            .processNE(NEType.ONELINK)
                            .build();
                    resultService.addNewSingleRecord(result);
                    errDataList.add(new RuleFileCardVo(msisdn, operType, "MSISDN填写错误", Boolean.TRUE));
                    continue;
                }
                record.setDelFlag(AutoRuleConstants.ExcelRelation.OPER_TYPE_ADD);
                record.setCreateFileId(fileId);
                insertDataList.add(record);
            } else if ("删除".equals(operType)) {
                // Deletes are checked only against earlier deletes, so one number can appear once
                // in each of the two lists.
                if (delDataList.stream().map(RuleFileCard::getMsisdn).anyMatch(a -> msisdn.equals(a))) {//待更新表的已有卡号
                    log.error("the msisdn[{}] is repeat !", msisdn);
                    CmSubsResult result = CmSubsResult.builder()
                            .beId(user.getBeId())
                            .cmpOrderId(cmpOrderId)
                            .custId(user.getCustId())
                            .errorDesc("MSISDN填写错误")
                            .msisdn(msisdn)
                            .operCode(CmConstants.CmSubsResultOperCode.ADD)
                            .type(CmConstants.CmSubsResultType.FAILED)
                            .processNE(NEType.ONELINK)
                            .build();
                    resultService.addNewSingleRecord(result);
                    errDataList.add(new RuleFileCardVo(msisdn, operType, "MSISDN填写错误", Boolean.TRUE));
                    continue;
                }
                record.setDelFlag(AutoRuleConstants.ExcelRelation.OPER_TYPE_DELETE);
                // Delete records carry deleteFileId and add records carry createFileId; no record
                // here sets both.
                record.setDeleteFileId(fileId);
                delDataList.add(record);
            }

            //记录成功结果
            CmSubsResult result = CmSubsResult.builder()
                    .beId(user.getBeId())
                    .cmpOrderId(cmpOrderId)
                    .custId(user.getCustId())
                    .errorDesc("操作成功")
                    .msisdn(msisdn)
                    .operCode(CmConstants.CmSubsResultOperCode.ADD)
                    .type(CmConstants.CmSubsResultType.SUCCESS)
                    .processNE(NEType.ONELINK)
                    .build();
            // Reached by every row that passed all the checks, so each accepted row gets one
            // SUCCESS record under this order id.
            resultService.addNewSingleRecord(result);
        }
    }

}
