/*
 * Serves the card (subscriber) queries behind the one-point-access card interface, always scoping
 * reads and updates by a business entity id (beId) and customer id (custId) before delegating to
 * CardMapper. Listing pairs a paged query with a separate count, ownership checks and detail
 * lookups go through the same single-row getOne query, and the remark and status updates funnel
 * into one private update that requires beId, custId and subsId. Export either builds an xlsx
 * synchronously in a shared temp directory with streaming POI, or hands the condition to
 * TaskService as a batch export task. No state is kept between calls beyond the three injected
 * collaborators.
 */
package pritania.ccmp.portal.module.communication.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.Province;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.communication.dto.subscriber.Subscriber;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberApnInfo;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberExportDTO;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberServiceInfo;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.DeleteStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.SubscriberProperty;
import pritania.ccmp.portal.module.communication.mapper.crm.CardMapper;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 一点接入->卡接口
 */
@Service
public class CardService {

    /**
     * Used only on the export error paths, to record the file name when opening or closing the
     * file fails.
     */
    private static final Logger log = LoggerFactory.getLogger(CardService.class);

    private final CardMapper cardMapper;
    /**
     * Used only to resolve the shared temp directory that export files are written into.
     */
    private final ResourceService resourceService;
    /**
     * Used only by the offline export to launch the batch task.
     */
    private final TaskService taskService;

    @Autowired
    public CardService(CardMapper cardMapper, ResourceService resourceService, TaskService taskService) {
        this.cardMapper = cardMapper;
        this.resourceService = resourceService;
        this.taskService = taskService;
    }

    /**
     * 获取卡列表
     *
     * @param params 查询条件
     * @param page   分页查询的页
     */
    public List<Subscriber> listByPage(SubscriberCondition params, Page page) {
        // Page size and index must both be set; the list carries no total, so callers pair this
        // with countTotalCard using the same condition to build a paged response.
        Assert.notNull(page, "page can not be null");
        Assert.notNull(page.getSize(), "size can not be null");
        Assert.notNull(page.getIndex(), "index can not be null");

        Assert.notNull(params, "param can not be null");
        Assert.notNull(params.getBeId(), "beId can not be null");
        Assert.notNull(params.getCustId(), "custId can not be null");

        // The mapper's list query takes one argument, so the page and the filter entity travel
        // together in a SearchBean.
        SearchBean<SubscriberCondition> condition = new SearchBean<>();
        condition.setPage(page);
        condition.setEntity(params);

        List<Subscriber> cards = cardMapper.list(condition);
        return cards;
    }


    /**
     * 总数
     *
     * @param params 查询条件
     */
    public Long countTotalCard(SubscriberCondition params) {
        Assert.notNull(params, "param can not be null");
        Assert.notNull(params.getBeId(), "beId can not be null");
        Assert.notNull(params.getCustId(), "custId can not be null");
        // No page is involved here; pass the same condition as listByPage so the total matches the
        // rows being paged.
        return cardMapper.count(params);
    }

    /**
     * 断言卡是否属于客户
     *
     * @param subsId 用户id
     * @param user   调用方
     */
    public void assertCustAndCard(BigDecimal subsId, User user) {
        Assert.notNull(subsId, "subsId can not  be null");
        Assert.notNull(user, "user can not  be null");
        Assert.notNull(user.getCustId(), "user cust id can not  be null");
        Assert.notNull(user.getBeId(), "user beid id can not  be null");

        // The customer scope comes from the caller's own user, not from the request, so the check
        // asks whether this subsId exists under the caller's beId and custId.
        SubscriberCondition condition = SubscriberCondition.builder().beId(user.getBeId()).custId(user.getCustId())
                                                           .subsId(subsId).build();
        assertCustAndCard(condition);
    }

