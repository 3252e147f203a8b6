/*
 * Exposes POST endpoints under /cm/service that stop or resume a subscriber's SMS, voice or data
 * service. Each endpoint checks that the card belongs to the session user's customer and runs
 * verifyStatusOrOder, which throws on failure. It then builds a ServiceStopOpenRequest whose
 * service list comes from ServiceStopOpenService and hands it to executSerciceStopOpen, which adds
 * the customer id and msisdn, calls the remote stop/open operation and maps its result code. Only
 * when the returned Result code equals ErrorCode.SUCCESS does the endpoint write the new status to
 * the local service-info rows, and, for data, to the APN rows. The data endpoints accept exactly
 * one APN per request.
 */
package pritania.ccmp.portal.module.cm.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.CTBossErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.model.CmSubsServiceInfo;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.crm.service.ServiceInfo;
import pritania.ccmp.portal.module.cm.model.crm.service.ServiceStopOpenRequest;
import pritania.ccmp.portal.module.cm.service.CmSubsApninfoService;
import pritania.ccmp.portal.module.cm.service.CmSubsServiceinfoService;
import pritania.ccmp.portal.module.cm.service.CmSubscriberService;
import pritania.ccmp.portal.module.cm.service.ServiceStopOpenService;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The controller keeps no per-request state of its own; the injected services and the HTTP session
 * supply all data, and every path below is relative to /cm/service.
 */
