/*
 * Reads a subscriber's service rows and APN rows through two MyBatis mappers and assembles them
 * into one status view. getTotalService lists the service rows, then feeds each row to
 * setSubsServiceStatus, which files SMS and voice rows directly and, for other rows, looks up the
 * matching APN and merges it into a shared data-service entry. Missing SMS, data or voice slots
 * are then filled with a CANCELED placeholder. The open and stop operations, like
 * getServiceByServiceType, check that the condition carries beId and custId. getApnInfo lists the
 * APNs whose status is OPEN or STOP.
 */
package pritania.ccmp.portal.module.communication.service;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.communication.dto.subscriber.ApnInfoCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.ServiceCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubsServiceStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberApnInfo;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberServiceInfo;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.DeleteStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceStatus;
import pritania.ccmp.portal.module.communication.mapper.crm.SubsApnMapper;
import pritania.ccmp.portal.module.communication.mapper.crm.SubsServiceMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CardScvService  {

    private static final Logger log = LoggerFactory.getLogger(CardScvService.class);

    /**
     * Service rows come from serviceMapper; apnMapper serves both the APN list in getApnInfo and
     * the per-row APN lookup in setSubsServiceStatus.
     */
    private final SubsServiceMapper serviceMapper;
    private final SubsApnMapper apnMapper;

    @Autowired
    public CardScvService(SubsServiceMapper serviceMapper, SubsApnMapper apnMapper) {
        this.serviceMapper = serviceMapper;
        this.apnMapper = apnMapper;
    }


    /**
     * 查询全部的服务
     * @param condition subsId 不能为空
     */
    public SubsServiceStatus getTotalService(ServiceCondition condition) {
        // beId and custId are checked before subsId, so a condition missing several keys reports
        // the partition key first.
        assertPartitionKey(condition);
        Assert.notNull(condition.getSubsId(),"subsId can not be null");

        // With no delete status given, only EFFECT rows are asked for; this writes into the
        // caller's condition object.
        if(null == condition.getDeleteStatus()) {
            condition.setDeleteStatus(DeleteStatus.EFFECT);
        }

        List<SubscriberServiceInfo> serviceList = serviceMapper.list(condition);
        // No rows gives null rather than a view of three placeholders, so callers must handle
        // null.
        if(CollectionUtils.isEmpty(serviceList)) {
            return null;
        }
        SubsServiceStatus serviceStatus = new SubsServiceStatus();
        // beId and custId are copied from the condition, not from the rows.
        serviceStatus.setBeId(condition.getBeId());
        serviceStatus.setCustId(condition.getCustId());
        // Rows are merged in list order, and for data rows that order decides the final status, as
        // traced in setSubsServiceStatus.
        for(SubscriberServiceInfo info : serviceList) {
            setSubsServiceStatus(serviceStatus,info);
        }
        //如果没有 给一个空的service
        SubscriberServiceInfo noOrder = new SubscriberServiceInfo();
        noOrder.setStatus(ServiceStatus.CANCELED);

        if(null == serviceStatus.getSmsService()) {
            serviceStatus.setSmsService(noOrder);
        }
        if(null == serviceStatus.getDataService()) {
            serviceStatus.setDataService(noOrder);
        }
        if(null == serviceStatus.getVoiceService()) {
            serviceStatus.setVoiceService(noOrder);
        }
        return serviceStatus;
    }

    public List<SubscriberApnInfo> getApnInfo(ApnInfoCondition condition) {

        // assertPartitionKey is not used here: beId is not required, but the condition, custId and
        // subsId are.
        Assert.notNull(condition," condition can not be null");
        Assert.notNull(condition.getCustId(),"cust id can not be null");
        Assert.notNull(condition.getSubsId(),"subsId can not be null");
        // Any status already on the condition is replaced, so only OPEN and STOP APNs are listed.
        condition.setStatus(Arrays.asList(ServiceStatus.OPEN,ServiceStatus.STOP));

        List<SubscriberApnInfo> apnInfo = apnMapper.list(condition);
        // An empty or null result is only logged and is returned as it came, so callers may get
        // null.
        if(null == apnInfo || CollectionUtils.isEmpty(apnInfo)) {
            log.info("no apn info found for subs {}",condition.getSubsId());
        }
        return apnInfo;
    }

    public SubscriberServiceInfo getServiceByServiceType(ServiceCondition condition) {
        assertPartitionKey(condition);

        return null;
    }

    /**
     * 停语音
     * 需要 beId custId 分区键
     */
    public void stopVocie(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    /**
     * 开语音
     * 需要 beId custId 分区键
     */
    public void openVoice(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    /**
     * 停短讯
     * 需要 beId custId 分区键
     */
    public void stopSms(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    /**
     * 开短信
     * 需要 beId custId 分区键
     */
    public void openSms(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    /**
     * 停用户服务组件下的所有数据服务 包括私有数据服务和通用数据服务
     * 需要 beId custId 分区键
     */
    public void stopData(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    /**
     * 开启用户服务组件下的所有的数据服务 包括私有数据服务和通用数据服务
     * 需要 beId custId 分区键
     */
    public void openData(ServiceCondition condition){
        assertPartitionKey(condition);
    }

    /**
     * 停服务组件下的通用参数 及 所有的私有数据服务
     */
    public void stopApn(ServiceCondition condition) {
        assertPartitionKey(condition);
    }
    /**
     * 开启服务组件下的通用参数 及 所有的私有数据服务
     */

    public void openApn(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    /**
     * 停某种服务
     */
    public void stopByServiceType(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    public void openByServiceType(ServiceCondition condition) {
        assertPartitionKey(condition);
    }

    /**
     * Shared check called by getTotalService and by each open, stop and service-type method:
     * condition, beId and custId must be non-null.
     */
    private void assertPartitionKey(ServiceCondition condition) {
        Assert.notNull(condition,"condition can not be null");
        Assert.notNull(condition.getBeId(),"beId can not be null");
        Assert.notNull(condition.getCustId(),"custId can not be null");
    }

    /**
     * Merges one service row into status; getTotalService calls it once per row, so the same
     * status object accumulates across calls.
     */
    public void setSubsServiceStatus(SubsServiceStatus status , SubscriberServiceInfo info) {
        Assert.notNull(status,"total can not be null");
        Assert.notNull(info,"total can not be null");
        Assert.notNull(info.getOfferingId(),"offering ID can not be null");
        Assert.notNull(info.getSubsId(),"subsId can not be null");
        Assert.notNull(info.getCustId(),"cust ID can not be null");

        // SMS and voice rows replace their slot outright and return early, so a later row of the
        // same type overwrites an earlier one and no APN lookup is made for them.
        if(SubscriberServiceInfo.isSmsService(info.getServiceType())) {
            status.setSmsService(info);
            return;
        }
        if(SubscriberServiceInfo.isVoiceService(info.getServiceType())) {
            status.setVoiceService(info);
            return;
        }
        // Every other row triggers an APN lookup keyed by the row's own status, offering,
        // subscriber and customer, even when its type turns out to be neither general nor private
        // data.
        ApnInfoCondition apnStatus = new ApnInfoCondition();
        apnStatus.setStatus(Arrays.asList(info.getStatus()));
        apnStatus.setOfferingId(info.getOfferingId());
        apnStatus.setSubsId(info.getSubsId());
        apnStatus.setCustId(info.getCustId());

        SubscriberApnInfo apnInfo = apnMapper.getOne(apnStatus);
        // The general and private checks are independent, with no return between them, so a type
        // matching both would feed both branches.
        if(SubscriberServiceInfo.isGeneralData(info.getServiceType())) {
            // The data slot is created on first use and then shared by general and private rows
            // alike.
            if(null == status.getDataService()) {
                SubscriberServiceInfo dataService = new SubscriberServiceInfo();
                status.setDataService(dataService);
            }
            // Each general row replaces the general APN, so the last general row wins.
            status.getDataService().setGeneralApn(apnInfo);
            // Status rule: OPEN sets OPEN, STOP sets STOP, and any other status sets STOP only
            // while the slot has none; rows OPEN then STOP end STOP, STOP then OPEN end OPEN, and
            // a lone CANCELED row ends STOP.
            if(ServiceStatus.OPEN.equals(info.getStatus())) {
                status.getDataService().setStatus(ServiceStatus.OPEN);
            }
            if(ServiceStatus.STOP.equals(info.getStatus()) || null == status.getDataService().getStatus() ) {
                status.getDataService().setStatus(ServiceStatus.STOP);
            }
         }
        if(SubscriberServiceInfo.isPrivateData(info.getServiceType())) {
            if(null == status.getDataService()) {
                SubscriberServiceInfo dataService = new SubscriberServiceInfo();
                status.setDataService(dataService);
            }
            // Each private row adds its APN to the list.
            List<SubscriberApnInfo> privateApns = new ArrayList<>();
            // Copying earlier entries into a new list leaves the list object set by a previous row
            // unchanged; two private rows give a list of two APNs.
            if(null != status.getDataService().getPrivateApns()) {
                privateApns.addAll(status.getDataService().getPrivateApns());
            }
            privateApns.add(apnInfo);
            status.getDataService().setPrivateApns(privateApns);
            // The same status rule as the general branch applies to the one shared data slot, so
            // general and private rows together decide a single combined status.
            if(ServiceStatus.OPEN.equals(info.getStatus())) {
                status.getDataService().setStatus(ServiceStatus.OPEN);
            }
            if(ServiceStatus.STOP.equals(info.getStatus()) || null == status.getDataService().getStatus() ) {
                status.getDataService().setStatus(ServiceStatus.STOP);
            }
        }
    }
}