    /**
     * 断言卡是否属于客户
     *
     * @param condition 查询条件
     */
    public void assertCustAndCard(SubscriberCondition condition) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getBeId(), "beId can not be null");
        Assert.notNull(condition.getCustId(), "CustId can not be null");
        // At least one card key is required; msisdn alone, subsId alone, or both are accepted.
        Assert.isTrue(null != condition.getSubsId() || null != condition.getMsisdn(), "need subsId or msisdn");
        Subscriber subscriber = cardMapper.getOne(condition);
        // A null row means no card with that key exists under this customer, and the assertion
        // message reports both keys, printing null for whichever one was not given.
        Assert.notNull(subscriber,
                "subsId or msisdn" + "  " + condition.getMsisdn() + "/" + condition.getSubsId() + " and cust " +
                        condition.getCustId() + "assert failed");
    }

    /**
     * 获取卡详情
     *
     * @param subsId 用户id
     * @param user   调用方
     */
    public Subscriber getCardDetail(BigDecimal subsId, User user) {
        Assert.notNull(subsId, "subsId can not be null");
        Assert.notNull(user, "user can not be null");
        Assert.notNull(user.getBeId(), "beId can not be null");
        Assert.notNull(user.getCustId(), "custId can not be null");

        // Scoped the same way as assertCustAndCard, so a subsId belonging to another customer
        // yields no row.
        SubscriberCondition condition = SubscriberCondition.builder().subsId(subsId).beId(user.getBeId())
                                                           .custId(user.getCustId()).build();
        Subscriber subscriber = getOneSubsByCondition(condition);
        // A row without an msisdn is treated as not found, so callers receive null both when no
        // row matches and when the row has no msisdn.
        if (null == subscriber || null == subscriber.getMsisdn()) {
            return null;
        }

        return subscriber;
    }

    /**
     * 查询一张卡
     *
     * @param condition 查询条件
     */
    public Subscriber getOneSubsByCondition(SubscriberCondition condition) {
        // Unlike assertCustAndCard, no subsId or msisdn is demanded here, so the mapper matches on
        // whatever keys the condition carries.
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getBeId(), "beId can not be null");
        Assert.notNull(condition.getCustId(), "CustId can not be null");

        return cardMapper.getOne(condition);
    }

    /**
     * 更新卡备注
     *
     * @param condition 查询条件
     */
    public void updateCardRemark(SubscriberCondition condition) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getSubsId(), "subsId can not be null");

        // The caller's condition object is changed in place, so a null remark becomes an empty
        // string before the update and stays so afterwards.
        if (null == condition.getRemark()) {
            condition.setRemark("");
        }

        updateCard(condition);

    }

    /**
     * 更新卡状态
     *
     * @param condition 查询条件
     */
    public void updateCardStatus(SubscriberCondition condition) {
        Assert.notNull(condition, "condition can not be null");
        // Only status is checked here; beId, custId and subsId are checked in updateCard.
        Assert.notNull(condition.getStatus(), "status can not be null");

        updateCard(condition);

    }

    /**
     * 更新卡状态或者备注
     *
     * @param condition 查询条件
     */
    private void updateCard(SubscriberCondition condition) {
        // Shared by the remark and status updates, so both require all three scoping keys before
        // the mapper update runs.
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getBeId(), "beId can not be null");
        Assert.notNull(condition.getCustId(), "CustId can not be null");
        Assert.notNull(condition.getSubsId(), "subsId can not be null");
        cardMapper.update(condition);
    }

    /**
     * 写入excel 返回 file
     *
     * @param condition 查询条件
     */
    public File exportSimCardInfo(SubscriberCondition condition) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getBeId(), "beId can not be null");
        Assert.notNull(condition.getCustId(), "cust Id can not be null");

        List<SubscriberExportDTO> resultList = cardMapper.listCardForExport(condition);
        // With no matching cards no file is created and null is returned, so callers must handle
        // null as well as a File.
        if (CollectionUtils.isEmpty(resultList)) {

            return null;
        }
        // The directory string is concatenated directly with the name, so the configured value
        // must end with a path separator.
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        // The second-resolution timestamp plus the random suffix from SerialNumUtil.getRandom(6)
        // keep names from colliding between concurrent exports.
        String fileName = tempPath + "SIM卡信息列表" + DateUtil.formateCurrentDate("yyyyMMddHHmmss") + "_" +
                SerialNumUtil.getRandom(6) + ".xlsx";

        File file = new File(fileName);

        // An existing file is never overwritten; a name collision fails the export with a
        // ServiceException.
        if (file.exists()) {
            throw new ServiceException("error write data to file when export sim card info");
        }
        SXSSFWorkbook workbook = null;
        FileOutputStream fos = null;
        try {
            //打开文件流
            fos = new FileOutputStream(file);
            // -1：不自动刷新行，最后统一 flushRows
            workbook            = new SXSSFWorkbook(-1);
            Sheet sheet         = workbook.createSheet();
            // The counter hands out row indexes: getAndIncrement gives 0 to the header and 1, 2, …
            // to the cards in result order.
            AtomicInteger rowNum = new AtomicInteger();

            // Header cells 0 to 15 must stay in the same order as the data cells written for each
            // card below.
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("MSISDN");
            head.createCell(1).setCellValue("ICCID");
            head.createCell(2).setCellValue("IMSI");
            head.createCell(3).setCellValue("开户日期");
            head.createCell(4).setCellValue("激活日期");
            head.createCell(5).setCellValue("备注");
            head.createCell(6).setCellValue("卡状态");
            head.createCell(7).setCellValue("归属地");
            head.createCell(8).setCellValue("网络类型");
            head.createCell(9).setCellValue("数据服务状态");
            head.createCell(10).setCellValue("短信服务状态");
            head.createCell(11).setCellValue("语音服务状态");
            head.createCell(12).setCellValue("通用APN服务状态");
            head.createCell(13).setCellValue("专用APN服务状态");
            head.createCell(14).setCellValue("通用APN名称");
            head.createCell(15).setCellValue("专用APN名称");

            for (SubscriberExportDTO subscriber : resultList) {
                Row row = sheet.createRow(rowNum.getAndIncrement());
                row.createCell(0).setCellValue(subscriber.getMsisdn());
                row.createCell(1).setCellValue(subscriber.getIccid());
                row.createCell(2).setCellValue(subscriber.getImsi());

                // Missing open or activation dates produce an empty cell rather than a formatted
                // date.
                Date   openTime     = subscriber.getOpenTime();
                String openTimeStr = "";
                if (null != openTime) {
                    openTimeStr = DateUtil.formateDate(openTime, "yyyy-MM-dd");
                }
                row.createCell(3).setCellValue(openTimeStr);

                Date   activeTime    = subscriber.getActiveDate();
                String activeTimeStr = "";
                if (null != activeTime) {
                    activeTimeStr = DateUtil.formateDate(activeTime, "yyyy-MM-dd");
                }
                row.createCell(4).setCellValue(activeTimeStr);

                row.createCell(5).setCellValue(subscriber.getRemark());

                // The lifecycle status is shown by its Chinese name, or as empty text when absent.
                SubscriberProperty.CardLifeCycleStatusEnum cardLifeCycleStatus = subscriber.getCardLifeCycleStatus();
                String                                     statusStr           = "";
                if (null != cardLifeCycleStatus) {
                    statusStr = cardLifeCycleStatus.nameZh;
                }
                row.createCell(6).setCellValue(statusStr);

                String beId         = subscriber.getBeId();
                String provinceStr = "";
                // The province name is looked up from beId; a blank beId or an unknown province
                // leaves the cell empty.
                if (!StringUtils.isNullOrEmpty(beId)) {
                    Province province = DictionaryUtil.getProvince(beId);
                    if (null != province) {
                        provinceStr = province.getProvinceName();
                    }
                }

                row.createCell(7).setCellValue(provinceStr);

                SubscriberProperty.NetTypeEnum netType    = subscriber.getNetType();
                String                         netTypeStr = "";
                if (null != netType) {
                    netTypeStr = netType.name;
                }
                row.createCell(8).setCellValue(netTypeStr);

                // Columns 9 to 13 default to the canceled status name and columns 14 and 15 to
                // empty text, so a card with no active APN or service record shows as canceled
                // everywhere.
                row.createCell(9).setCellValue(ServiceStatus.CANCELED.name_Zh);
                row.createCell(10).setCellValue(ServiceStatus.CANCELED.name_Zh);
                row.createCell(11).setCellValue(ServiceStatus.CANCELED.name_Zh);
                row.createCell(12).setCellValue(ServiceStatus.CANCELED.name_Zh);
                row.createCell(13).setCellValue(ServiceStatus.CANCELED.name_Zh);
                row.createCell(14).setCellValue("");
                row.createCell(15).setCellValue("");
                // Combined data status over all non-canceled APN entries; it stays null when there
                // are none, keeping the canceled default in column 9.
                ServiceStatus dataStatus = null;
                if (!CollectionUtils.isEmpty(subscriber.getApnInfoInfoList())) {
                    for (SubscriberApnInfo info : subscriber.getApnInfoInfoList()) {

                        // Canceled APN entries affect neither the APN columns nor the data status.
                        if (ServiceStatus.CANCELED.equals(info.getStatus())) {
                            continue;
                        }

                        // A special-purpose APN fills columns 15 and 13. Every other non-canceled
                        // entry overwrites columns 14 and 12, so the last such entry decides those
                        // two cells.
                        if (CmSubsApninfo.isApn1(info.getApnId())) {
                            row.createCell(15).setCellValue(info.getApnId());
                            row.createCell(13).setCellValue(info.getStatus().name_Zh);
                        } else {
                            row.createCell(14).setCellValue(info.getApnId());
                            row.createCell(12).setCellValue(info.getStatus().name_Zh);
                        }

                        // The first non-canceled entry sets the data status, and while it is STOP
                        // each later entry replaces it; for example STOP then ACTIVE gives ACTIVE,
                        // ACTIVE then STOP keeps ACTIVE, and STOP then STOP stays STOP.
                        if (null == dataStatus) {
                            dataStatus = info.getStatus();
                        }

                        if (ServiceStatus.STOP == dataStatus) {
                            dataStatus = info.getStatus();
                        }

                    }

                }

                // Column 9 is rewritten only when at least one APN entry was not canceled.
                if (null != dataStatus) {
                    row.createCell(9).setCellValue(dataStatus.name_Zh);
                }

                if (!CollectionUtils.isEmpty(subscriber.getServiceInfoList())) {
                    for (SubscriberServiceInfo info : subscriber.getServiceInfoList()) {
                        // Deleted records and records without a status are skipped, since the
                        // status name is read from the status below.
                        if (DeleteStatus.DELETED.equals(info.getRecordStatus()) ||
                                null == info.getStatus()) {
                            continue;
                        }

                        // The SMS and voice checks are independent, and a later matching record of
                        // the same kind overwrites the earlier one's cell.
                        if (SubscriberServiceInfo.isSmsService(info.getServiceType())) {
                            row.createCell(10).setCellValue(info.getStatus().name_Zh);

                        }

                        if (SubscriberServiceInfo.isVoiceService(info.getServiceType())) {
                            row.createCell(11).setCellValue(info.getStatus().name_Zh);

                        }

                    }

                }

            }
            ((SXSSFSheet) sheet).flushRows();
            // flushRows runs first because the -1 window kept every row in memory; the workbook is
            // then written through the stream opened above.
            sheet.getWorkbook().write(fos);
            // The finally block still runs before the caller receives the file, so the stream is
            // closed and the workbook's temporary files are removed by then.
            return file;

        } catch (FileNotFoundException e) {
            // Raised by the FileOutputStream constructor, for example when the temp directory does
            // not exist; it is rethrown as a ServiceException naming the file.
            log.error("file not found when export sim card info {} ", fileName);
            throw new ServiceException("file not found when export sim card info " + fileName);
        } catch (IOException e) {
            // Any other write failure is rethrown as a ServiceException without the file name.
            throw new ServiceException("error write data to file when export sim card info");
        } finally {
            if (null != fos) {
                // A failure while closing is only logged, so it neither hides an exception already
                // thrown nor replaces the returned file.
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("error closing file when export sim card info {} ", fileName);
                }
            }
            if (null != workbook) {
                // SXSSF keeps rows in temporary files on disk, and dispose deletes them whether
                // the export succeeded or failed.
                workbook.dispose();
            }
        }
    }


    /**
     * 提交离线导出任务
     *
     * @param condition 查询条件
     * @param user      调用方
     */
    public void exportSimCardInfoOffLine(SubscriberCondition condition, User user) {
        // Only the condition itself is checked here; beId and custId are not asserted before the
        // task is queued.
        Assert.notNull(condition, "condition can not be null");

        // The condition is the task's only parameter, stored under the key "entity", and the task
        // is launched by the name "excelSimCardInfoExport" with the EXPORT_TASK type.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("entity", condition);
        taskService.launch(user, "excelSimCardInfoExport", params, BatchTaskType.EXPORT_TASK);
    }

}
