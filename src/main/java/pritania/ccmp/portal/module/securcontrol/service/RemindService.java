/*
 * Collects per-customer reminder content from configured reminder limits into a content table,
 * then sends the waiting SMS and mail entries through the platform client. A heartbeat row in the
 * same table links the two steps. collectRemindContent sets it to waiting with the new collect
 * time before any work and to success at the end. sendRemindContent polls that row before it reads
 * anything to send. Content is built by handler beans found by configType and remindType and
 * invoked by reflection through their send-way method. SMS goes out in delayed rounds with a
 * per-customer cap, and mail goes out in one background pass; both write their results back in
 * batches.
 */
package pritania.ccmp.portal.module.securcontrol.service;

import pritania.ccmp.portal.common.client.pltform.PlatformClient;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.module.securcontrol.SecurityConstant;
import pritania.ccmp.portal.module.securcontrol.annotation.MethodType;
import pritania.ccmp.portal.module.securcontrol.annotation.Type;
import pritania.ccmp.portal.module.securcontrol.handler.IHandler;
import pritania.ccmp.portal.module.securcontrol.mapper.common.SecurityCommonMapper;
import pritania.ccmp.portal.module.securcontrol.mapper.crm.SecurityCrmMapper;
import pritania.ccmp.portal.module.securcontrol.model.dto.EcAdminDto;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindContentDto;
import pritania.ccmp.portal.module.securcontrol.util.TemplateUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.DAY_TYPE;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.FAILED_STATUS;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.MAIL_SEND_WAY;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.OFF_STATUS;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.ON_STATUS;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.PACKAGE_TYPE;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.SMS_SEND_WAY;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.SUCCESS_STATUS;
import static pritania.ccmp.portal.module.securcontrol.SecurityConstant.WAIT_STATUS;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.compareDate;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.compareWithHour;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.getDateByAdd;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.getDateByTimes;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.getDateFromString;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.getFloor3Hour;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.getZeroSecondTime;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.isDayPeriod;
import static pritania.ccmp.portal.module.securcontrol.util.DateUtil.isFirstTimeOf3Hour;

/**
 * 通知内容收集service
 */
@Service
public class RemindService implements ApplicationContextAware {

    private static final Logger log = Logger.getLogger(RemindService.class);
    /**
     * Format used to parse the statistics start time out of stored content in
     * modifyOrAddRemindContentDtoList.
     */
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final List<String> COLLECT_TABLES = SecurityConstant.COLLECT_TABLES;
    /**
     * Matches each bracketed run such as "<abc>" that holds no inner '<'. The first match in
     * stored content is read as the earlier start time.
     */
    private static final String REGEX = "<[^<]+>";
    /**
     * Map from customer id to phone, shared by all instances because it is static.
     * sendRemindContent refills it on each call, overwriting entries but never removing them.
     * getNotSendRemindContent reads it to fill missing SMS addresses.
     */
    private static final Map<Long, String> EuAdminPhoneMap = new HashMap<>();

    @Autowired
    private SecurityCrmMapper securityCrmMapper;

    @Autowired
    private SecurityCommonMapper securityCommonMapper;

    @Autowired
    private PlatformClient platformClient;

    @Autowired
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    /**
     * Caps the send attempts in platSend, which stops when its counter equals this value. A value
     * of 3 allows up to three calls, and 0 means no call is made and the send counts as failed.
     */
    @Value("${securityControle.sendFailRetryTimes}")
    private Integer sendFailRetryTimes;

    /**
     * Per-customer cap on SMS sent in one round. With a cap of 2, a customer's first two adjacent
     * entries are sent and the third is deferred to the next round.
     */
    @Value("${securityControle.smsSendCount}")
    private Integer smsSendCount;

    /**
     * Milliseconds between the end of one SMS round and the start of the next, used as the fixed
     * delay of the scheduled task.
     */
    @Value("${securityControle.smsSendDelay}")
    private Long smsSendDelay;

    /**
     * Hours of missed collection that one compensation run may cover; older gaps are not
     * collected.
     */
    @Value("${securityControle.programDownMaxCollectPeriod}")
    private Integer programDownMaxCollectPeriod;

