/*
 * Runs a background task that reads an uploaded .xlsx sheet of card numbers and remarks, checks
 * each row, sends the valid rows as one batch remark update, and stores a result record per card.
 * execute drives the flow. getFile loads the workbook into the workbook2007 field, and
 * startProfession saves a PROCESSING business record keyed by a newly generated order id.
 * getDataList and filterTheMsisdn then drop bad rows and record why, and the batch service's
 * SUCCESS and FAILED lists become result records. getFile must run before getDataList because
 * getDataList reads the field that getFile sets, and destroy closes that workbook.
 */
package pritania.ccmp.portal.module.cm.task;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.model.CmSubsResult;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.service.CmSubsResultService;
import pritania.ccmp.portal.module.cm.service.CmSubscriberService;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.model.NEType;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailCondition;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.service.FileProcessService;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 根据上传的Excel文件批量更新卡备注。
 */
public class CmSubsriberInfoExecutable extends AbstractTaskExecutable {
    private  static final Logger log = LoggerFactory.getLogger(CmSubsriberInfoExecutable.class);
    /**
     * The limit counts UTF-8 bytes, not characters: ten common Chinese characters at 3 bytes each
     * make 30 bytes and pass, while eleven make 33 and are rejected.
     */
    public static final int MAX_REMARK_LENGTH = 30;
    @Autowired
    private  FileProcessService fileProcessService;
    @Autowired
    private ProfessionService professionService;
    
    @Autowired
    private CmSubscriberService cmSubscriberService;
    
    @Autowired
    private CmSubsResultService resultService;

    /**
     * Held as a field so that destroy can close it after execute has finished.
     */
    private XSSFWorkbook workbook2007;

    /**
     * Throws ServiceException when the session user, its beId or its custId is missing, or when
     * the file cannot be loaded; both checks run before any business record is saved, and later
     * row failures become result records instead.
     */
    @Override
    public void execute(Task task) {
        Map<String, Object> map = task.getTaskParameters();
        // The task parameter "id" must be a Long; it selects the uploaded FileProcess and appears
        // in error messages.
        final Long id = (Long) map.get("id");
        User user = task.getUser();
        if(ObjectUtils.isEmpty(user) || ObjectUtils.isEmpty(user.getBeId()) || ObjectUtils.isEmpty(user.getCustId())){
            log.info("can not get user info when batch update card remark");
            throw new ServiceException(ErrorCode.UNKNOWN_SESSION_ID, "can not get user message");
        }
        // One order id per run ties the business record, every result record and the closing
        // updateProfessionResult call together.
        String cmpOrderId = SerialNumUtil.getCmpOrderId(SerialEnum.UPDATE_SUBS_REMARK);
        FileProcess fileProcess = fileProcessService.get(task.getUser(), id);
        // 加载上传的Excel文件
        File file = getFile(fileProcess, id);
        // A null here covers missing file metadata, a missing file, a directory, and an unreadable
        // workbook.
        if (null == file) {
            log.error("get the file failed !");
            throw new ServiceException(ErrorCode.INVALID_DATA, "can not find file of task " + id);
        }
        // Saved only after the file has loaded, so a bad upload leaves no PROCESSING record
        // behind.
        startProfession(cmpOrderId, user, task);
        // 解析文件构建待更新列表
        List<CmSubscriber> list = new ArrayList<>();
        // The rows that pass both checks are added to list in place; the returned list holds only
        // the rows whose card number failed the pattern.
        List<CmSubscriber> errorCardNumList = getDataList(list, user, cmpOrderId);
        // Stops early only when no row is valid and at least one number was malformed, e.g. three
        // rows that all hold 10-digit numbers; a sheet with no data rows or with only over-long
        // remarks continues with an empty list.
        if(CollectionUtils.isEmpty(list) && !CollectionUtils.isEmpty(errorCardNumList)){
            log.info("all msisdn format not right !!!");
            updateProfessionResult(user, cmpOrderId);
            return;
        }
        // Shrinks list in place and records its own failures, so its return value is not needed
        // here.
        filterTheMsisdn(list, user, cmpOrderId);
        // 向oneLink发送数据并记录结果
        Map<String, List<CmSubscriber>> result = cmSubscriberService.batchUpdateCmSubscribersWithResult(list);
        // A null or empty map leaves the valid cards without result records; only the business
        // record is closed.
        if(CollectionUtils.isEmpty(result)){
            log.error("execute the task without result,cmpOrderId is {}", cmpOrderId);
            updateProfessionResult(user, cmpOrderId);
            return;
        }
        // A missing key yields null, which isEmpty treats the same as an empty list.
        List<CmSubscriber> successList = result.get("SUCCESS");
        if(!CollectionUtils.isEmpty(successList)){
            setResultRecord(successList, user, cmpOrderId, CmConstants.CmSubsResultType.SUCCESS,"操作成功");
        }
        List<CmSubscriber> errorList = result.get("FAILED");
        if(!CollectionUtils.isEmpty(errorList)){
            setResultRecord(errorList, user, cmpOrderId, CmConstants.CmSubsResultType.FAILED, "操作失败");
        }
        // Every normal return after startProfession ends with this call.
        updateProfessionResult(user, cmpOrderId);
    }
    
