/*
 * Reads an uploaded Excel sheet of MSISDN, from-status and to-status rows, checks it, and asks the
 * CTBoss interface to change the status of the accepted cards in one batch. execute first saves a
 * pending profession order. It then loads the workbook through getFile and validSheet, which share
 * the workbook2007 field that excelParse reads and destroy closes. The first parsed row fixes the
 * stop type, and processEntry sorts rows into failures, stored as result records, and accepted
 * rows, whose MSISDNs go to a text file under destDir that is sent by name. Each early exit writes
 * a one-line error file and completes the order as failed; headers and destDir must be set before
 * execute runs.
 */
package pritania.ccmp.portal.module.lifecycle.task;

import pritania.ccmp.portal.common.client.ctboss.CTBossErrorCode;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.model.CmSubsResult;
import pritania.ccmp.portal.module.cm.service.CmSubsResultService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.lifecycle.CardStatusEnum;
import pritania.ccmp.portal.module.lifecycle.ReasonTypeConstant;
import pritania.ccmp.portal.module.lifecycle.StopTypeEnum;
import pritania.ccmp.portal.module.lifecycle.mapper.crm.LifecycleCmSubscriberMapper;
import pritania.ccmp.portal.module.lifecycle.model.CmSubscriber;
import pritania.ccmp.portal.module.lifecycle.model.crm.BatchModifyCardStatusReq;
import pritania.ccmp.portal.module.lifecycle.model.crm.BatchModifyCardStatusResp;
import pritania.ccmp.portal.module.lifecycle.model.crm.CardStatusChange;
import pritania.ccmp.portal.module.lifecycle.model.crm.CardStatusCheckResult;
import pritania.ccmp.portal.module.lifecycle.service.LifeCycleService;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.model.NEType;
import pritania.ccmp.portal.module.profession.model.common.ProfessionChangeStatusDTO;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.service.FileProcessService;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *  批量改变卡状态
 */
