/*
 * Builds and sends service stop/open requests to CTBoss, for one subscriber or as a batch job, and
 * assembles the ServiceInfo lists those requests carry. The list builders read a subscriber's APN
 * records through CmSubscriberService and CmSubsApninfoService. They skip APNs whose stored status
 * already matches the requested operType and hand each remaining APN to getServiceInfos. That
 * method maps the APN id, or failing that the subscriber's ordered data offerings, to service
 * types. The only state is the three injected collaborators.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.cbs.service.ServiceStopOpen;
import pritania.ccmp.portal.module.cm.model.crm.service.ServiceBatchStopOpenRequest;
import pritania.ccmp.portal.module.cm.model.crm.service.ServiceInfo;
import pritania.ccmp.portal.module.cm.model.crm.service.ServiceStopOpenRequest;
import pritania.ccmp.portal.module.cm.web.ServiceStopOpenController;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class ServiceStopOpenService {
    private static final Logger log = LoggerFactory.getLogger(ServiceStopOpenService.class);

    @Autowired
    private CTBossClient ctBossClient;

    @Autowired
    private CmSubsApninfoService cmSubsApninfoService;

    @Autowired
    private CmSubscriberService cmSubscriberService;

    /**
     * 单个业务暂停/恢复
     * @param serviceStopOpenRequest serviceStopOpenRequest
     * @param beId beId
     * @return String respCode
     */
    public String serviceStopOpen(ServiceStopOpenRequest serviceStopOpenRequest, String beId) {
        // toString is called on the request before anything else, so a null request fails here.
        log.info(serviceStopOpenRequest.toString() + beId);

        // The envelope is named "ServiceStopOpen", while postMethod is given
        // "CRM_serviceStopOpen". Both strings are used as they stand.
        CTBossRequest<ServiceStopOpenRequest> ctBossRequest = new CTBossRequest<ServiceStopOpenRequest>("ServiceStopOpen", beId);
        // A fresh cmpOrderId is generated on every call, overwriting any value the caller put on
        // the request.
        serviceStopOpenRequest.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.SERVICE_STOP_OPEN));
        ctBossRequest.setData(serviceStopOpenRequest);
        // Passing null as the response class means no payload type is mapped, and only the
        // respCode is read. The response is used without a null check, so this relies on
        // postMethod returning a response object.
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CRM_serviceStopOpen", ctBossRequest, 1, null);
        return ctBossResponse.getRespCode();
    }

    /**
     * 批量业务暂停/恢复调用接口
     * @param serviceBatchStopOpenRequest serviceBatchStopOpenRequest
     * @param beId beId
     * @return String response
     */
    public String serviceBatchStopOpen(ServiceBatchStopOpenRequest serviceBatchStopOpenRequest,
                                     String beId) {
        log.info(serviceBatchStopOpenRequest.toString() + beId);

        // Unlike the single call, no cmpOrderId is generated here; the batch request goes out with
        // whatever the caller set.
        CTBossRequest<ServiceBatchStopOpenRequest> ctBossRequest =
                new CTBossRequest<ServiceBatchStopOpenRequest>("serviceBatchStopOpen",beId);
        ctBossRequest.setData(serviceBatchStopOpenRequest);
        CTBossResponse<ServiceStopOpen> ctBossResponse = ctBossClient.postMethod(
                "CRM_batchServiceStopOpen", ctBossRequest,1,ServiceStopOpen.class);
        // The job id is only logged, not returned. Reading it requires both the response and its
        // data to be non-null, and callers get just the respCode.
        String jobId = ctBossResponse.getData().getJobid();
        log.info("request the ctBoss success ! jobId={}",jobId);
        return ctBossResponse.getRespCode();
    }

    /**
     * Same batch call as serviceBatchStopOpen, except that the caller's cmpOrderId is set as the
     * envelope's ccmpSeq rather than on the request data.
     */
    public String serviceBatchStopOpenWithOrderId(ServiceBatchStopOpenRequest serviceBatchStopOpenRequest,
                                                  String beId, String cmpOrderId) {
        log.info(serviceBatchStopOpenRequest.toString() + beId);

        CTBossRequest<ServiceBatchStopOpenRequest> ctBossRequest = new CTBossRequest<>("serviceBatchStopOpen", beId);
        ctBossRequest.setCcmpSeq(cmpOrderId);
        ctBossRequest.setData(serviceBatchStopOpenRequest);
        CTBossResponse<ServiceStopOpen> ctBossResponse = ctBossClient.postMethod(
                "CRM_batchServiceStopOpen", ctBossRequest,1,ServiceStopOpen.class);
        String jobId = ctBossResponse.getData().getJobid();
        log.info("request the ctBoss success ! jobId={}",jobId);
        return ctBossResponse.getRespCode();
    }

    /**
     * build a single-entry service list
     * @param operType operType
     * @param serviceType serviceType
     * @return List<ServiceInfo> msg
     */
    public List<ServiceInfo> getServiceList(String operType, String serviceType) {
        //init ServiceInfo
        ServiceInfo serviceInfo = new ServiceInfo(operType, serviceType);
        // A mutable ArrayList is returned, so callers can append further entries, for example
        // through getServiceInfos.
        List<ServiceInfo> serviceList = new ArrayList<ServiceInfo>();
        serviceList.add(serviceInfo);
        return serviceList;
    }

    /**
     * Appends entries to serviceList and returns nothing. The CMMTM, PRITANIA and CMNBIOT APN ids are
     * matched case-insensitively and map to service types 02, 03 and 09. Any other APN falls back
     * to the subscriber's ordered data offerings. That fallback calls toString on the subsId, so
     * the subsId must be set.
     */
    public void getServiceInfos(List<ServiceInfo> serviceList, CmSubsApninfo apnInfo,
                                 String operType) {
        // The literal is the receiver of equalsIgnoreCase, so a null apnId does not throw; it
        // falls through to the offering lookup.
        if ("CMMTM".equalsIgnoreCase(apnInfo.getApnId())) {
            ServiceInfo serviceInfo = new ServiceInfo(operType, ServiceStopOpenController.SERVICE_TYPE_CMMTM);
            serviceList.add(serviceInfo);
        } else if ("PRITANIA".equalsIgnoreCase(apnInfo.getApnId())) {
            ServiceInfo serviceInfo = new ServiceInfo(operType, ServiceStopOpenController.SERVICE_TYPE_PRITANIA);
            serviceList.add(serviceInfo);
        } else if ("CMNBIOT".equalsIgnoreCase(apnInfo.getApnId())) {
            ServiceInfo serviceInfo = new ServiceInfo(operType, ServiceStopOpenController.SERVICE_TYPE_CMNBIOT);
            serviceList.add(serviceInfo);
        } else {
            List<OmOfferingInst> orderedDataOfferings =
                    cmSubscriberService.getSimCardOrderedDataOfferings(apnInfo.getSubsId().toString());
            // A null or empty offering list logs and returns, leaving serviceList exactly as the
            // caller passed it.
            if (CollectionUtils.isEmpty(orderedDataOfferings)) {
                log.error("on data offering ordered ");
                return;
            }
            // Each offering adds at most one entry and unmatched ids add nothing. Two offerings
            // with the same matching id add two identical entries.
            for (OmOfferingInst inst : orderedDataOfferings) {
                // ObjectUtils.isEmpty treats both null and an empty string as empty, so such
                // offerings are skipped without stopping the loop.
                if (ObjectUtils.isEmpty(inst.getOfferingId())) {
                    log.warn("offering ID is null");
                    continue;
                }
                //判断是否为SIM卡数据流量包
                if (CmConstants.OfferingInfo.OFFERINT_ID_SIM.equals(inst.getOfferingId())) {
                    ServiceInfo serviceInfo = new ServiceInfo(operType, ServiceStopOpenController.SERVICE_TYPE_IOT_SIM_DATA_SERVICE);
                    serviceList.add(serviceInfo);
                } else if (CmConstants.OfferingInfo.OFFERINT_ID_NOV.equals(inst.getOfferingId())) {
                    //判断是否为NOVATEL流量包
                    ServiceInfo serviceInfo = new ServiceInfo(operType, ServiceStopOpenController.SERVICE_TYPE_NOV_DATA_SERVICE);
                    serviceList.add(serviceInfo);
                } else if (CmConstants.OfferingInfo.OFFERINT_ID_DG_BASE.equals(inst.getOfferingId())) {
                    //判断是否为DG基础包
                    ServiceInfo serviceInfo = new ServiceInfo(operType, ServiceStopOpenController.SERVICE_TYPE_DG_BASE_DATA_SERVICE);
                    serviceList.add(serviceInfo);
                } else if (CmConstants.OfferingInfo.OFFERINT_ID_DG_COMMON.equals(inst.getOfferingId())){
                    //判断是否为DG普通包
                    ServiceInfo serviceInfo = new ServiceInfo(operType, ServiceStopOpenController.SERVICE_TYPE_DG_DATA_SERVICE);
                    serviceList.add(serviceInfo);
                }
            }
        }
    }
    /**
     * get dataService post msg data by msisdn
     * @param operType operType
     * @param msisdn msisdn
     * @return List<ServiceInfo> msg
     */
    public List<ServiceInfo> getDataServiceList(String operType, String msisdn){
        List<ServiceInfo> serviceList = new ArrayList<>();
        CmSubsApninfo param = new CmSubsApninfo();
        // If no subscriber matches the msisdn, param reaches getApnInfos with no subsId set.
        CmSubscriber item = cmSubscriberService.getCmSubscriber(msisdn);
        if (null != item) {
            param.setSubsId(item.getSubsId());
        }
        List<CmSubsApninfo> cmSubsApninfos = cmSubsApninfoService.getApnInfos(param);
        // A null or empty APN list yields an empty, non-null list rather than null.
        if (CollectionUtils.isEmpty(cmSubsApninfos)) {
            log.warn("get the apn info is empty by msisdn[{}]", msisdn);
            return serviceList;
        }
        // The fetched records are used directly, so their stored status drives the skip checks and
        // their own subsId feeds the offering fallback.
        return getDataServiceListByApnInfos(operType, cmSubsApninfos);
    }

    /**
     * get dataService post msg data by apnInfo
     * @param operType operType
     * @param apnInfos apnInfo/serviceInfo/msisdn
     * @param msisdn msisdn
     * @return List<ServiceInfo> msg
     */
    public List<ServiceInfo> getServiceListByApnInfos(String operType, List<CmSubsApninfo> apnInfos, String msisdn) {
        // For each given APN, the stored record is re-read by apnId and subsId and its status is
        // checked. The caller's apnInfo objects are modified (msisdn and subsId) before they are
        // mapped, so the input list is changed in place.
        List<ServiceInfo> serviceList = new ArrayList<>();
        for (CmSubsApninfo apnInfo : apnInfos) {
            CmSubsApninfo param = new CmSubsApninfo();
            param.setApnId(apnInfo.getApnId());

            // A missing subsId is looked up by msisdn once for each such APN, so a list with
            // several such entries repeats the same lookup.
            if (null == apnInfo.getSubsId()) {
                CmSubscriber item = cmSubscriberService.getCmSubscriber(msisdn);
                if (null != item) {
                    param.setSubsId(item.getSubsId());
                }
            } else {
                param.setSubsId(apnInfo.getSubsId());
            }
            List<CmSubsApninfo> cmSubsApninfos = cmSubsApninfoService.getApnInfos(param);
            if (CollectionUtils.isEmpty(cmSubsApninfos)) {
                log.warn("get the apn info is empty by msisdn[{}]", msisdn);
                continue;
            }
            // Only the first stored record's status is consulted. For example, if that status
            // equals SERVICE_STATUS_OPEN and operType is "OPEN", the APN is skipped; with operType
            // "stop" it goes on to mapping. An operType that is neither "open" nor "stop" is never
            // skipped.
            if (ServiceStopOpenController.SERVICE_STATUS_OPEN.equals(cmSubsApninfos.get(0).getStatus()) &&
                    "open".equalsIgnoreCase(operType)) {
                //apn already open
                log.debug("the apn[{}] is aleady open", apnInfo.getApnId());
                continue;
            }
            if (ServiceStopOpenController.SERVICE_STATUS_STOP.equals(cmSubsApninfos.get(0).getStatus()) &&
                    "stop".equalsIgnoreCase(operType)) {
                //apn already stop
                log.debug("the apn[{}] is aleady stop", apnInfo.getApnId());
                continue;
            }
            // The resolved subsId is written back because the fallback in getServiceInfos reads
            // the subsId from this object.
            apnInfo.setMsisdn(msisdn);
            apnInfo.setSubsId(param.getSubsId());
            getServiceInfos(serviceList, apnInfo, operType);

        }
        return serviceList;
    }

    /**
     * get dataService post msg data by apnInfo
     * @param operType operType
     * @param apnInfos apnInfo/msisdn/apnId
     * @return List<ServiceInfo> msg
     */
    private List<ServiceInfo> getDataServiceListByApnInfos(String operType, List<CmSubsApninfo> apnInfos) {
        // Unlike getServiceListByApnInfos, nothing is re-queried here; each record's own status
        // decides whether it is skipped.
        List<ServiceInfo> serviceList = new ArrayList<>();
        for (CmSubsApninfo apnInfo : apnInfos) {
            if (ServiceStopOpenController.SERVICE_STATUS_OPEN.equals(apnInfo.getStatus()) &&
                    "open".equalsIgnoreCase(operType)) {
                //apn already open
                log.debug("the apn[{}] is aleady open", apnInfo.getApnId());
                continue;
            }
            if (ServiceStopOpenController.SERVICE_STATUS_STOP.equals(apnInfo.getStatus()) &&
                    "stop".equalsIgnoreCase(operType)) {
                //apn already stop
                log.debug("the apn[{}] is aleady stop", apnInfo.getApnId());
                continue;
            }

            // All surviving APNs append to one shared list, so a subscriber with several
            // non-matching APNs can produce the same offering-based entries more than once.
            getServiceInfos(serviceList, apnInfo, operType);
        }
        return serviceList;
    }
}