    /**
     * Finds the business record by custId and order id, so it must receive the same cmpOrderId
     * that startProfession saved.
     */
    private void updateProfessionResult(User user, String cmpOrderId){
        Assert.notNull(user, "user can not be null");
        Assert.notNull(user.getCustId(), "custId can not be null");
        ProfessionDetailCondition detailCondition = new ProfessionDetailCondition();
        detailCondition.setCustId(user.getCustId());
        detailCondition.setBid(cmpOrderId);
        professionService.updateProfessionResult(detailCondition);
    }
    
    /**
     * The operator id serves as both user id and account, and the task id becomes transId.
     */
    private void startProfession(String cmpOrderId, User user, Task task){
        ProfessionVO profession = new ProfessionVO();
        profession.setBid(cmpOrderId);
        profession.setCustId(user.getCustId());
        profession.setUserId(user.getOperId());
        profession.setProcessNE(NEType.ONELINK);
        profession.setStatus(ProfessionStatusEnum.PROCESSING);
        profession.setUserName(user.getOperName());
        profession.setUserAccount(user.getOperId());
        profession.setTransId(task.getId());
        profession.setProcessNE(NEType.ONELINK);
        profession.setBeId(task.getUser().getBeId());
        profession.setType(ProfessionTypeEnum.SIM_REMARK_UPDATE);
        //保存业务记录
        professionService.save(profession);
    }
    
