/*
 * Manages profession records and their per-item detail rows, always scoped to the calling user's
 * customer and, for details, to the user's beId. Each public method stamps ids from the User onto
 * a condition or DTO and then hands it to ProfessionMapper or ProfessionDetailMapper, so
 * caller-supplied owner fields are replaced. Records start as PENDING when added. The status
 * methods move them to PROCESSING, COMPLETED, COMPLETED_WITH_FAILED or FAILED, and
 * updateProfessionResult derives the final status from the detail counts. Failed-detail export is
 * either handed to TaskService as a background task or written directly to an xlsx file that is
 * registered with FileInfoService for download.
 */
package pritania.ccmp.portal.module.profession.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.BeanToMap;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.RoleService;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.mapper.crm.ProfessionDetailMapper;
import pritania.ccmp.portal.module.profession.mapper.crm.ProfessionMapper;
import pritania.ccmp.portal.module.profession.model.NEType;
import pritania.ccmp.portal.module.profession.model.common.ProfessionChangeStatusDTO;
import pritania.ccmp.portal.module.profession.model.common.ProfessionExport;
import pritania.ccmp.portal.module.profession.model.common.ProfessionListCondition;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailCondition;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailDTO;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class ProfessionService {

    private final static Logger log = LoggerFactory.getLogger(ProfessionService.class);

    @Autowired
    private ResourceService resourceService;

    @Autowired
    private ProfessionMapper professionMapper;

    @Autowired
    private ProfessionDetailMapper professionDetailMapper;

    @Autowired
    private TaskService taskService;

    @Autowired
    private RoleService roleService;

    /**
     * The condition is modified in place. userId is set to the operator and then cleared for
     * admins, so admins see every user's records within the customer. startTime and endTime must
     * arrive as epoch-millisecond strings; a non-numeric value throws NumberFormatException, so a
     * condition that was already reformatted cannot be passed in again.
     */
    public Result<ProfessionVO> queryProfessionListByCondition(ProfessionListCondition professionListCondition, Page page, User user) {
        SearchBean<ProfessionListCondition> searchBean = new SearchBean<>();
        professionListCondition.setUserId(user.getOperId());
        professionListCondition.setCustId(user.getCustId());
        if (roleService.isAdmin(user.getOperId())) {
            professionListCondition.setUserId(null);
        }
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // timestamps are rendered in the JVM default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (StringUtils.isNotBlank(professionListCondition.getStartTime())) {
            professionListCondition.setStartTime(sdf.format(Long.valueOf(professionListCondition.getStartTime())));
        }
        if (StringUtils.isNotBlank(professionListCondition.getEndTime())) {
            professionListCondition.setEndTime(sdf.format(Long.valueOf(professionListCondition.getEndTime())));
        }
        professionListCondition.setCustId(user.getCustId());
        searchBean.setEntity(professionListCondition);
        searchBean.setPage(page);
        // The count ignores paging and gives the total number of matches. The list query gets the
        // page through the SearchBean, so the result carries the total, the size of this page and
        // the page rows.
        Long count = professionMapper.queryProfessionCountByCondition(professionListCondition);
        List<ProfessionVO> rows = professionMapper.queryProfessionListByCondition(searchBean);
        return Result.ok(count, rows.size(), rows);
    }

    /**
     * Owner fields are overwritten from the user, with userAccount also taking the operator id.
     * Status is forced to PENDING whatever the caller sent, and the mapper's return value is
     * wrapped unchanged.
     */
    public Result addProfession(ProfessionVO professionAddDTO, User user) {
        professionAddDTO.setCustId(user.getCustId());
        professionAddDTO.setUserId(user.getOperId());
        professionAddDTO.setUserName(user.getOperName());
        professionAddDTO.setUserAccount(user.getOperId());
        professionAddDTO.setStatus(ProfessionStatusEnum.PENDING);
        return Result.ok(professionMapper.addProfession(professionAddDTO));
    }

    /**
     * True when at least one record with this bid exists for the user's customer, no matter which
     * operator owns it.
     */
    public Boolean existBid(String bid, User user) {
        ProfessionListCondition professionListCondition = new ProfessionListCondition();
        professionListCondition.setBId(bid);
        professionListCondition.setCustId(user.getCustId());
        return 0 < professionMapper.queryProfessionCountByCondition(professionListCondition);
    }

    /**
     * Each status setter builds its DTO through validatorChangeStatusParams, so bad input throws
     * before any database call. The update is keyed by bid together with the user's custId and
     * operId.
     */
    public void professionProcessing(User user, String bid) {
        ProfessionChangeStatusDTO profession = this.validatorChangeStatusParams(user, bid);
        profession.setStatus(ProfessionStatusEnum.PROCESSING);
        professionMapper.changeProfessionStatus(profession);
    }

    public void professionCompleted(User user, String bid) {
        ProfessionChangeStatusDTO profession = this.validatorChangeStatusParams(user, bid);
        profession.setStatus(ProfessionStatusEnum.COMPLETED);
        professionMapper.changeProfessionStatus(profession);
    }

    public void professionCompletedWithFailed(User user, String bid) {
        ProfessionChangeStatusDTO profession = this.validatorChangeStatusParams(user, bid);
        profession.setStatus(ProfessionStatusEnum.COMPLETED_WITH_FAILED);
        professionMapper.changeProfessionStatus(profession);
    }

    /**
     * The file checks run before the user and bid checks, so a null fileInfo is reported first.
     * The file id is stored with the COMPLETED_WITH_FAILED status so the error file is linked to
     * the record.
     */
    public void professionCompletedWithFailedAndErrorFile(User user, String bid, FileInfo fileInfo) {
        Assert.notNull(fileInfo, "${profession.ProfessionService.fileInfo}");
        Assert.notNull(fileInfo.getFileId(), "${profession.ProfessionService.fileId}");
        ProfessionChangeStatusDTO profession = this.validatorChangeStatusParams(user, bid);
        profession.setStatus(ProfessionStatusEnum.COMPLETED_WITH_FAILED);
        profession.setFileId(fileInfo.getFileId());
        professionMapper.changeProfessionStatus(profession);
    }

    @Deprecated
    public void professionFailed(User user, String bid) {
        ProfessionChangeStatusDTO profession = this.validatorChangeStatusParams(user, bid);
        profession.setStatus(ProfessionStatusEnum.FAILED);
        professionMapper.changeProfessionStatus(profession);
    }

    /**
     * Rejects a null user, custId or operId through Assert and a null or empty bid through
     * ServiceException, each with a ${...} message key. On success it returns a DTO holding only
     * the owner ids and the bid, for the caller to add a status.
     */
    private ProfessionChangeStatusDTO validatorChangeStatusParams(User user, String bid) {
        Assert.notNull(user, "${profession.ProfessionService.fileIduserInfo}");
        Assert.notNull(user.getCustId(), "${profession.ProfessionController.custId}");
        Assert.notNull(user.getOperId(), "${profession.ProfessionController.userId}");
        if (StringUtils.isNullOrEmpty(bid)) {
            throw new ServiceException("${profession.ProfessionController.bid}");
        }
        ProfessionChangeStatusDTO profession = new ProfessionChangeStatusDTO();
        profession.setUserId(user.getOperId());
        profession.setCustId(user.getCustId());
        profession.setBid(bid);
        return profession;
    }

    /**
     * The status and bid come from the caller's DTO, but custId and userId are always replaced
     * with the user's own values before the update.
     */
    public Result changeProfessionStatus(ProfessionChangeStatusDTO professionChangeStatusDTO, User user) {
        professionChangeStatusDTO.setCustId(user.getCustId());
        professionChangeStatusDTO.setUserId(user.getOperId());
        return Result.ok(professionMapper.changeProfessionStatus(professionChangeStatusDTO));
    }

    /**
     * Fills defaults before querying: an empty page size becomes 10 and an empty order becomes
     * DESC. ObjectUtils.isEmpty treats null as empty. beId and custId always come from the user,
     * not from the request.
     */
    public Result<ProfessionVO> queryProfessionDetail(ProfessionDetailCondition professionDetailCondition, Page page, User user) {
        Assert.notNull(user,"${profession.ProfessionController.user}");
        Assert.notNull(user.getCustId(),"${profession.ProfessionController.custId}");
        Assert.notNull(user.getBeId(),"${profession.ProfessionController.userBeId}");
        Assert.notNull(professionDetailCondition,"${profession.ProfessionController.query}");
        Assert.notNull(page,"${profession.ProfessionController.pageInfo}");
        if (ObjectUtils.isEmpty(page.getSize())) {
            page.setSize(10);
        }
        if (ObjectUtils.isEmpty(page.getOrder())) {
            page.setOrder(PageOrder.DESC);
        }
        professionDetailCondition.setBeId(user.getBeId());
        professionDetailCondition.setCustId(user.getCustId());
        SearchBean<ProfessionDetailCondition> searchBean = new SearchBean<>();
        searchBean.setEntity(professionDetailCondition);
        searchBean.setPage(page);
        Long count = professionDetailMapper.queryProfessionDetailCount(professionDetailCondition);
        List<ProfessionDetailDTO> rows = professionDetailMapper.queryProfessionDetail(searchBean);
        return Result.ok(count, rows.size(), rows);
    }

    /**
     * Performs an upsert keyed by transId and custId. transId must be non-null or toString throws.
     * A missing processNE defaults to ONELINK and is persisted either way. Example: a count of 0
     * inserts at the end. A count of 1 loads that row and updates it by transId if its bid is
     * null, otherwise it inserts a new row. A count of 2 or more skips the branch and also
     * inserts.
     */
    public void save(ProfessionVO professionVO) {

        Assert.notNull(professionVO, "${profession.ProfessionController.params}");
        ProfessionListCondition condition = new ProfessionListCondition();
        condition.setTransId(professionVO.getTransId().toString());
        condition.setCustId(professionVO.getCustId());
        if (null == professionVO.getProcessNE()) {
            professionVO.setProcessNE(NEType.ONELINK);
        }
        long num = professionMapper.queryProfessionCountByCondition(condition);
        // Because a count is never negative, this condition holds only when num is exactly 1,
        // which makes the inner check always true.
        if (0L != num && 1 >= num) {
            if (1L == num) {
                ProfessionVO vo = professionMapper.getOne(condition);
                if (null == vo.getBid()) {
                    professionMapper.updateByTransId(professionVO);
                } else {
                    professionMapper.addProfession(professionVO);
                }
            }
            return;
        }


        professionMapper.addProfession(professionVO);
    }


    /**
     * Returns false and logs the reason if the VO is null, lacks both bid and transId, or lacks
     * custId. Only a mapper result of -1 counts as failure. Example: 0 rows updated returns true,
     * while 3 rows updated logs a warning and still returns true.
     */
    public boolean update(ProfessionVO professionVO) {
        if (null == professionVO) {
            log.error("the parameter is null !");
            return false;
        }
        if (StringUtils.isEmpty(professionVO.getBid()) && null == professionVO.getTransId()) {
            log.error("the parameter bid  or transId is required !");
            return false;
        }
        if (StringUtils.isEmpty(professionVO.getCustId())) {
            log.error("the parameter custId is required !");
            return false;
        }
        long result = professionMapper.update(professionVO);
        if (-1 == result) {
            return false;
        }
        if (1 < result) {
            log.warn("update more than one rows,please check the parameter[{}]!", professionVO.toString());
        }
        return true;
    }

    /**
     * Requires a transId and counts the matching detail rows within the user's beId and custId.
     */
    public Long queryProfessionDetailCount(ProfessionDetailCondition professionDetailCondition,User user){
        Assert.notNull(professionDetailCondition,"${profession.ProfessionController.condition}");
        Assert.notNull(professionDetailCondition.getTransId(),"${profession.ProfessionController.transId}");
        Assert.notNull(user, "${profession.ProfessionService.fileIduserInfo}");
        Assert.notNull(user.getBeId(), "${profession.ProfessionController.userBeId}");
        Assert.notNull(user.getCustId(), "${profession.ProfessionController.custId}");
        professionDetailCondition.setBeId(user.getBeId());
        professionDetailCondition.setCustId(user.getCustId());
        return professionDetailMapper.queryProfessionDetailCount(professionDetailCondition);
    }

    /**
     * Starts the export without waiting for it. The scoped condition is flattened to a map and
     * passed as parameters to the "professionFailDetailTask" EXPORT_TASK for this user.
     */
    public void exportProfessionDetailByDownLoadManagement(ProfessionDetailCondition professionDetailCondition, User user) {
        Assert.notNull(user,"${profession.ProfessionController.user}");
        Assert.notNull(user.getCustId(),"${profession.ProfessionController.custId}");
        Assert.notNull(user.getBeId(),"${profession.ProfessionController.userBeId}");
        Assert.notNull(professionDetailCondition,"${profession.ProfessionController.queryParam}");
        professionDetailCondition.setCustId(user.getCustId());
        professionDetailCondition.setBeId(user.getBeId());
        taskService.launch(user, "professionFailDetailTask", BeanToMap.transBeanToMap(professionDetailCondition), BatchTaskType.EXPORT_TASK);
    }

    /**
     * All export rows are loaded into memory before writing starts. The file name is filePrefix, a
     * yyyyMMddHHmmss timestamp, an underscore and a 6-character random part, plus .xlsx. tempPath
     * is joined without a separator, so it must already end with one. The method returns null if
     * an IOException occurs, and nothing is caught except IOException.
     */
    public BigDecimal aysncExportProfession(String filePrefix,ProfessionDetailCondition professionDetailCondition, User user) {
        professionDetailCondition.setCustId(user.getCustId());
        professionDetailCondition.setBeId(user.getBeId());
        Map map = BeanToMap.transBeanToMap(professionDetailCondition);
        List<ProfessionExport> professionExports = professionDetailMapper.exportProfessionDetail(map);
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        String formatedFileName = filePrefix + DateUtil.formateCurrentDate("yyyyMMddHHmmss")
                + "_" + SerialNumUtil.getRandom(6) + ".xlsx";
        File file = new File(tempPath + formatedFileName);
        BigDecimal fileId = null;
        SXSSFWorkbook workbook = null;
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A window of -1 turns off automatic flushing, so every row stays in memory until
            // flushRows is called.
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            // 构造标题头
            AtomicInteger rowNum = new AtomicInteger();
            // The header takes row 0, and getAndIncrement makes data rows start at 1 in input
            // order.
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("序号");
            head.createCell(1).setCellValue("SIM卡");
            head.createCell(2).setCellValue("失败原因");
            // 构造数据
            for (ProfessionExport professionExport : professionExports) {
                Row row = sheet.createRow(rowNum.getAndIncrement());
                int cellNum = 0;
                // 数据体
                row.createCell(cellNum++).setCellValue(professionExport.getNo());
                row.createCell(cellNum++).setCellValue(professionExport.getMsisdn());
                row.createCell(cellNum).setCellValue(professionExport.getFailReason());
            }
            ((SXSSFSheet) sheet).flushRows();
            sheet.getWorkbook().write(fos);
            // FileInfoService is looked up from the Spring context instead of being injected. The
            // record is saved only after the workbook has been written, so a non-null fileId means
            // the file exists.
            FileInfoService fileInfoService = SpringContextUtil.getBean(FileInfoService.class);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(formatedFileName);
            fileInfo.setFilePath(tempPath);
            fileInfo.setStatus(FileStatus.ENABLE_DOWNLOAD);
            // custId must be numeric text; otherwise the BigDecimal constructor throws
            // NumberFormatException, which is not caught here.
            fileInfo.setCustId(new BigDecimal(user.getCustId()));
            fileId = fileInfoService.save(fileInfo);
        } catch (IOException e) {
            log.error("write data  failed !", e);
        } finally {
            if (null != workbook) {
                try {
                    // dispose deletes the temporary files behind the streaming sheet. It runs even
                    // when writing failed, provided the workbook was created.
                    workbook.dispose();
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !", e);
                }
            }

        }
        return fileId;
    }

    /**
     * Scopes the lookup only by the user's custId and not by operator.
     */
    public ProfessionVO getProfessionByCondition(ProfessionListCondition professionListCondition, User user) {
        professionListCondition.setCustId(user.getCustId());
        return professionMapper.getProfessionByCondition(professionListCondition);
    }

    /**
     * Neither custId nor userId is added here, so the bid and any other fields on the caller's
     * condition alone select the record.
     */
    public ProfessionVO querySingleResultByCondition(ProfessionListCondition condition) {
        Assert.notNull(condition,"${profession.ProfessionController.condition}");
        Assert.notNull(condition.getBId(),"${profession.ProfessionController.bid}");
        return professionMapper.getProfessionByCondition(condition);
    }

    /**
     * Reuses one condition for two counts by switching resultType, first to SUCCESS and then to
     * FAILED, and leaves it set to FAILED afterwards. Example: 8 successes and 2 failures give
     * COMPLETED_WITH_FAILED with totals 8 and 2, while 0 failures give COMPLETED. The update is
     * keyed by bid and custId. A null count would throw on unboxing.
     */
    public void updateProfessionResult(ProfessionDetailCondition professionDetailCondition) {
        Assert.notNull(professionDetailCondition,"${profession.ProfessionController.condition}");
        Assert.notNull(professionDetailCondition.getBid(),"${profession.ProfessionController.bid}");
        Assert.notNull(professionDetailCondition.getCustId(),"${profession.ProfessionController.custId}");
        professionDetailCondition.setResultType(CmConstants.CmSubsResultType.SUCCESS);
        Long successNum = professionDetailMapper.queryProfessionDetailCount(professionDetailCondition);
        professionDetailCondition.setResultType(CmConstants.CmSubsResultType.FAILED);
        Long failedNum = professionDetailMapper.queryProfessionDetailCount(professionDetailCondition);
        ProfessionVO vo = new ProfessionVO();
        if(0 < failedNum){
            vo.setStatus(ProfessionStatusEnum.COMPLETED_WITH_FAILED);
        }
        if(0 == failedNum){
            vo.setStatus(ProfessionStatusEnum.COMPLETED);
        }
        vo.setBid(professionDetailCondition.getBid());
        vo.setCustId(professionDetailCondition.getCustId());
        vo.setTotalSuccessNum(new BigDecimal(successNum));
        vo.setTotalFailedNum(new BigDecimal(failedNum));
        professionMapper.update(vo);
    }

}