    /**
     * Handlers keyed as configType + "_" + remindType, so config type 1 with remind type "2" is
     * stored under "1_2". The map is filled in setApplicationContext and read in
     * doHandleRemindContent.
     */
    private Map<String, IHandler> handlerMap = new HashMap<>();
    /**
     * Holds the future of the most recently started SMS task and is replaced on each
     * sendRemindContent call.
     */
    private Future future;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        Map<String, IHandler> beansOfType = applicationContext.getBeansOfType(IHandler.class);
        beansOfType.forEach((key, value) -> {
            Class<?> aClass = value.getClass();
            Type annotation = aClass.getAnnotation(Type.class);
            int configType = annotation.configType();
            String remindType = annotation.remindType();
            handlerMap.put(configType + "_" + remindType, value);
        });
    }


    /**
     * Waits for collection to finish, then dispatches the waiting content. The heartbeat row must
     * report success with a collect time (seconds dropped) not before endTime. Until then it is
     * re-read once a minute, and a missing row keeps the wait going. After that, SMS and mail
     * lists are loaded separately and handed to executor tasks, so the method returns before
     * anything is sent.
     */
    public void sendRemindContent(Date endTime) {
        // 查询用户的主账号信息，放入到map中
        List<EcAdminDto> supreManagerPhone = securityCommonMapper.getEcAdminPhone(null);
        // Admin phones must be loaded before getNotSendRemindContent runs, because that is where
        // SMS entries without an address take their number.
        supreManagerPhone.forEach(ele -> {
            EuAdminPhoneMap.put(ele.getCustId(), ele.getPhone());
        });

        RemindContentDto beatTimeFromRemindContent = securityCrmMapper.getBeatTimeFromRemindContent();
        Integer sendResult = beatTimeFromRemindContent == null ? null : beatTimeFromRemindContent.getSendResult();
        Date collectTime = beatTimeFromRemindContent == null ? null : beatTimeFromRemindContent.getCollectTime();
        log.info("收集sendResult:" + sendResult + "collectTime:" + collectTime + "endTime:" + endTime);
        // compareDate yields the first date minus the second, so a negative value means the last
        // collection ended before this endTime.
        while (!SUCCESS_STATUS.equals(sendResult) || compareDate(getZeroSecondTime(collectTime), getZeroSecondTime(endTime)) < 0) {
            log.info("等待收集sendResult:" + sendResult + "collectTime:" + collectTime + "endTime:" + endTime);
            try {
                TimeUnit.MINUTES.sleep(1);
            } catch (InterruptedException e) {
                log.error("等待收集通知内容时发生异常！");
                // The interrupt flag is restored and the method returns without loading or sending
                // any content.
                Thread.currentThread().interrupt();
                return;
            }
            beatTimeFromRemindContent = securityCrmMapper.getBeatTimeFromRemindContent();
            sendResult = beatTimeFromRemindContent == null ? null : beatTimeFromRemindContent.getSendResult();
            collectTime = beatTimeFromRemindContent == null ? null : beatTimeFromRemindContent.getCollectTime();
        }

        // 获取所有的短信和邮件通知内容
        List<RemindContentDto> notSendRemindContentSMS = getNotSendRemindContent(endTime, false);
        List<RemindContentDto> notSendRemindContentMail = getNotSendRemindContent(endTime, true);
        // 启动短信发送线程。定量发送任务
        SendSmsBean sendSmsBean = new SendSmsBean(notSendRemindContentSMS, platformClient, securityCrmMapper);
        // The first round runs at once. Each later round starts smsSendDelay ms after the previous
        // one ends, until update cancels the task.
        Future smsFuture = scheduledThreadPoolExecutor.scheduleWithFixedDelay(sendSmsBean,
                0, smsSendDelay, TimeUnit.MILLISECONDS);
        // The bean keeps its own future so update can stop the repeating task once nothing is
        // deferred.
        sendSmsBean.taskFuture = smsFuture;
        future = smsFuture;
        // 启动邮件发送线程。异步发送任务
        scheduledThreadPoolExecutor.execute(new SendMailBean(notSendRemindContentMail, platformClient, securityCrmMapper));
    }

    /**
     * Loads waiting, enabled entries for one channel. For mail, typeFlag is true and the day flag
     * is forced true; for SMS the day flag follows isDayPeriod(endTime). Only a null address is
     * handled. An SMS entry takes the customer's admin phone when one is known. Otherwise the
     * entry is dropped from the returned list, marked failed with the current time, and written
     * back in one batch. The returned list is the mapper's list after these changes.
     */
    public List<RemindContentDto> getNotSendRemindContent(Date endTime, boolean typeFlag) {
        List<RemindContentDto> trashRemindContent = new ArrayList<>();
        boolean dayFlag = typeFlag ? typeFlag : isDayPeriod(endTime);
        int sendWay = typeFlag ? MAIL_SEND_WAY : SMS_SEND_WAY;
        log.info("获取未发送集合");
        List<RemindContentDto> notSendRemindContent = securityCrmMapper.
                getSendRemindContent(null, endTime, sendWay, WAIT_STATUS, ON_STATUS, dayFlag);

        if (!notSendRemindContent.isEmpty()) {
            log.info("开始去除垃圾数据!");
            Iterator<RemindContentDto> iterator = notSendRemindContent.iterator();
            while (iterator.hasNext()) {
                RemindContentDto next = iterator.next();
                String sendAddress = next.getSendAddress();
                Long custId = next.getCustId();
                if (sendAddress == null) {
                    // 不存在接收地址。如果接收地址是手机号码的话根据客户信息查询
                    if (!typeFlag && EuAdminPhoneMap.containsKey(custId)) {
                        next.setSendAddress(EuAdminPhoneMap.get(custId));
                    } else {
                        // Removal goes through the iterator so the list can be changed during the
                        // walk; the dropped entry is then recorded as failed.
                        iterator.remove();
                        next.setSendResult(FAILED_STATUS);
                        next.setSendTime(new Date());
                        trashRemindContent.add(next);
                    }
                }
            }
        }

        if (!trashRemindContent.isEmpty()) {
            log.info("开始更新垃圾数据的状态！");
            securityCrmMapper.insertOrUpdateRemindContent(trashRemindContent);
        }
        return notSendRemindContent;
    }

    /**
     * 平台发送接口
     *
     * @param platformClient
     * @param sendAddress
     * @param content
     * @param sendType
     * @return
     */
    private boolean platSend(PlatformClient platformClient, String sendAddress, String content, boolean sendType) {

        // The request is built once and reused for every retry. Angle brackets are stripped from
        // the content first.
        boolean sendFlag = false;
        TaskRequest taskRequest = new TaskRequest();
        taskRequest.setTemplateFlag(false);
        taskRequest.setCcmpSeq("pltSendSms");
        taskRequest.setAccessSysCode("CCMP_PORTAL");
        taskRequest.setSendTo(sendAddress);
        taskRequest.setPriority(0);
        if (sendType) {
            // Mail content must hold at least two lines: the first becomes the subject and the
            // second the templated body. Fewer lines make lines[1] throw outside the retry loop,
            // so the exception leaves this method.
            String[] lines = content.replaceAll("<|>", "").split("\\n");
            taskRequest.setSubject(lines[0]);
            taskRequest.setTemplateCodeOrContent(TemplateUtils.replaceMailTemplate(lines[1]));
        } else {
            taskRequest.setTemplateCodeOrContent(content.replaceAll("<|>", ""));
        }
        Integer sendTime = 0;
        // Each failed response or thrown exception counts as one attempt. A null response throws
        // inside the try and counts the same way.
        while (!sendFlag && !sendTime.equals(sendFailRetryTimes)) {
            try {
                log.info("开始第" + (sendTime + 1) + "次发送！");
                PltResponse pltResponse = null;
                if (sendType) {
                    pltResponse = platformClient.mailSend(taskRequest);
                } else {
                    pltResponse = platformClient.smsSend(taskRequest);
                }
                // Only response code "000000" counts as success; any other code triggers another
                // attempt.
                if ("000000".equals(pltResponse.getRespCode())) {
                    sendFlag = true;
                } else {
                    sendTime++;
                }
            } catch (Exception e) {
                sendTime++;
            }
        }
        return sendFlag;

    }


    /**
     * One-shot mail sender run on the executor. It sends each entry through the outer platSend,
     * stamps send time and result on the entry itself, and then writes the whole list in one
     * batch.
     */
    class SendMailBean implements Runnable {

        private List<RemindContentDto> remindConteMail;
        private SecurityCrmMapper securityCrmMapper;
        private PlatformClient platformClient;

        public SendMailBean(List<RemindContentDto> remindConteMail, PlatformClient platformClient, SecurityCrmMapper securityCrmMapper) {
            this.remindConteMail = remindConteMail;
            this.platformClient = platformClient;
            this.securityCrmMapper = securityCrmMapper;
        }

        @Override
        public void run() {
            log.info("启动发送邮件后台线程：" + Thread.currentThread().getName());
            Iterator<RemindContentDto> iterator = remindConteMail.iterator();
            while (iterator.hasNext()) {
                RemindContentDto next = iterator.next();
                boolean sendFlag = platSend(platformClient, next.getSendAddress(), next.getContent(), true);
                next.setSendTime(new Date());
                if (sendFlag) {
                    log.info("用户{" + next.getCustId() + "}邮件发送成功:" + next.getContent());
                    next.setSendResult(SUCCESS_STATUS);
                } else {
                    log.info("用户{" + next.getCustId() + "}邮件发送失败:" + next.getContent());
                    next.setSendResult(FAILED_STATUS);
                }
            }
            // An empty list skips the database call; otherwise every entry, sent or failed, is
            // written in this single update.
            if (!remindConteMail.isEmpty()) {
                log.info("更新邮件发送结果");
                securityCrmMapper.insertOrUpdateRemindContent(remindConteMail);
            }
        }
    }


    /**
     * Repeating SMS sender: each scheduled run is one round over remindConteSMS.
     * remainRemindContent collects entries over the per-customer cap, and resultList collects
     * entries sent in the round. taskFuture is volatile because it is set on the calling thread
     * and read on executor threads.
     */
    class SendSmsBean implements Runnable {

        private List<RemindContentDto> remindConteSMS;
        private SecurityCrmMapper securityCrmMapper;
        private PlatformClient platformClient;
        private List<RemindContentDto> remainRemindContent = new ArrayList<>();
        private List<RemindContentDto> resultList = new ArrayList<>();
        private Integer runCount = 0;
        private volatile Future taskFuture;

        public SendSmsBean(List<RemindContentDto> remindConteSMS, PlatformClient platformClient, SecurityCrmMapper securityCrmMapper) {
            this.remindConteSMS = remindConteSMS;
            this.platformClient = platformClient;
            this.securityCrmMapper = securityCrmMapper;
        }

        /**
         * Customers are told apart only by comparing each entry with the one before it, so entries
         * of one customer share a cap only when they sit next to each other. Counters start fresh
         * every round. For example, with a cap of 2 and five adjacent entries for one customer,
         * rounds send 2, 2 and 1, and the fourth round finds nothing and stops the task.
         */
        @Override
        public void run() {
            log.info("启动发送短信后台线程：" + Thread.currentThread().getName());
            Iterator<RemindContentDto> iterator = remindConteSMS.iterator();
            Long curCustId = null;
            Long preCustId = null;
            Integer count = 1;
            Boolean needSendFlag = false;
            while (iterator.hasNext()) {
                RemindContentDto next = iterator.next();
                curCustId = next.getCustId();
                log.info("准备发送用户：" + curCustId + "的第" + count + "条短信:" + next);
                // Each entry must carry a non-null customer id, because equals is called on it.
                if (curCustId.equals(preCustId)) {
                    if (count <= smsSendCount) {
                        needSendFlag = true;
                    } else {
                        needSendFlag = false;
                    }
                } else {
                    needSendFlag = true;
                    count = 1;
                }
                if (needSendFlag) {
                    log.info("开始发送用户：" + curCustId + "的第" + count + "条短信");
                    boolean sendFlag = platSend(platformClient, next.getSendAddress(), next.getContent(), false);
                    next.setSendTime(new Date());
                    if (sendFlag) {
                        next.setSendResult(SUCCESS_STATUS);
                        resultList.add(next);
                    } else {
                        next.setSendResult(FAILED_STATUS);
                        resultList.add(next);
                    }
                } else {
                    log.info("用户：" + curCustId + "此次发送短信条数已经超过" + smsSendCount + "条，超过" + smsSendDelay + "毫秒后再发送！");
                    remainRemindContent.add(next);
                }
                preCustId = curCustId;
                // The count also grows for deferred entries, so once a customer passes the cap
                // every later adjacent entry in this round is deferred.
                count++;
            }
            update();
        }

        /**
         * 循环判断
         */
        public void update() {
            // The entries just processed are cleared; this round's deferred entries, if any, are
            // put back below as the next round's input.
            remindConteSMS.clear();
            if (remainRemindContent.isEmpty()) {
                log.info("所有短信发送完毕！！");
                // The task stops itself through its own future, assigned in sendRemindContent. A first
                // round that ends before that assignment is stopped by the next (empty) round.
                if (taskFuture != null) {
                    // cancel(false) does not interrupt a running round; it only prevents further
                    // scheduled rounds.
                    taskFuture.cancel(false);
                }
                if (!resultList.isEmpty()) {
                    log.info("更新短信发送结果");
                    securityCrmMapper.insertOrUpdateRemindContent(resultList);
                }
            } else {
                remindConteSMS.addAll(remainRemindContent);
                remainRemindContent.clear();
                if (!resultList.isEmpty()) {
                    log.info("更新短信发送结果");
                    securityCrmMapper.insertOrUpdateRemindContent(resultList);
                    // Clearing after the write keeps each result from being written again in a
                    // later round.
                    resultList.clear();
                }
                // runCount only feeds this log line and grows only for rounds that leave deferred
                // entries.
                log.info("短信第" + ++runCount + "轮数据处理完成！！");
            }
        }
    }


    /**
     * Runs one collection period. It seeds limit rows for COLLECT_TABLES, marks the heartbeat as
     * waiting at endTime, and then collects. If startTime equals the last collect time, the period
     * is collected directly. Otherwise the missed periods are replayed block by block. The
     * heartbeat is set to success only at the end, which is what releases sendRemindContent. With
     * no heartbeat row, the last collect time is taken as startTime, so the first run takes the
     * direct path.
     */
    public void collectRemindContent(Date startTime, Date endTime) {
        log.info("初始化信息");
        securityCrmMapper.initNewSubsIntoRemindLimitSubs(COLLECT_TABLES);
        List<RemindContentDto> remindContentDtoList = new ArrayList<>();
        RemindContentDto beatTimeFromRemindContent = securityCrmMapper.getBeatTimeFromRemindContent();
        Date lastedCollectTime = null;
        if (beatTimeFromRemindContent == null) {
            beatTimeFromRemindContent = new RemindContentDto();
            lastedCollectTime = startTime;
        } else {
            lastedCollectTime = getZeroSecondTime(beatTimeFromRemindContent.getCollectTime());
        }

        // The heartbeat is written as waiting before any content is touched, so a run that fails
        // midway leaves it unsuccessful.
        RemindContentDto beatRemindContentDto = updateProcessBeatTime(endTime, beatTimeFromRemindContent);
        Date queryStartTime = new Date(startTime.getTime());
        List<RemindContentDto> allRemind = null;
        if (compareDate(startTime, lastedCollectTime) == 0) {
            log.info("程序正确执行");
            // 每天上午9:00执行的程序，收集周期设置
            if (compareWithHour(endTime, 9)) {
                // For a 9:00 endTime, the window starts 15 hours earlier, at 18:00 the day before.
                queryStartTime = getDateByAdd(endTime, Calendar.HOUR_OF_DAY, -15);
            }
            log.info("获取当前区间需要提醒的用户提醒配置信息");
            allRemind = securityCrmMapper.getRemindLimitSubsByPeriod(isDayPeriod(endTime), queryStartTime, endTime);
            insertOrUpdateRemindContent(allRemind, endTime, startTime);
            doLastHandle(endTime);
        } else {
            log.info("程序" + lastedCollectTime + "--" + endTime + "未执行！");

            /**
             * 程序宕机后补偿执行的方法
             * 按照两者的间隔时间来控制补偿收集的周期数
             */
            Long cycleMills = compareDate(endTime, startTime);
            Long currentMills = compareDate(startTime, lastedCollectTime);
            Long maxMillis = TimeUnit.HOURS.toMillis(programDownMaxCollectPeriod);
            // endTime must be after startTime, or the block length is zero and floorDiv throws.
            // Example: one-hour blocks, last collection three hours before startTime and a 24-hour
            // cap give min(24, 3) = 3. The loop then runs for values 3, 2, 1 and 0, covering
            // start-3h up to endTime in four blocks. A last collect time later than startTime
            // gives a negative count, and the loop is skipped.
            Long maxCycleTimes = Math.floorDiv(maxMillis, cycleMills);
            Long currentCycleTimes = Math.floorDiv(currentMills, cycleMills);
            Long cycleTimes = Math.min(maxCycleTimes, currentCycleTimes);
            Date firstBeginDate = getDateByTimes(startTime.getTime() - cycleTimes * cycleMills);
            log.info("开始收集:" + firstBeginDate + "到" + endTime + "的数据");
            while (cycleTimes >= 0) {
                remindContentDtoList.clear();
                Date beginTime = getDateByTimes(startTime.getTime() - cycleTimes * cycleMills);
                // For cycleTimes 0, exitTime equals startTime plus one block, which is endTime.
                Date exitTime = getDateByTimes(startTime.getTime() - (cycleTimes - 1) * cycleMills);
                // 每天上午9:00执行的程序，收集周期设置
                if (compareWithHour(exitTime, 9)) {
                    queryStartTime = getDateByAdd(exitTime, Calendar.HOUR_OF_DAY, -15);
                } else {
                    queryStartTime = beginTime;
                }
                allRemind = securityCrmMapper.getRemindLimitSubsByPeriod(isDayPeriod(exitTime), queryStartTime, exitTime);
                log.info("执行区间：" + beginTime + "-" + exitTime + "需要执行的通知配置数:" + allRemind.size());
                insertOrUpdateRemindContent(allRemind, exitTime, beginTime);
                // This uses the current exitTime, so each compensated block is handled.
                doLastHandle(exitTime);
                cycleTimes--;
            }
            // After all blocks, one mapper call covers the whole span from firstBeginDate to
            // endTime, with endTime as the collect-time value.
            securityCrmMapper.updateRemindContentCollectTimeByPeriod(firstBeginDate, endTime, endTime);
        }

        log.info("更新程序执行状态--执行完毕");
        // The heartbeat's success status is written only after the direct or compensated path has
        // finished.
        beatRemindContentDto.setSendResult(SUCCESS_STATUS);
        securityCrmMapper.insertOrUpdateRemindContent(Arrays.asList(beatRemindContentDto));
    }

    /**
     * 如果是3小时的第一个时间段，那么需要查询前一个周期发送失败的消息通知并更新状态
     *
     * @param endTime
     */
    private void doLastHandle(Date endTime) {
        // Acts only when endTime is the first slot of a three-hour window. Entries that failed in
        // the window three to six hours earlier are reset to waiting with the same id. For
        // example, endTime 12:00 re-queues failures from 06:00 to 09:00. Null endTime and content
        // leave their collect time and text unchanged.
        if (isFirstTimeOf3Hour(endTime)) {
            Date dateBefore3H = getDateByAdd(endTime, Calendar.HOUR_OF_DAY, -3);
            Date dateBefore6H = getDateByAdd(endTime, Calendar.HOUR_OF_DAY, -6);
            List<RemindContentDto> lastTimeFailedRemindContent = securityCrmMapper.getSendFailedRemindContent(dateBefore6H, dateBefore3H);
            if (!lastTimeFailedRemindContent.isEmpty()) {
                log.info("更新前一个周期发送失败的数据！！");
                lastTimeFailedRemindContent.forEach(ele -> initRemindContentDto(ele, null, ele.getId(), null));
                securityCrmMapper.insertOrUpdateRemindContent(lastTimeFailedRemindContent);
            }
        }
    }

    /**
     * 更新通知内容
     *
     * @param list
     * @param endTime
     * @param startTime
     */
    private void insertOrUpdateRemindContent(List<RemindContentDto> list, Date endTime, Date startTime) {
        // An empty list returns early without any database access. When startTime opens a
        // three-hour window, no earlier unsent content is consulted. Otherwise, unsent content
        // from the start of the current window to endTime is fetched so statistics entries can
        // extend their range. If endTime itself opens a window, as can happen in compensation
        // blocks, the lookup starts three hours before it; for endTime 12:00 that is 09:00.
        if (list.isEmpty()) {
            return;
        }

        List<RemindContentDto> notSendRemindContent = null;
        Date floor3Hour = null;
        // 如果startTime是3小时区间里面的第一次
        if (isFirstTimeOf3Hour(startTime)) {
            log.info("本次3小时区间内第一次执行:" + startTime);
            notSendRemindContent = new ArrayList<>();
        } else {
            // 根据本次执行周期的结束时间获取应该最新的数据范围
            // 如果是补偿的数据收集的情况下，需要进行判断以下是否为三小时的第一个时间段
            if (isFirstTimeOf3Hour(endTime)) {
                floor3Hour = getDateByAdd(endTime, Calendar.HOUR_OF_DAY, -3);
            }
            floor3Hour = floor3Hour == null ? getFloor3Hour(endTime) : floor3Hour;
            notSendRemindContent = securityCrmMapper.getNotSendRemindContent(floor3Hour, endTime);
            log.info("获取未发送的消息通知内容：start_time:" + floor3Hour + "--end_time:" + endTime + "num:" + notSendRemindContent.size());
        }

        List<RemindContentDto> resultList = modifyOrAddRemindContentDtoList(list, notSendRemindContent, startTime, endTime);

        if (!resultList.isEmpty()) {
            securityCrmMapper.insertOrUpdateRemindContent(resultList);
        }
    }

    /**
     * 修改已有的list
     *
     * @param baseList  最新的数据
     * @param oldList   未发送的数据
     * @param startTime
     * @param endTime
     * @return
     */
    private List<RemindContentDto> modifyOrAddRemindContentDtoList(List<RemindContentDto> baseList,
                                                                   List<RemindContentDto> oldList,
                                                                   Date startTime, Date endTime) {
        // Builds the list to save. With no old entries, each config is handled from startTime.
        // Otherwise a config whose template has a statistics range and has a matching old entry
        // keeps that entry's id. Matching uses RemindContentDto's equals. Its start time is read
        // from the first bracketed segment of the old content, which must parse with
        // DEFAULT_DATE_FORMAT, so the range keeps its earlier start.
        log.info("更新通知内容集合");
        List<RemindContentDto> returnList = new ArrayList<>();
        if (oldList.isEmpty() && baseList.isEmpty()) {
            return returnList;
        }
        if (oldList.isEmpty()) {
            baseList.forEach(ele -> returnList.addAll(doHandleRemindContent(ele, startTime, endTime)));
            return returnList;
        }

        for (RemindContentDto dto : baseList) {
            Date newStartTime = startTime;
            if (isStatisticsType(dto) && oldList.contains(dto)) {
                RemindContentDto oldRemindContentDto = oldList.get(oldList.indexOf(dto));
                String oldContent = oldRemindContentDto.getContent();
                dto.setId(oldRemindContentDto.getId());
                List<String> replaceFromContentOld = getReplaceFromContent(REGEX, oldContent);
                newStartTime = getDateFromString(replaceFromContentOld.get(0).replaceAll("<|>", ""), DEFAULT_DATE_FORMAT);
            }
            returnList.addAll(doHandleRemindContent(dto, newStartTime, endTime));
        }
        return returnList;
    }


    /**
     * 初始化remindContentDto信息
     *
     * @param dto
     */
    private void initRemindContentDto(RemindContentDto dto, Date endTime, Long id, String content) {
        // Resets an entry to waiting with no send time and the given id. A null content or endTime
        // keeps the entry's current value.
        dto.setSendResult(WAIT_STATUS);
        dto.setSendTime(null);
        dto.setId(id);
        if (content != null) {
            dto.setContent(content);
        }
        if (endTime != null) {
            dto.setCollectTime(endTime);
        }
    }


    /**
     * 根据用户配置对用户进行信息处理
     *
     * @param remindContentDto
     * @return
     */
    private List<RemindContentDto> doHandleRemindContent(RemindContentDto remindContentDto,
                                                         Date startTime, Date endTime) {
        // Day-type configs at 9:00 use endTime minus 15 hours as the start. The entry is then
        // reset to waiting with endTime as its collect time. The handler is the bean registered
        // under configType_remindType. Its public methods are scanned for an @MethodType whose
        // value equals the send way. A matching method receives two arguments, the entry and an
        // Object array holding startTime and endTime. The first one that returns without an
        // exception supplies the result. A missing handler, or no method that succeeds, yields an
        // empty list.
        log.info("当前用户提醒：" + remindContentDto);
        int sendWay = remindContentDto.getSendWay();
        int configType = remindContentDto.getConfigType();
        String remindType = remindContentDto.getRemindType();
        Integer timeType = remindContentDto.getTimeType();

        // 按天统计的提醒在9点执行时，起始时间取结束时间往前15小时
        if (DAY_TYPE.equals(timeType) && compareWithHour(endTime, 9)) {
            startTime = getDateByAdd(endTime, Calendar.HOUR_OF_DAY, -15);
        }

        initRemindContentDto(remindContentDto, endTime, remindContentDto.getId(), null);
        // 从手动注册的Handler中获取处理逻辑
        IHandler iHandler = handlerMap.get(configType + "_" + remindType);
        if (iHandler == null) {
            log.error("configType:" + configType + "   remindType:" + remindType + "对应的Handler不存在！！");
        } else {
            Class<? extends IHandler> aClass = iHandler.getClass();
            Method[] methods = aClass.getMethods();
            for (Method method : methods) {
                MethodType methodType = method.getAnnotation(MethodType.class);
                if (methodType != null && methodType.value() == sendWay) {
                    try {
                        Object invoke = method.invoke(iHandler, remindContentDto, new Object[]{startTime, endTime});
                        return (List<RemindContentDto>) invoke;
                    } catch (Exception e) {
                        log.warn("调用处理类出错！", e);
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * 每次执行更新执行时间和状态
     *
     * @param date
     * @param remindContentDto
     * @return
     */
    private RemindContentDto updateProcessBeatTime(Date date, RemindContentDto remindContentDto) {
        // A heartbeat without an id is created as a new row with fixed marker values and is then
        // re-read so the returned object carries its database key. An existing row only gets the
        // new collect time and waiting status. The caller later sets success on the returned
        // object and saves it.
        if (remindContentDto.getId() == null) {
            remindContentDto.setDelFlag(true);
            remindContentDto.setCustId(SecurityConstant.BEAT_CUST_ID);
            remindContentDto.setConfigType(PACKAGE_TYPE);
            remindContentDto.setRemindType("1");
            remindContentDto.setCollectTime(date);
            remindContentDto.setTimeType(DAY_TYPE);
            remindContentDto.setRemindStatus(OFF_STATUS);
            remindContentDto.setSendWay(SMS_SEND_WAY);
            remindContentDto.setSendResult(WAIT_STATUS);
            securityCrmMapper.insertOrUpdateRemindContent(Arrays.asList(remindContentDto));
            // 获取插入以后该条记录的主键
            remindContentDto = securityCrmMapper.getBeatTimeFromRemindContent();
        } else {
            remindContentDto.setCollectTime(date);
            remindContentDto.setSendResult(WAIT_STATUS);
            securityCrmMapper.insertOrUpdateRemindContent(Arrays.asList(remindContentDto));
        }
        return remindContentDto;
    }

    /**
     * 判断模板是否包含统计区间
     *
     * @param dto
     * @return
     */
    private Boolean isStatisticsType(RemindContentDto dto) {
        // True when the template holds a range of two single-digit placeholders such as
        // "<%1>至<%2>内"; a template without such a range returns false.
        String template = dto.getTemplate();
        String regex = "<%[0-9]>至<%[0-9]>内";
        List<String> replaceFromContent = getReplaceFromContent(regex, template);
        return !replaceFromContent.isEmpty();
    }

    /**
     * 收集关键数据
     *
     * @param regex
     * @param content
     * @return
     */
    private List<String> getReplaceFromContent(String regex, String content) {
        // Returns every match in order of appearance; for example, REGEX over "a<x>b<y>" yields
        // "<x>" and "<y>". CANON_EQ makes canonically equivalent characters match each other.
        List<String> replaceContents = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex, Pattern.CANON_EQ);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            replaceContents.add(matcher.group());
        }
        return replaceContents;
    }

}