@RestController
@RequestMapping("/cm/service")
public class ServiceStopOpenController extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(ServiceStopOpenController.class);
    
    /**
     * Operation type handed to getServiceList and getServiceListByApnInfos; it selects whether the
     * returned service entries describe resuming or stopping.
     */
    public static final String OPER_TYPE_OPEN = "open";
    
    public static final String OPER_TYPE_OPEN_TEMPLATE = "开启";
    
    public static final String OPER_TYPE_STOP = "stop";
    
    public static final String OPER_TYPE_STOP_TEMPLATE = "关闭";
    
    /**
     * Local status values: service-info rows get them as strings through toString() ("1" or "0"),
     * while APN rows get the Short value itself.
     */
    public static final Short SERVICE_STATUS_OPEN = 1;
    
    public static final Short SERVICE_STATUS_STOP = 0;
    
    /**
     * Service type codes: 01 and 08 are the only types the voice and SMS endpoints request and
     * record; 06 and 07 take part in the retry in executSerciceStopOpen.
     */
    public static final String SERVICE_TYPE_BASE_VOICE_SERVICE = "01";
    
    public static final String SERVICE_TYPE_CMMTM = "02";
    
    public static final String SERVICE_TYPE_PRITANIA = "03";
    
    public static final String SERVICE_TYPE_IOT_SIM_DATA_SERVICE = "04";
    
    public static final String SERVICE_TYPE_IOT_SIM_DATA_SERVICE_OFFERING_ID =
        "21000001";
    
    public static final String SERVICE_TYPE_NOV_DATA_SERVICE = "05";
    
    public static final String SERVICE_TYPE_NOV_DATA_SERVICE_OFFERING_ID =
        "21100001";
    
    public static final String SERVICE_TYPE_DG_BASE_DATA_SERVICE = "06";
    
    public static final String SERVICE_TYPE_DG_BASE_DATA_SERVICE_OFFERING_ID =
        "21000376";
    
    public static final String SERVICE_TYPE_DG_DATA_SERVICE = "07";
    
    public static final String SERVICE_TYPE_DG_DATA_SERVICE_OFFERING_ID =
        "21000375";
    
    public static final String SERIICE_TYPE_SMS_BASE_SERVICE = "08";
    
    public static final String SERVICE_TYPE_CMNBIOT = "09";
    
    public static final String SERVICE_TYPE_INTER_ROAMING = "10";
    
    /**
     * Builds the service lists and performs the remote stop/open call.
     */
    @Autowired
    private ServiceStopOpenService serviceStopOpenService;
    
    /**
     * Writes APN status rows and reads them back after a data stop.
     */
    @Autowired
    private CmSubsApninfoService cmSubsApninfoService;
    
    @Autowired
    private CmSubsServiceinfoService cmSubsServiceinfoService;
    
    /**
     * Used for the card ownership check and for the SIM lookup in verifyStatusOrOder.
     */
    @Autowired
    private CmSubscriberService subscriberService;


    /**
     * 
     * 恢复短信服务
     * 
     * @param request
     * @return
     */
    @ApiOperation(value = "恢复短信服务", notes = "恢复短信服务")
    @PostMapping("/smsOpen")
    public Result<String>
        smsOpen(@RequestBody Request<CmSubscriber> request, HttpSession session)
    {
        // The request body is validated against the ServiceStopOpen group before any lookup is
        // made.
        ValidatorUtils.validate(request, pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class);

    	//校验当前用户下是否含有该号码
		boolean hasTheCard = subscriberService.isHasTheCard(getUser(session).getCustId(), request.getParams().getMsisdn());
    	if(!hasTheCard)	{
    		return Result.error(ErrorCode.ERROR_PARAMS,"card not belong to current user");
    	}
		User currentUser = getUser(session);
        // Code "1" makes verifyStatusOrOder require SMS service info on the subscriber; it throws
        // ServiceException instead of returning, so a failed check ends the request here.
        verifyStatusOrOder(request.getParams(),currentUser.getCustId(),"1");

        ServiceStopOpenRequest serviceStopOpenRequest =
            new ServiceStopOpenRequest();

        // For SMS only the single type 08 is requested; the service decides which entries make up
        // the list.
        List<ServiceInfo> serviceList =
            serviceStopOpenService.getServiceList(OPER_TYPE_OPEN,
                SERIICE_TYPE_SMS_BASE_SERVICE);

        serviceStopOpenRequest.setServiceList(serviceList);

        serviceStopOpenRequest.setSubsId(request.getParams().getSubsId());

        // The msisdn is passed separately because executSerciceStopOpen copies it onto the request
        // together with the customer id.
        Result<String> result = executSerciceStopOpen(serviceStopOpenRequest, session,request.getParams().getMsisdn());
        // The local row is updated only when the code equals ErrorCode.SUCCESS, so a rejected or
        // undeliverable remote call leaves the stored status unchanged.
        if (ErrorCode.SUCCESS.code.equals(result.getCode())) {
            CmSubsServiceInfo param = new CmSubsServiceInfo();
            param.setSubsId(request.getParams().getSubsId());
            // SERVICE_STATUS_OPEN.toString() yields "1", the string form the service-info row
            // stores.
            param.setStatus(SERVICE_STATUS_OPEN.toString());
            param.setServiceType(SERIICE_TYPE_SMS_BASE_SERVICE);
            // 更新服务表状态
            cmSubsServiceinfoService.updateServiceInfo(param);
        }
        return result;
    }

    /**
     * 暂停短信服务
     * 
     * @param request
     * @return
     */
    @ApiOperation(value = "暂停短信服务", notes = "暂停短信服务")
    @PostMapping("/smsStop")
    public Result<String>
        smsStop(@RequestBody Request<CmSubscriber> request, HttpSession session)
    {
        ValidatorUtils.validate(request, pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class);

    	//校验当前用户下是否含有该号码
		boolean hasTheCard = subscriberService.isHasTheCard(getUser(session).getCustId(), request.getParams().getMsisdn());
    	if(!hasTheCard)	{
    		return Result.error(ErrorCode.ERROR_PARAMS,"card not belong to current user");
    	}
		User currentUser = getUser(session);
        // Code "1" checks for SMS service info, the same check smsOpen makes.
        verifyStatusOrOder(request.getParams(),currentUser.getCustId(),"1");

        ServiceStopOpenRequest serviceStopOpenRequest =
            new ServiceStopOpenRequest();

        List<ServiceInfo> serviceList =
            serviceStopOpenService.getServiceList(OPER_TYPE_STOP,
                SERIICE_TYPE_SMS_BASE_SERVICE);

        serviceStopOpenRequest.setServiceList(serviceList);

        serviceStopOpenRequest.setSubsId(request.getParams().getSubsId());

        Result<String> result = executSerciceStopOpen(serviceStopOpenRequest, session,request.getParams().getMsisdn());
        // Marks the SMS row stopped ("0") only after a successful remote call.
        if (ErrorCode.SUCCESS.code.equals(result.getCode())) {
            CmSubsServiceInfo param = new CmSubsServiceInfo();
            param.setSubsId(request.getParams().getSubsId());
            param.setStatus(SERVICE_STATUS_STOP.toString());
            param.setServiceType(SERIICE_TYPE_SMS_BASE_SERVICE);
            // 更新服务表状态
            cmSubsServiceinfoService.updateServiceInfo(param);
        }

        return result;
    }

    /**
     * 
     * 恢复语音服务
     * 
     * @param request
     * @return
     */
    @ApiOperation(value = "恢复语音服务", notes = "恢复语音服务")
    @PostMapping("/voiceOpen")
    public Result<String>
        voiceOpen(@RequestBody Request<CmSubscriber> request, HttpSession session)
    {
        ValidatorUtils.validate(request, pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class);

    	//校验当前用户下是否含有该号码
		boolean hasTheCard = subscriberService.isHasTheCard(getUser(session).getCustId(), request.getParams().getMsisdn());
    	if(!hasTheCard)	{
    		return Result.error(ErrorCode.ERROR_PARAMS,"card not belong to current user");
    	}
		User currentUser = getUser(session);
        // Code "2" makes verifyStatusOrOder require voice service info instead of SMS.
        verifyStatusOrOder(request.getParams(),currentUser.getCustId(),"2");

        ServiceStopOpenRequest serviceStopOpenRequest =
            new ServiceStopOpenRequest();

        // Voice uses type 01 as the only requested service type.
        List<ServiceInfo> serviceList =
            serviceStopOpenService.getServiceList(OPER_TYPE_OPEN,
                SERVICE_TYPE_BASE_VOICE_SERVICE);

        serviceStopOpenRequest.setServiceList(serviceList);

        serviceStopOpenRequest.setSubsId(request.getParams().getSubsId());

        Result<String> result = executSerciceStopOpen(serviceStopOpenRequest, session,request.getParams().getMsisdn());
        if (ErrorCode.SUCCESS.code.equals(result.getCode())) {
            CmSubsServiceInfo param = new CmSubsServiceInfo();
            param.setSubsId(request.getParams().getSubsId());
            param.setStatus(SERVICE_STATUS_OPEN.toString());
            param.setServiceType(SERVICE_TYPE_BASE_VOICE_SERVICE);
            // 更新服务表状态
            cmSubsServiceinfoService.updateServiceInfo(param);
        }

        return result;
    }

    /**
     * 暂停语音服务
     * 
     * @param request
     * @return
     */
    @ApiOperation(value = "暂停语音服务", notes = "暂停语音服务")
    @PostMapping("/voiceStop")
    public Result<String>
        voiceStop(@RequestBody Request<CmSubscriber> request, HttpSession session)
    {
        ValidatorUtils.validate(request, pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class);

    	//校验当前用户下是否含有该号码
		boolean hasTheCard = subscriberService.isHasTheCard(getUser(session).getCustId(), request.getParams().getMsisdn());
    	if(!hasTheCard)	{
    		return Result.error(ErrorCode.ERROR_PARAMS,"card not belong to current user");
    	}
		User currentUser = getUser(session);
        // Voice stop passes through the same subscriber status and voice order checks as
        // voiceOpen.
        verifyStatusOrOder(request.getParams(),currentUser.getCustId(),"2");

        ServiceStopOpenRequest serviceStopOpenRequest =
            new ServiceStopOpenRequest();

        List<ServiceInfo> serviceList =
            serviceStopOpenService.getServiceList(OPER_TYPE_STOP,
                SERVICE_TYPE_BASE_VOICE_SERVICE);

        serviceStopOpenRequest.setServiceList(serviceList);

        serviceStopOpenRequest.setSubsId(request.getParams().getSubsId());

        Result<String> result = executSerciceStopOpen(serviceStopOpenRequest, session,request.getParams().getMsisdn());
        if (ErrorCode.SUCCESS.code.equals(result.getCode())) {
            CmSubsServiceInfo param = new CmSubsServiceInfo();
            param.setSubsId(request.getParams().getSubsId());
            // Writes "0" for type 01 on the subscriber's service-info row.
            param.setStatus(SERVICE_STATUS_STOP.toString());
            param.setServiceType(SERVICE_TYPE_BASE_VOICE_SERVICE);
            // 更新服务表状态
            cmSubsServiceinfoService.updateServiceInfo(param);
        }

        return result;
    }

    /**
     * 
     * 恢复数据服务
     * 
     * @param request
     * @return
     */
    @ApiOperation(value = "恢复数据服务", notes = "恢复数据服务")
    @PostMapping("/dataOpen")
    public Result<String>
        dataOpen(@RequestBody Request<CmSubscriber> request, HttpSession session)
    {
        // Fetched here only for the debug log further down; the ownership check reads the session
        // user again.
        User user = getUser(session);

        //校验当前用户下是否含有该号码
		boolean hasTheCard = subscriberService.isHasTheCard(getUser(session).getCustId(), request.getParams().getMsisdn());
    	if(!hasTheCard)	{
    		return Result.error(ErrorCode.ERROR_PARAMS,"card not belong to current user");
    	}
		User currentUser = getUser(session);
        // Code "3" makes verifyStatusOrOder require data service info.
        verifyStatusOrOder(request.getParams(),currentUser.getCustId(),"3");

        log.debug("userInfo : {}", user);

        ValidatorUtils.validate(request, pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class);

        ServiceStopOpenRequest serviceStopOpenRequest =
            new ServiceStopOpenRequest();

        serviceStopOpenRequest.setSubsId(request.getParams().getSubsId());
        
        List<ServiceInfo> serviceList = null;

        // Exactly one APN must be sent: a null list or one with two entries returns ERROR_PARAMS
        // "only support single APN open" before any remote call.
        if (null != request.getParams().getApnInfos()
            && request.getParams().getApnInfos().size() == 1)
        {
            // 根据前台上送的APN信息获取需要更新的服务
            serviceList =
                serviceStopOpenService.getServiceListByApnInfos(OPER_TYPE_OPEN,
                    request.getParams().getApnInfos(),
                    request.getParams().getMsisdn());
        }else{
            return Result.error(ErrorCode.ERROR_PARAMS,
            "only support single APN open");
        }
        // No service maps to the given APN, so nothing needs opening; the method returns ok
        // without touching either local table.
        if(CollectionUtils.isEmpty(serviceList)){
            log.warn("there is no apn info need open !");
            return Result.ok();
        }
        
        // The single APN may still map to several services; more than one is rejected, so the
        // remote call always carries exactly one entry.
        if(serviceList.size()>1){
            return Result.error(ErrorCode.ERROR_PARAMS,
            "only support single APN open");
        }

        serviceStopOpenRequest.setServiceList(serviceList);

        log.debug("requet info {}", serviceStopOpenRequest);
        // 调用开关机接口
        Result<String> result = executSerciceStopOpen(serviceStopOpenRequest,
            session,request.getParams().getMsisdn());

        // On success both local tables are updated: first the APN rows from the request, then the
        // service-info rows from the mapped services.
        if (ErrorCode.SUCCESS.code.equals(result.getCode())) {
            List<CmSubsApninfo> apnInfos =
                request.getParams().getApnInfos();
            // One new row per APN sent, carrying msisdn, subsId and apnId, so with the one-APN
            // rule this list holds a single element.
            List<CmSubsApninfo> params = new ArrayList<CmSubsApninfo>();
            if (!CollectionUtils.isEmpty(apnInfos)){
               for(CmSubsApninfo apnInfo:apnInfos){
                    
                log.info("open the apn {}" , apnInfo.getApnId());
                
                CmSubsApninfo param = new CmSubsApninfo();
                param.setMsisdn(request.getParams().getMsisdn());
                param.setSubsId(request.getParams().getSubsId());
                param.setApnId(apnInfo.getApnId());
                // APN rows take the Short value 1, not its string form.
                param.setStatus(SERVICE_STATUS_OPEN);
                params.add(param);
               }
            }
            
            // 更新成功更新本地状态表
            cmSubsApninfoService.batchUpdateApnInfo(params);
            
            List<CmSubsServiceInfo> infos = new ArrayList<CmSubsServiceInfo>();
            
            // Service rows are keyed by the service type the APN mapped to, not by a fixed type as
            // in the SMS and voice endpoints.
            for(ServiceInfo serviceInfo : serviceList){
                CmSubsServiceInfo info = new CmSubsServiceInfo();
                info.setSubsId(request.getParams().getSubsId());
                info.setStatus(SERVICE_STATUS_OPEN.toString());
                info.setServiceType(serviceInfo.getServiceType());
                infos.add(info);
            }
            //更新服务状态
            cmSubsServiceinfoService.batchUpdateServiceInfo(infos);
        }

        return result;
    }
    
    /**
     * 
     * 暂停数据服务
     * 
     * @param request
     * @return
     */
    @ApiOperation(value = "暂停数据服务", notes = "暂停语音服务")
    @PostMapping("/dataStop")
    public Result<String>
        dataStop(@RequestBody Request<CmSubscriber> request, HttpSession session)
    {
        ValidatorUtils.validate(request, pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class);

    	//校验当前用户下是否含有该号码
		boolean hasTheCard = subscriberService.isHasTheCard(getUser(session).getCustId(), request.getParams().getMsisdn());
    	if(!hasTheCard)	{
    		return Result.error(ErrorCode.ERROR_PARAMS,"card not belong to current user");
    	}
		User currentUser = getUser(session);
        // Code "3" again requires data service info before anything is stopped.
        verifyStatusOrOder(request.getParams(),currentUser.getCustId(),"3");

        ServiceStopOpenRequest serviceStopOpenRequest =
            new ServiceStopOpenRequest();

        List<ServiceInfo> serviceList = null;

        // 根据前端上送APN信息更新服务状态
        if (null != request.getParams().getApnInfos()
            && request.getParams().getApnInfos().size() == 1)
        {
            serviceList =
                serviceStopOpenService.getServiceListByApnInfos(OPER_TYPE_STOP,
                    request.getParams().getApnInfos(),
                    request.getParams().getMsisdn());
        }else {
            return Result.error(ErrorCode.ERROR_PARAMS,
            "only support single APN stop");
        }
        
        // An empty mapping returns ok and sends nothing to the remote system.
        if(CollectionUtils.isEmpty(serviceList)){
            log.warn("there is no apn info need stop !");
            return Result.ok();
        }

        // There is no size check after this point, so every service the APN maps to is sent in one
        // request.
        serviceStopOpenRequest.setServiceList(serviceList);

        // subsId is set after the list here; executSerciceStopOpen reads only the list before
        // calling out, so this order has no effect on the outcome.
        serviceStopOpenRequest.setSubsId(request.getParams().getSubsId());

        Result<String> result = executSerciceStopOpen(serviceStopOpenRequest, session,request.getParams().getMsisdn());
        if (ErrorCode.SUCCESS.code.equals(result.getCode())) { 

            List<CmSubsApninfo> apnInfos =
                request.getParams().getApnInfos();
            List<CmSubsApninfo> params = new ArrayList<CmSubsApninfo>();
            if (!CollectionUtils.isEmpty(apnInfos)){
               for(CmSubsApninfo apnInfo:apnInfos){
                    
               log.info("stop the apn {}" , apnInfo.getApnId());
               
               CmSubsApninfo param = new CmSubsApninfo();
               param.setMsisdn(request.getParams().getMsisdn());
               param.setSubsId(request.getParams().getSubsId());
               param.setApnId(apnInfo.getApnId());
               param.setStatus(SERVICE_STATUS_STOP);
               params.add(param);
               }
            }
            
            // 更新成功更新本地状态表
            cmSubsApninfoService.batchUpdateApnInfo(params);
            
            // Reads the subscriber's APN rows back by subsId alone; the service rows are marked
            // stopped only when at least one such row exists.
            CmSubsApninfo  apnParam  =new CmSubsApninfo();
            apnParam.setSubsId(request.getParams().getSubsId());
            List<CmSubsApninfo> cmSubsApninfos = cmSubsApninfoService.getApnInfos(apnParam);
            if(!CollectionUtils.isEmpty(cmSubsApninfos)){
            
                List<CmSubsServiceInfo> infos = new ArrayList<CmSubsServiceInfo>();
                // batchUpdateServiceInfo runs inside the loop with the growing list, so with two
                // mapped services it runs twice, first with one entry and then with both.
                for(ServiceInfo serviceInfo : serviceList){
                    CmSubsServiceInfo info = new CmSubsServiceInfo();
                    info.setSubsId(request.getParams().getSubsId());
                    info.setStatus(SERVICE_STATUS_STOP.toString());
                    info.setServiceType(serviceInfo.getServiceType());
                    infos.add(info);
                    cmSubsServiceinfoService.batchUpdateServiceInfo(infos);
                }
            }
        }
        return result;
    }
    
    /**
     * 调用开关机接口
     * 
     * @param serviceStopOpenRequest
     * @param session
     * @param msisdn
     * @return
     */
    private Result<String> executSerciceStopOpen(ServiceStopOpenRequest serviceStopOpenRequest,
    		HttpSession session,
    		String msisdn){

        // The user is read from the session again, so a session that expires between the endpoint
        // checks and this call ends with AUTHRIZATION_REJECTED.
        User loginUser = getUser(session);

        // 校验登陆用户信息
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId()))
        {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        }

        String custId = loginUser.getCustId();

        // Only a null customer id is rejected here; an empty string passes on to the request.
        if (null == custId)
        {
            log.error("the cust id is empty !");
            return Result.error(ErrorCode.INVALID_DATA);
        }

        String beId = loginUser.getBeId();
        
        // The business entity id travels as a separate argument to the remote call and must not be
        // empty.
        if(StringUtils.isEmpty(beId)){
            log.error("user be id is empty !");
            return Result.error(ErrorCode.INVALID_DATA);
        }

        // These setters change the caller's request object, and the values stay on it for the
        // retry below.
        serviceStopOpenRequest.setCustId(custId);

        serviceStopOpenRequest.setMsisdn(msisdn);

        // An empty service list counts as nothing to change: the method returns ok and makes no
        // remote call.
        if(CollectionUtils.isEmpty(serviceStopOpenRequest.getServiceList())){
            log.warn("there is no service info need change !");
            return Result.ok();
        }
        
        String resultCode = serviceStopOpenService.serviceStopOpen(serviceStopOpenRequest,beId);
        
        // On NOSUBSCRIBE the first entry of type 06 is rewritten to 07 in place and the call is
        // repeated once. Example: the list [06] gets NOSUBSCRIBE, becomes [07] and is sent again;
        // with no 06 entry the same request is sent unchanged.
        if (CTBossErrorCode.NOSUBSCRIBE.code.equals(resultCode))
        {
            List<ServiceInfo> serviceInfos =
                serviceStopOpenRequest.getServiceList();
            
            for (ServiceInfo serviceInfo : serviceInfos) {
            	//未订购基础数据服务时, 改用号码级别的数据服务重试
            	if(SERVICE_TYPE_DG_BASE_DATA_SERVICE.equals(serviceInfo.getServiceType())) {
            		serviceInfo.setServiceType(SERVICE_TYPE_DG_DATA_SERVICE);
            		break;
            	}
			}
            //重新调用
            resultCode =
                serviceStopOpenService.serviceStopOpen(serviceStopOpenRequest,beId);
        }
        // SUCCESS, STOPED and OPENED all map to Result.ok(), so stopping a service that is already
        // stopped is not reported as an error.
        if (CTBossErrorCode.SUCCESS.code.equals(resultCode))
        {
            log.debug("the stop/open service successfully !");
            return Result.ok();
        }
        else if(CTBossErrorCode.STOPED.code.equals(resultCode)){
            log.warn("the service is already stoped,can't repeate stop !");
            return Result.ok();
        }
        else if(CTBossErrorCode.OPENED.code.equals(resultCode)){
            log.warn("the service is already opened,can't repeate open !");
            return Result.ok();
        }
        // Any other code, including NOSUBSCRIBE on the second call, becomes UNABLE_TO_DELIVER.
        return Result.error(ErrorCode.UNABLE_TO_DELIVER);
    }
    /**
     * 校验订户状态及订购状态
     * @param cparams
     * @param custId
     * @param code
     */
    private void verifyStatusOrOder(CmSubscriber cparams, String custId, String code)
    {
        // Looks up the first page of at most 10 SIM records that match the request parameters.
        Page page = new Page();
        page.setIndex(1);
        page.setSize(10);
        // custId is set to the session customer on the caller's object itself, so the lookup is
        // limited to that customer.
        cparams.setCustId(custId);
        List<CmSubscriber> cmSubscribers = subscriberService.getSimCardInfo(page,cparams);
        // Only the first returned record is checked, and the lookup is expected to return at least
        // one; its subsId must equal the requested one.
        CmSubscriber cmSubscriber = cmSubscribers.get(0);
        if (!Objects.equals(cmSubscriber.getSubsId(), cparams.getSubsId())) {
            throw new ServiceException(ErrorCode.ERROR_PARAMS, "card not belong to current user");
        }
        // The subscriber status must be exactly "2"; any other value, null included, throws
        // INVALID_DATA.
        if (! "2".equals(cmSubscriber.getStatus())) {
            throw new ServiceException(ErrorCode.INVALID_DATA, "${cm.web.StatusCheck}");
        }
        // The code picks which order must exist: "3" needs data service info, "2" voice and "1"
        // SMS; any other code skips all three checks.
        if (null == cmSubscriber.getDataServiceInfo() && "3".equals(code)) {
            throw new ServiceException(ErrorCode.INVALID_DATA, "${cm.web.NoOrdered}");
        }
        if (null == cmSubscriber.getVoiceServiceInfo() && "2".equals(code)) {
            throw new ServiceException(ErrorCode.INVALID_DATA, "${cm.web.NoOrdered}");
        }
        if (null == cmSubscriber.getSmsServiceInfo() && "1".equals(code)) {
            throw new ServiceException(ErrorCode.INVALID_DATA, "${cm.web.NoOrdered}");
        }
    }
}