public class LifeCycleBatchAlterCardStatusTask extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(LifeCycleBatchAlterCardStatusTask.class);

    /**
     * Expected texts of the header row, compared with cells 0 to headers.length - 1 in validSheet;
     * columns beyond that length are not checked.
     */
    private String[] headers;

    /**
     * Loaded by getFile, then closed and reloaded by validSheet. excelParse reads sheet 0 from it,
     * so a successful validSheet must come first.
     */
    private XSSFWorkbook workbook2007;


    @Autowired
    private CmSubsResultService cmSubsResultService;

    @Autowired
    private ProfessionService professionService;

    @Autowired
    private LifeCycleService lifeCycleService;

    @Autowired
    private LifecycleCmSubscriberMapper lifecycleCmSubscriberMapper;

    @Autowired
    private FileInfoService fileInfoService;

    @Autowired
    private FileProcessService fileProcessService;

    /**
     * Directory for the MSISDN list file built by generateDestFile, created if absent; error files
     * are written under getRootDir() instead.
     */
    private String destDir;


    public String[] getHeaders() {
        return headers;
    }

    public void setHeaders(String[] headers) {
        this.headers = headers;
    }

    @Override
    public void execute(Task task) {
        User user = task.getUser();
        // One order id ties together the profession order, every failure record and the batch
        // request below.
        String cmpOrderId = SerialNumUtil.getCmpOrderId(SerialEnum.MODIFY_SUBS_STATUS);

        //  记录任务日志，专业处理订单
        ProfessionVO professionVO = new ProfessionVO(cmpOrderId,
                DateUtil.formateCurrentDate("yyyy/MM/dd HH:mm:ss"), ProfessionStatusEnum.PENDING, null,
                user.getOperName(), user.getOperId(), ProfessionTypeEnum.SIM_STATUS_CHANGE, user.getCustId(), user.getOperId());
        professionVO.setTransId(task.getId());
        professionVO.setProcessNE(NEType.CTBOSS);
        professionVO.setType(ProfessionTypeEnum.SIM_STATUS_CHANGE);
        // The order is saved as PENDING before any check, so each early return can complete this
        // same order as failed.
        professionService.save(professionVO);

        Map<String, Object> map = task.getTaskParameters();
        // The cast expects the "id" task parameter to hold a Long; any other type throws
        // ClassCastException here.
        Long id = (Long) map.get("id");
        FileProcess fileProcess = fileProcessService.get(task.getUser(), id);
        // A null file, from missing upload info or an unreadable workbook, is turned into a format
        // error by validSheet.
        File file = getFile(fileProcess, id);
        //  校验导入的批量文件是否合格
        if (!validSheet(file)) {
            log.error("valid excel file failed !");
            File errorFile = generateErrorFile("the upload file with formatting error!");
            FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
            professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
            return;

        }
        // Parsing depends on the workbook that validSheet just reloaded.
        List<CardStatusChange> list = excelParse();
        if (list.isEmpty()) {
            log.error("no record found in the upload file !");
            File errorFile = generateErrorFile("the upload file has no valid record!");
            FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
            professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
            return;
        }


        // 判断是属于那种改变类型
        CardStatusEnum fromStatus = CardStatusEnum.getStatusByName(list.get(0).getFromStatus());
        CardStatusEnum toStatus = CardStatusEnum.getStatusByName(list.get(0).getToStatus());


        if (fromStatus == null || toStatus == null) {
            log.error("null value for fromStatus or toStatus");
            File errorFile = generateErrorFile("状态值为可测试、库存、待激活、已激活、已停机");
            FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
            professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
            return;
        }

        // A null stop type means this from/to pair is not a supported transition.
        StopTypeEnum stopTypeEnum = StopTypeEnum.get(fromStatus, toStatus);
        if (stopTypeEnum == null) {
            log.error("can not support card's TYPE to be transferred from [{}] to [{}]", fromStatus, toStatus);
            File errorFile = generateErrorFile("卡不支持从"+fromStatus+"转变为"+toStatus+"操作类型");
            FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
            professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
            return;
        }


      CardStatusCheckResult result = processEntry(list, user);

        //  记录失败的记录到CM_SUBS_RESULT表中
        result.getFailList().forEach(item -> {
            CmSubsResult cmSubsResult = CmSubsResult.builder().build();
            cmSubsResult.setBeId(user.getBeId());
            cmSubsResult.setCmpOrderId(cmpOrderId);
            cmSubsResult.setCustId(user.getCustId());
            cmSubsResult.setErrorDesc(item.getReason());
            cmSubsResult.setMsisdn(item.getMsisdn());
            cmSubsResult.setType(CmConstants.CmSubsResultType.FAILED);
            cmSubsResult.setOperCode(CmConstants.CmSubsResultOperCode.ADD);
            cmSubsResult.setProcessNE(NEType.ONELINK);
            cmSubsResultService.addNewSingleRecord(cmSubsResult);
        });


        //如果有效记录为空，则不需要再将记录放入文件中调用反向接口
        if(!result.getOkList().isEmpty()){
            // A set drops duplicate MSISDNs from the upload, so each is written once; row order is
            // not kept.
            Set<String> msisdns = result.getOkList().stream().map(CardStatusChange::getMsisdn).collect(Collectors.toSet());
            File destFile = generateDestFile(msisdns);
            if (null == destFile) {
                log.error("failed to generate txt file!");
                File errorFile = generateErrorFile("system error, please retry later!");
                FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
                professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
                return;
            }


            BatchModifyCardStatusReq batchModifyCardStatus = new BatchModifyCardStatusReq();
            batchModifyCardStatus.setCmpOrderId(cmpOrderId);
            batchModifyCardStatus.setCustId(user.getCustId());
            // Only the bare file name is sent, not its directory.
            batchModifyCardStatus.setFileName(destFile.getName());
            batchModifyCardStatus.setStopType(stopTypeEnum.getValue());

            // A management reason is set only for StopType9 and StopType11; other stop types send
            // no reason.
            if (stopTypeEnum == StopTypeEnum.StopType9 || stopTypeEnum == StopTypeEnum.StopType11) {
                batchModifyCardStatus.setReason(ReasonTypeConstant.MANAGEMENT);
            }
            CTBossResponse<BatchModifyCardStatusResp> resp = lifeCycleService.batchCardStatusChange(batchModifyCardStatus,
                    user.getBeId());

            // Success requires a non-null response whose code equals the CTBoss success code. For
            // a null response the logged detail is null.
            if (resp == null || !CTBossErrorCode.SUCCESS.code.equals(resp.getRespCode())) {
                String code = resp == null ? null : ", errorCode:" + resp.getRespCode() + ", respDesc:" + resp.getRespDesc();
                log.error("调用反向接口CRM_batchStopOpenSubsByFile失败{}", code);
                File errorFile = generateErrorFile("system error, please retry later!");
                FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
                professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
                return;
            }

        }

        // 专业处理修改状态为  处理中
        ProfessionChangeStatusDTO param = new ProfessionChangeStatusDTO();
        param.setBid(professionVO.getBid());
        param.setStatus(ProfessionStatusEnum.PROCESSING);
        professionService.changeProfessionStatus(param, task.getUser());

        //  专业处理结束
        professionService.professionCompleted(user, cmpOrderId);

    }

    /**
     * Closes the shared workbook at task teardown; a close failure is logged and not rethrown.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (null != workbook2007) {
            try {
                workbook2007.close();
            } catch (IOException e) {
                log.error("close the workbook2007 failed !", e);
            }
        }
    }


    /**
     * Checks rows in upload order, and each row fails on the first rule it breaks: an MSISDN that
     * is not 11 or 13 digits, a number not among the customer's subscribers, or statuses that
     * differ from the first row. The failure reason is an i18n message. The result holds the same
     * list objects that the loop fills.
     */
    private CardStatusCheckResult processEntry(List<CardStatusChange> list, User user) {
        CardStatusCheckResult result = new CardStatusCheckResult();

        List<CardStatusChange> failList = new ArrayList<>();
        List<CardStatusChange> okList = new ArrayList<>();


        result.setFailList(failList);
        result.setOkList(okList);

        // 获取成员所有的号码列表
        List<CmSubscriber> cmList = lifecycleCmSubscriberMapper.findSubscriberByMsisdn(null, user.getBeId(), user.getCustId(), custIdIndex(user.getCustId()));

        for (CardStatusChange entity : list) {
            String msisdn = entity.getMsisdn();

            //  校验电话号码是否合规
            if (!msisdn.matches("^\\d{11}|\\d{13}$")) {
                entity.setReason(I18nUtil.getMessage("lifecycle.LifeCycleBatchAlterCardStatusTask.MSISDNSize"));
                failList.add(entity);
                continue;
            }

            //  判断号码是否在成员的号码列表中
            Optional<CmSubscriber> optional = cmList.stream().filter(item -> StringUtils.equals(item.getMsisdn(), msisdn)).findFirst();
            if (!optional.isPresent()) {
                entity.setReason(I18nUtil.getMessage("lifecycle.LifeCycleBatchAlterCardStatusTask.MSISDNNotNull"));
                failList.add(entity);
                continue;
            }

            //  一个订单只有一种状态变更，与首行不同的记录失败
            if (!StringUtils.equals(entity.getFromStatus(), list.get(0).getFromStatus())
                    || !StringUtils.equals(entity.getToStatus(), list.get(0).getToStatus())) {
                entity.setReason(I18nUtil.getMessage("lifecycle.LifeCycleBatchAlterCardStatusTask.statusNotSame"));
                failList.add(entity);
                continue;
            }
            okList.add(entity);
        }
        return result;
    }

    /**
     * Row 0 is the header and is skipped. getLastRowNum is zero-based, so a header plus 3 data
     * rows gives 3 and j runs 1 to 3. Missing rows and rows with a blank first cell are skipped,
     * while absent status cells leave the statuses null.
     */
    private List<CardStatusChange> excelParse() {
        List<CardStatusChange> list = new ArrayList<>();
        XSSFSheet sheet = workbook2007.getSheetAt(0);

        for (int j = 1; j < sheet.getLastRowNum() + 1; j++) {
            XSSFRow row = sheet.getRow(j);
            if (row != null) {
                //  电话号码
                XSSFCell msisdnCell = row.getCell(0);
                //  变化前状态
                XSSFCell fromStatusCell = row.getCell(1);
                //  变化后状态
                XSSFCell toStatusCell = row.getCell(2);


                CardStatusChange cardStatusChange = new CardStatusChange();
                if (StringUtils.isNotBlank(getCellValue(msisdnCell))) {
                    cardStatusChange.setMsisdn(getCellValue(msisdnCell));
                    cardStatusChange.setFromStatus(getCellValue(fromStatusCell));
                    cardStatusChange.setToStatus(getCellValue(toStatusCell));
                    list.add(cardStatusChange);
                }
            }
        }
        return list;
    }

    /**
     * 获取成员号码索引（后两位）.
     * @param custId
     * @return custIdindex
     */
    public static String custIdIndex(String custId) {
        if(StringUtils.isEmpty(custId)) {
            return null;
        }
        String custidindex = custId.substring(custId.length() - 2);
        return custidindex;
    }


    /**
     * Numeric cells return the raw value stored in the file, so long digit strings such as MSISDNs
     * are not passed through a double or display formatting. A null raw value becomes the text
     * "null". All other cell types go through getStringCellValue.
     */
    private String getCellValue(XSSFCell cell) {
        if (cell == null) {
            return null;
        }
        if (cell.getCellType() == XSSFCell.CELL_TYPE_BOOLEAN) {
            return String.valueOf(cell.getBooleanCellValue());
        } else if (cell.getCellType() == XSSFCell.CELL_TYPE_NUMERIC) {
            //  获取原始的字符串
            return cell.getRawValue() + "";
        } else {
            return cell.getStringCellValue();
        }
    }

    /**
     * Builds the path as filePath + "/" + fileName. It returns null when the upload info is
     * incomplete, when the path is missing or is a directory, or when the workbook cannot be
     * opened. On success it leaves workbook2007 loaded as a side effect.
     */
    private File getFile(FileProcess fileProcess, Long id) {
        if (null == fileProcess || null == fileProcess.getFileInfo() || StringUtils.isEmpty(fileProcess.getFileInfo().getFilePath())
                || StringUtils.isEmpty(fileProcess.getFileInfo().getFilePath())) {
            log.error("the upload task[{}] info is defect !", id);
            return null;
        }

        String fileName = fileProcess.getFileInfo().getFilePath() + "/" + fileProcess.getFileInfo().getFileName();
        File file = new File(fileName);
        if (file.exists() && !file.isDirectory()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                workbook2007 = new XSSFWorkbook(fis);
            } catch (FileNotFoundException e) {
                log.error("get the wokbook2007 failed !", e);
                file = null;
            } catch (IOException e) {
                log.error("get the wokbook2007 failed !", e);
                file = null;
            }
        } else {
            log.error("the file[{}] is not found !", fileName);
            return null;
        }

        return file;
    }

    /**
     * Reopens the file, closing the workbook getFile loaded before replacing it. getLastRowNum is
     * zero-based, so a header plus 2000 data rows gives 2000 and is accepted, while 2001 data rows
     * are rejected. Every configured header must then equal its cell's string exactly.
     */
    private boolean validSheet(File file) {
        //  文件获取失败时直接判定不合格
        if (null == file) {
            log.error("get the wokbook2007 failed !");
            return false;
        }
        try (FileInputStream fis = new FileInputStream(file)) {
            if (null != workbook2007) {
                workbook2007.close();
            }
            workbook2007 = new XSSFWorkbook(fis);
        } catch (IOException e) {
            log.error("get the wokbook2007 failed !", e);
            return false;
        }

        XSSFSheet sheet = workbook2007.getSheetAt(0);
        //  不允许超过2000条记录
        if (sheet.getLastRowNum() > 2000) {
            log.error("the max record is 2000,please check the task file !");
            return false;
        }

        XSSFRow headRow = sheet.getRow(0);
        if (null == headRow) {
            log.error("the head is empty !");
            return false;
        }
        for (int i = 0; i < headers.length; i++) {
            XSSFCell cell = headRow.getCell(i);
            if (cell == null || !StringUtils.equals(headers[i], cell.getStringCellValue())) {
                log.error("the head is error !");
                return false;
            }
        }

        return true;
    }




    /**
     * Rejects a destDir that exists as a plain file and creates it when missing. It writes one
     * MSISDN per CRLF-terminated line and returns null on any write failure, which execute reports
     * as a system error.
     */
    private File generateDestFile(Set<String> list) {
        File destDir = new File(getDestDir());
        if (destDir.exists() && destDir.isFile()) {
            log.error("the dest dir[{}] is file,please delete the file or modify the dest dir !", getDestDir());
            return null;
        }

        if (!destDir.exists()) {
            log.info("the dir[{}] is not exist,so need create it !", getDestDir());
            destDir.mkdirs();
        }

        File destFile = new File(destDir, getFormatedFileName());
        BufferedWriter bw = null;

        try {
            FileWriter writer = new FileWriter(destFile);
            bw = new BufferedWriter(writer);

            for (String msisdn : list) {
                bw.write(msisdn);
                bw.write("\r\n");
            }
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
     * Writes the single message plus CRLF to "error_" followed by the formatted file name under
     * getRootDir(). On a write failure it returns null, and that null is what execute then passes
     * on to saveFileInfoByFile.
     */
    private File generateErrorFile(String errorDesc) {
        File destFile = new File(getRootDir() + File.separator + "error_" + getFormatedFileName());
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

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }
}
