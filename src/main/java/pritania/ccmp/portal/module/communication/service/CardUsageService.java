/*
 * Serves card usage data to callers. It merges current-month SMS and data figures into a caller's
 * subscriber list, passes through a real-time total query, fetches per-month or per-day history,
 * and writes that history to an xlsx file. The file export takes its rows from queryCardCycleUsage
 * and asks CardScvService for APN info to decide which extra APN columns exist, so its condition
 * must pass the asserts of both methods. The offline variant hands the condition to the task
 * service instead of building the file in the calling thread. All collaborators come in through
 * the constructor, and no mutable state is kept between calls.
 */
package pritania.ccmp.portal.module.communication.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.MeasureUnitUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.service.AccumulateUsageQueryService;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.communication.dto.stat.DateType;
import pritania.ccmp.portal.module.communication.dto.subscriber.ApnInfoCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.CardUsageCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubsUsage;
import pritania.ccmp.portal.module.communication.dto.subscriber.Subscriber;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberApnInfo;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.stat.model.groupusage.StatSubsUsageInfo;
import pritania.ccmp.portal.module.stat.service.StatGroupUsageService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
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
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class CardUsageService {
    private static final Logger log = LoggerFactory.getLogger(CardUsageService.class);
    private final StatGroupUsageService groupUsageService;
    private final AccumulateUsageQueryService accumulateUsageQueryService;
    private final ResourceService resourceService;
    private final CardScvService cardScvService;
    private final TaskService taskService;

    @Autowired
    public CardUsageService(StatGroupUsageService groupUsageService,
                            AccumulateUsageQueryService accumulateUsageQueryService,
                            ResourceService resourceService,
                            CardScvService cardScvService, TaskService taskService) {
        this.groupUsageService = groupUsageService;
        this.accumulateUsageQueryService = accumulateUsageQueryService;
        this.resourceService = resourceService;
        this.cardScvService = cardScvService;
        this.taskService = taskService;
    }

    /**
     * Fills each subscriber's SMS and data amounts in place with the sms and flow balances from
     * the group usage statistics, and returns the same list object. A null or empty input yields
     * null, while finding no statistics yields the list unchanged.
     */
    public List<Subscriber> getCardMonthUsage(List<Subscriber> list) {
        debug("query card stat usage of current month ,card list : {} ", list);
        if (CollectionUtils.isEmpty(list)) {
            debug("list is empty");
            return null;
        }
        List<BigDecimal> subsIds = new ArrayList<>();
        // Entries that are null or lack a subscriber id are logged and left out of the query, but
        // they stay in the returned list untouched.
        for (Subscriber s : list) {
            // check the message before attempt to query
            if (ObjectUtils.isEmpty(s) || ObjectUtils.isEmpty(s.getSubsId())) {
                log.error("card message error: {}", s);
                continue;
            }
            subsIds.add(s.getSubsId());
        }
        // query usage info, the order of each data record maybe different between two list.
        List<StatSubsUsageInfo> subsUsage = groupUsageService.getSubsUsage(subsIds);
        if (CollectionUtils.isEmpty(subsUsage)) {
            debug("usage message is null");
            return list;
        }

        // Matching is by subscriber id over every pair, because the statistics come back in no
        // guaranteed order. A subscriber without a matching statistic keeps the amounts it already
        // had, and if an id appears twice in the list, both entries get updated.
        for (StatSubsUsageInfo u : subsUsage) {
            for (Subscriber s : list) {
                if (ObjectUtils.isEmpty(s) || ObjectUtils.isEmpty(s.getSubsId())) {
                    log.error("card message error: {}", s);
                    continue;
                }
                if (s.getSubsId().equals(u.getSubsId())) {
                    s.setSmsAmount(u.getSmsBalance());
                    s.setDataAmount(u.getFlowBalance());
                }
            }
        }
        return list;
    }

    /**
     * Returns whatever the accumulate usage service reports for the number and beId, including
     * null, which is only logged here.
     */
    public SubsUsage queryCardRealTimeUsage(String msisdn, String beId) {
        // query data
        SubsUsage realTimeUsage = accumulateUsageQueryService.getCardTotalRealTimeUsage(msisdn, beId);
        if (null == realTimeUsage) {
            log.info("no data get from request pritania proxy");
        }
        return realTimeUsage;
    }

    /**
     * Converts the condition's date range into the key format used by the statistics and returns
     * the stored history rows for one subscriber. An empty result is logged and returned as it is.
     */
    public List<StatSubsUsageInfo> queryCardCycleUsage(CardUsageCondition condition) {
        // check parameters
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getBeginDate(), "begin date can not be null");
        Assert.notNull(condition.getEndDate(), "end date can not be null");
        Assert.notNull(condition.getSubsId(), "subs id can not be null");
        Assert.notNull(condition.getDateType(), "date type can not be null");

        StatSubsUsageInfo info = new StatSubsUsageInfo();
        // query condition
        info.setSubsId(condition.getSubsId());
        // format date type, include month and day
        String startDate = "";
        String endDate = "";
        // A month type keeps only year and month, so the range covers whole months. A day type
        // keeps the day as well. With any other type both bounds stay empty.
        if (DateType.MONTH.equals(condition.getDateType())) {
            startDate = DateUtil.formateDate(condition.getBeginDate(), "yyyyMM");
            endDate = DateUtil.formateDate(condition.getEndDate(), "yyyyMM");
        }
        if (DateType.DAY.equals(condition.getDateType())) {
            startDate = DateUtil.formateDate(condition.getBeginDate(), "yyyyMMdd");
            endDate = DateUtil.formateDate(condition.getEndDate(), "yyyyMMdd");
        }
        info.setBeginDate(startDate);
        info.setEndDate(endDate);
        // execute query
        List<StatSubsUsageInfo> subsUsageHistory = groupUsageService.getSubsUsageHistory(info);
        if (CollectionUtils.isEmpty(subsUsageHistory)) {
            log.info("no history usage info found when query data");
        }
        return subsUsageHistory;
    }

    /**
     * Builds an xlsx report of one subscriber's usage history in the shared temp directory and
     * returns the file, or returns null when there is no history. Besides beId and custId checked
     * here, the condition needs the subscriber id, both dates and the date type that
     * queryCardCycleUsage asserts.
     */
    public File exportCardUsage(CardUsageCondition condition) {
        // check param
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getBeId(), "beId can not be null");
        Assert.notNull(condition.getCustId(), "cusId can not be null");

        // get card usage history data
        List<StatSubsUsageInfo> usageInfo = this.queryCardCycleUsage(condition);
        if (CollectionUtils.isEmpty(usageInfo)) {
            return null;
        }
        // query apn info
        ApnInfoCondition apnCondition = new ApnInfoCondition();
        apnCondition.setSubsId(condition.getSubsId());
        apnCondition.setCustId(condition.getCustId());
        apnCondition.setBeId(condition.getBeId());
        List<SubscriberApnInfo> apnInfo = cardScvService.getApnInfo(apnCondition);
        String privateApnName = "";
        String generalApnName = "";
        // Entries accepted by isApn1 name the private APN column, and all others name the general
        // one. When several entries fall into one kind, the last one wins.
        if (!CollectionUtils.isEmpty(apnInfo)) {
            for (SubscriberApnInfo info : apnInfo) {
                if (CmSubsApninfo.isApn1(info.getApnId())) {
                    privateApnName = info.getApnId();
                } else {
                    // maybe apn2 or null
                    generalApnName = info.getApnId();
                }
            }
        }

        // These month labels only go into the file name; each data row's date comes from that
        // record's own stat date.
        String startMonth = DateUtil.formateDate(condition.getBeginDate(), "yyyy年-MM月");
        String endMonth = DateUtil.formateDate(condition.getEndDate(), "yyyy年-MM月");
        // generate a new file name
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        // A random suffix of length 6 from SerialNumUtil separates exports for the same range. A
        // name that already exists is rejected with an exception rather than overwritten.
        String fileName = tempPath + "通信用量_" + startMonth + "-" + endMonth + "_" + SerialNumUtil.getRandom(6) + ".xlsx";
        File file = new File(fileName);
        if (file.exists()) {
            throw new ServiceException("error write data to file when export sim card usage info");
        }
        // export
        SXSSFWorkbook workbook = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 每次内存缓存最大的row数
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            final AtomicInteger rowNum = new AtomicInteger();
            // Row 0 is the header, and rowNum then hands out 1, 2 and so on to the data rows in
            // history order.
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("日期");
            head.createCell(1).setCellValue("短信用量(条)");
            head.createCell(2).setCellValue("语音用量(分)");
            head.createCell(3).setCellValue("数据用量(MB)");
            // judge the apn branch and create head apn data

            if (!StringUtils.isNullOrEmpty(generalApnName)) {
                // when general apn is present
                head.createCell(4).setCellValue(generalApnName + "用量(MB)");
                // When named, the general APN takes column 4 and the private APN goes to column 5.
                // With only a private APN it takes column 4, and with neither the sheet has four
                // columns. The data rows below repeat this same branch so that values stay under
                // their headers.
                if (!StringUtils.isNullOrEmpty(privateApnName)) {
                    // when general and private apn both have values
                    head.createCell(5).setCellValue(privateApnName + "用量(MB)");
                }
            } else if (!StringUtils.isNullOrEmpty(privateApnName)) {
                // only private apn has value, so it takes column 4
                head.createCell(4).setCellValue(privateApnName + "用量(MB)");
            }

            for (StatSubsUsageInfo usage : usageInfo) {
                Row row = sheet.createRow(rowNum.getAndIncrement());
                // formate data
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                DecimalFormat smsFormat = new DecimalFormat("#,##0");
                String dataStr = "";
                // When parsing the yyyyMMdd stat date yields null, the date cell is written empty
                // instead of stopping the export.
                Date statDate = DateUtil.getDateFromStr(usage.getStatDate(), "yyyyMMdd");
                if (null != statDate) {
                    dataStr = DateUtil.formateDate(statDate, "yyyy年MM月dd日");
                }
                row.createCell(0).setCellValue(dataStr);

                // parse usage
                //sms , count of pieces
                String smsUsage = "";
                // A null balance becomes an empty cell in its column, so a missing figure is not
                // shown as zero; every value is written as a text string, not a number.
                if (null != usage.getSmsBalance()) {
                    smsUsage = smsFormat.format(usage.getSmsBalance());
                }
                row.createCell(1).setCellValue(smsUsage);

                //voice --> minute , rounded to two decimal places
                String voiceUsage = "";
                if (null != usage.getVoiceBalance()) {
                    // Dividing by MeasureUnitUtil.VOICE_UNIT gives minutes, rounded half up to two
                    // places before formatting.
                    BigDecimal voiceUsageMin = usage.getVoiceBalance().divide(new BigDecimal(MeasureUnitUtil.VOICE_UNIT), 2, RoundingMode.HALF_UP);
                    voiceUsage = decimalFormat.format(voiceUsageMin);
                }
                row.createCell(2).setCellValue(voiceUsage);

                //data , byte  -->   MB , rounded to two decimal places
                String dataUsage = "";
                if (null != usage.getFlowBalance()) {
                    // Bytes become MB by dividing by 1048576, so 1572864 bytes gives 1.50 and
                    // 5242880 bytes gives 5.00.
                    BigDecimal dataMB = usage.getFlowBalance().divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
                    dataUsage = decimalFormat.format(dataMB);
                }
                row.createCell(3).setCellValue(dataUsage);

                //apn2
                String generalApnUsage = "";
                // APN2 and APN1 balances are converted the same way, but each is written only when
                // its matching header column was created.
                if (null != usage.getApn2Balance()) {
                    BigDecimal dataMB = usage.getApn2Balance().divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
                    generalApnUsage = decimalFormat.format(dataMB);
                }
                //apn1
                String privateApnUsage = "";
                if (null != usage.getApn1Balance()) {
                    BigDecimal dataMB = usage.getApn1Balance().divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
                    privateApnUsage = decimalFormat.format(dataMB);
                }

                if (!StringUtils.isNullOrEmpty(generalApnName)) {
                    // when general apn is present
                    row.createCell(4).setCellValue(generalApnUsage);
                    if (!StringUtils.isNullOrEmpty(privateApnName)) {
                        // when general and private apn both have values
                        row.createCell(5).setCellValue(privateApnUsage);
                    }
                } else if (!StringUtils.isNullOrEmpty(privateApnName)) {
                    // only private apn has value, so it takes column 4
                    row.createCell(4).setCellValue(privateApnUsage);
                }
            }
            ((SXSSFSheet) sheet).flushRows();
            // flushRows pushes every buffered row out first, and write then streams the whole
            // workbook into the output file.
            sheet.getWorkbook().write(fos);
        } catch (FileNotFoundException e) {
            log.error("file not found when export sim card info {} ", fileName);
            throw new ServiceException("file not found when export sim card usage info " + fileName);
        } catch (IOException e) {
            // Any other I/O error during writing reaches the caller as a ServiceException.
            throw new ServiceException("error write data to file when export sim card usage info");
        } finally {
            if (workbook != null) {
                // dispose removes the temporary files SXSSF used for flushed rows. The stream is
                // closed afterwards, and a close error is only logged, so it does not replace the
                // outcome already reached.
                workbook.dispose();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("error close file when export sim card info {} ", fileName);
                }
            }
        }
        return file;
    }

    /**
     * Queues the export as a batch export task for the user instead of producing a file now. The
     * condition travels in the task parameters under the key entity and is only null-checked here.
     */
    public void exportCardUsageOffLine(CardUsageCondition condition, User user) {
        // params check
        pritania.ccmp.portal.common.validate.Assert.notNull(condition, "condition can not be null");
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("entity", condition);
        taskService.launch(user, "excelSimCardUsageInfoExport", params, BatchTaskType.EXPORT_TASK);

    }


    /**
     * debug log with places
     *
     * @param msg msg pattern
     * @param obj place
     */
    private void debug(String msg, Object... obj) {
        // The level is checked first, so log.debug is called only when debug output is on.
        if (log.isDebugEnabled()) {
            log.debug(msg, obj);
        }
    }
}