    /**
     * The superclass cleanup runs first; a close failure is only logged.
     */
    @Override
    public void destroy() {
        super.destroy();
        // 关闭打开的文件流
        if (null != workbook2007) {
            try {
                workbook2007.close();
            } catch (IOException e) {
                log.error("close the workbook2007 failed !", e);
            }
        }
    }
    /**
     * 记录一次卡的操作结果
     * @param list
     * @param user
     * @param cmpOrderId
     * @param type
     * @param errorDesc
     */
    private void setResultRecord(List<CmSubscriber> list, User user, String cmpOrderId
            ,CmConstants.CmSubsResultType type, String errorDesc) {
        // Callers pass lists that are often empty, such as when no row failed a check, so this
        // return is the normal case.
        if (CollectionUtils.isEmpty(list)){
            log.info("error list is empty when add error record");
            return;
        }
        for (CmSubscriber cmSubscriber : list) {
            // Builds one record per list entry, each with operCode ADD and the caller's text.
            CmSubsResult result = CmSubsResult.builder().beId(user.getBeId()).cmpOrderId(cmpOrderId).custId(user.getCustId())
                .processNE(NEType.ONELINK)
                .errorDesc(errorDesc).msisdn(cmSubscriber.getMsisdn()).operCode(CmConstants.CmSubsResultOperCode.ADD).type(type).build();
            resultService.addNewSingleRecord(result);
        }
    }
    /**
     * 解析文件内容，将合法的卡号和备注放入待更新的集合，
     * 并记录卡号格式错误和备注超长的结果。
     * 
     * @param list
     *            被更新的集合
     * @param user
     * @param cmpOrderId
     * @return 卡号格式错误的列表
     */
    private List<CmSubscriber> getDataList(List<CmSubscriber> list, User user, String cmpOrderId) {
        List<CmSubscriber> errorList = new ArrayList<>();
        List<CmSubscriber> remarkErrorList = new ArrayList<>();
        // Only the first sheet is read; row 0 is skipped as a header, and the loop includes
        // getLastRowNum, the zero-based index of the last row.
        XSSFSheet sheet = workbook2007.getSheetAt(0);
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {
            CmSubscriber cmSubscriber = new CmSubscriber();
            XSSFRow row = sheet.getRow(i);
            // Rows that have no first cell are skipped and get no result record.
            if (null == row || null == row.getCell(0)) {
                continue;
            }
            String msisdn = parseCell(row.getCell(0));
            String remark = parseCell(row.getCell(1));
            // An absent remark cell gives null and length 0, so the row passes the length check
            // and is sent with a null remark.
            int remarkLength = 0;
            try {
                if(null != remark){
                    remarkLength = remark.getBytes("UTF-8").length;
                }
            } catch (UnsupportedEncodingException e) {
                log.error("convert String[{}] to bytes failed by UTF-8 !", remark, e);
            }
            // Only cell values passing this pattern reach the update; the rest are recorded as
            // card-number format failures. Rows skipped above (no row or no first cell) get no
            // result record at all.
            if (!msisdn.matches("^\\d{11}|\\d{13}$")) {
                cmSubscriber.setMsisdn(msisdn);
                errorList.add(cmSubscriber);
                continue;
            }
            // This is checked only after the number passes, so a row with both faults is reported
            // as a format error only.
            if (MAX_REMARK_LENGTH < remarkLength) {
                cmSubscriber.setMsisdn(msisdn);
                remarkErrorList.add(cmSubscriber);
                continue;
            }
            cmSubscriber.setMsisdn(msisdn);
            cmSubscriber.setRemark(parseCell(row.getCell(1)));
            list.add(cmSubscriber);
        }
        // Format and length failures are recorded with different texts, but only the format list
        // goes back to execute.
        setResultRecord(errorList, user, cmpOrderId, CmConstants.CmSubsResultType.FAILED, "卡号格式错误");
        setResultRecord(remarkErrorList, user, cmpOrderId, CmConstants.CmSubsResultType.FAILED, "备注超长");
        return errorList;
    }
    /**
     * 此方法用来实现在请求之前的校验。
     * 主要针对以下两种情况进行考虑：是否属于此集团、是否存在重复添加的卡号。
     * 不属于此集团的卡和重复出现的卡都会从list中移除，并记录失败结果。
     * @param list
     * @param user
     * @param cmpOrderId
     * @return 不属于此集团的卡列表
     */
    private List<CmSubscriber> filterTheMsisdn(List<CmSubscriber> list, User user, String cmpOrderId){
        // A card that the customer does not own and that is also repeated lands in both lists and
        // gets two failure records.
        List<CmSubscriber> errorList = new ArrayList<>();
        List<CmSubscriber> repeatErrorList = new ArrayList<>();
        // Returns null rather than an empty list when there is nothing to check.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        for(int i = 0 ; i < list.size() ; i++){
            CmSubscriber cmSubscriber = list.get(i);
            log.info(cmSubscriber.getMsisdn());
            // One service call is made per entry before duplicates are removed, so a number that
            // appears three times is checked three times.
            if(!cmSubscriberService.isHasTheCard(user.getCustId(), cmSubscriber.getMsisdn())){
                errorList.add(cmSubscriber);
            }
            // The inner loop scans list itself, so the count includes the current entry. Any
            // value above 1 means a duplicate. Every occurrence of a repeated number is marked,
            // not only the later ones, so none of the copies is updated.
            int num = 0;
            for (int j = 0 ; j < list.size() ; j++){
                if(list.get(j).getMsisdn().equals(cmSubscriber.getMsisdn())){
                    ++num;
                }
            }
            log.info(cmSubscriber.getMsisdn()+"");
            if(num > 1){
                //重复的卡,放入列表等待删除。
                repeatErrorList.add(cmSubscriber);
            }
        }
        // Removal waits until after the scan so the indexes used in the loops stay valid;
        // remove(Object) matches by CmSubscriber's equals and removes one entry per call.
        if(!CollectionUtils.isEmpty(errorList)){
            for(CmSubscriber cmSubscriber : errorList){
                if(list.contains(cmSubscriber)){
                    list.remove(cmSubscriber);
                }
            }
        }
        if(!CollectionUtils.isEmpty(repeatErrorList)){
            for(CmSubscriber subscriber : repeatErrorList){
                if(list.contains(subscriber)){
                    list.remove(subscriber);
                }
            }
        }
        //记录失败结果
        setResultRecord(errorList, user, cmpOrderId, CmConstants.CmSubsResultType.FAILED, "该卡不属于此集团");
        setResultRecord(repeatErrorList, user, cmpOrderId, CmConstants.CmSubsResultType.FAILED, "SIM卡号重复");
        return errorList;
    }

    /**
     * Turns a missing cell into null instead of passing null to getString.
     */
    private String parseCell(XSSFCell cell) {
        String cellStr = null;
        if (null != cell) {
            cellStr = getString(cell);
        }
        return cellStr;
    }

    /**
     * The cell must not be null.
     */
    public static String getString(XSSFCell cell) {
        String cellStr;
        if (cell.getCellTypeEnum() == CellType.BOOLEAN) {
            cellStr = String.valueOf(cell.getBooleanCellValue());
        } else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
            // getRawValue gives the number as stored in the file, so a card number typed as a
            // number keeps its digits instead of going through a double.
            cellStr = cell.getRawValue() + "";
        } else {
            cellStr = cell.getStringCellValue();
        }
        return cellStr;
    }

    /**
     * 此方法通过FileProcess获取需要操作的文件，并加载其中的工作簿。
     * @param fileProcess
     * @param id
     * @return 文件不存在或无法读取时返回null
     */
    private File getFile(FileProcess fileProcess, Long id) {
        // Any missing piece of file metadata returns null, which execute turns into an
        // INVALID_DATA error.
        if (null == fileProcess || null == fileProcess.getFileInfo() || StringUtils.isEmpty(fileProcess.getFileInfo().getFilePath())
            || StringUtils.isEmpty(fileProcess.getFileInfo().getFileName())) {
            log.error("the upload task[{}] info is defect !", id);
            return null;
        }
        String fileName = fileProcess.getFileInfo().getFilePath() + "/" + fileProcess.getFileInfo().getFileName();
        File file = new File(fileName);
        if (!file.exists() || file.isDirectory()) {
            log.error("the file[{}] is not found !", fileName);
            return null;
        }
        // The stream closes when this block ends, but the parsed workbook stays in the field until
        // destroy.
        try (FileInputStream fis = new FileInputStream(file)) {
            workbook2007 = new XSSFWorkbook(fis);
        } catch (FileNotFoundException e) {
            log.error("get the wokbook2007 failed !", e);
            file = null;
        } catch (IOException e) {
            // Clearing file makes an unreadable workbook look the same to execute as a missing
            // file.
            log.error("get the wokbook2007 failed !", e);
            file = null;
        }
        return file;
    }
}
