/*
 * Spring service for the security-control module, reading and writing through two MyBatis-style
 * mappers and calling the CTBoss CRM gateway. It covers four areas: looking up a card's IMEI
 * through a one-row page query, rebinding a card's machine-card-separation offer to a new IMEI or
 * TAC value, keeping per-customer change-reminder settings (seeding defaults and using the
 * enterprise admin phone as the default SMS address), and listing reminder history records and
 * their details. getCardImei reuses findPageImei. getRemindConfig and updateRemindConfig both use
 * getEcAdminPhone. The detail listing picks one of three count/list query pairs from the config
 * type.
 */
package pritania.ccmp.portal.module.securcontrol.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.CTBossErrorCode;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.GuavaCacheConfig;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.securcontrol.SecurityConstant;
import pritania.ccmp.portal.module.securcontrol.mapper.common.SecurityCommonMapper;
import pritania.ccmp.portal.module.securcontrol.mapper.crm.SecurityCrmMapper;
import pritania.ccmp.portal.module.securcontrol.model.crm.CrmSubOfferingReq;
import pritania.ccmp.portal.module.securcontrol.model.crm.OfferingAttrInfoList;
import pritania.ccmp.portal.module.securcontrol.model.crm.OfferingInfo;
import pritania.ccmp.portal.module.securcontrol.model.dto.BindImeiDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.EcAdminDto;
import pritania.ccmp.portal.module.securcontrol.model.dto.OfferInfo;
import pritania.ccmp.portal.module.securcontrol.model.dto.OfferProp;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindConfigDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindLimitSubsDetailsDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchImeiDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchRemindHistoricalRecordDetailsDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchRemindHistoricalRecordsDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindConfigVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindConfigsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindHistoricalRecordDetailsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindHistoricalRecordsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.SearchImeiVO;
import pritania.ccmp.portal.module.securcontrol.util.DateUtil;
import pritania.ccmp.portal.module.securcontrol.util.RemindConfigInitiatorUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 安全管控模块
 */
@Service
public class SecurityService {
    /**
     * Only imeiChange logs, and it logs only when the CTBoss call does not return the success
     * code.
     */
    private static final Logger log = LoggerFactory.getLogger(SecurityService.class);
    /**
     * Serves every CRM-side query and update here: IMEI pages, offer and prop lookups, reminder
     * settings and reminder history.
     */
    @Autowired
    private SecurityCrmMapper securityCrmMapper;
    /**
     * Used only to look up enterprise admin phones for the default SMS address.
     */
    @Autowired
    private SecurityCommonMapper securityCommonMapper;
    @Autowired
    private GuavaCacheConfig guavaCacheConfig;
    /**
     * Sends the change-offering request built in imeiChange.
     */
    @Autowired
    private CTBossClient ctBossClient;

    /**
     * 获取卡的IMEI信息
     * @param condition
     * @return
     */
    public String getCardImei(SearchImeiDTO condition) {
        // The DTO and its custId, beId and msisdn must all be non-null. A null value fails here,
        // before any query runs.
        Assert.notNull(condition, "subsId can not be null");
        Assert.notNull(condition.getCustId(), "custId can not be null");
        Assert.notNull(condition.getBeId(), "beId can not be null");
        Assert.notNull(condition.getMsisdn(), "msisdn can not be null");
        // A page of size 1 at index 1 asks the mapper for only the first matching row, because
        // only one IMEI is returned.
        SearchBean<SearchImeiDTO> searchBean = new SearchBean<>();
        Page page = new Page();
        page.setSize(1);
        page.setIndex(1);
        searchBean.setPage(page);
        searchBean.setEntity(condition);
        Result<SearchImeiVO> result = findPageImei(searchBean);
        // Returns null when there is no result, no rows, a null first row, or a first row without
        // an IMEI. Otherwise it returns the first row's IMEI.
        if (null != result && !CollectionUtils.isEmpty(result.getRows())) {
            List<SearchImeiVO> rows = result.getRows();
            if (null != rows.get(0) && null != rows.get(0).getImei()) {
                return rows.get(0).getImei();
            }
            return null;
        } else {
            return null;
        }
    }

    public Result<SearchImeiVO> findPageImei(SearchBean<SearchImeiDTO> searchBean) {
        // The mapper gets the whole search bean, so the page settings limit the rows it returns.
        List<SearchImeiVO> list = securityCrmMapper.findPageImei(searchBean);
        Page page = searchBean.getPage();
        Long total = page.getTotal();

        // The count query runs only when the page has no known total (null or -1). A caller
        // passing a total of 37 gets 37 back with no second query.
        if (total == null || total == -1) {
            total = securityCrmMapper.countOfImei(searchBean.getEntity());
        }
        // The total covers all pages, while the second value is the size of this page's list.
        return Result.ok(total, list.size(), list);
    }


    /**
     * Builds one CRM change-offering request for the subscriber's separation offer and posts it.
     * Missing offers throw ServiceException, while a failed gateway call returns an error Result
     * instead of throwing.
     */
    public Result imeiChange(BindImeiDTO params, String custId, String beId) {
        // The length of the value picks the control type. Exactly 15 characters gives "1" (IMEI
        // prop), and any other length gives "2" (TAC prop), so an 8-character value gives "2".
        // getImei() must be non-null.
        int len = params.getImei().length();
        String controllerType = "2";
        if (len == 15) {
            controllerType = "1";
        }
        // The same query object (customer, msisdn, separation offer id) feeds both the main-offer
        // lookup and the subscribed-offer lookup.
        OfferInfo offerInfoParam = new OfferInfo();
        offerInfoParam.setCustId(custId);
        offerInfoParam.setMsisdn(params.getMsisdn());
        offerInfoParam.setOfferId(SecurityConstant.MACHINE_CARD_SEP_OFFER_ID);
        OfferInfo mainOfferInfo = securityCrmMapper.getMainOfferInfo(offerInfoParam);
        // No main offer means the card is unknown (UNABLE_TO_COMPLY). An empty offer list means
        // the separation offer was never ordered (INVALID_ARGUMENT).
        if(mainOfferInfo == null ){
            throw  new ServiceException(ErrorCode.UNABLE_TO_COMPLY,"不存在卡号:" + params.getMsisdn() );
        }
        List<OfferInfo> offerInfoList = securityCrmMapper.findOfferInfo(offerInfoParam);
        if(offerInfoList == null || offerInfoList.size() == 0 ){
            throw  new ServiceException(ErrorCode.INVALID_ARGUMENT,"卡号:" + params.getMsisdn() +"未订购机卡分离");
        }
        // Only the first subscribed instance is changed. Its existing props decide, attribute by
        // attribute, whether to add, modify or close.
        OfferInfo offerInfo = offerInfoList.get(0);
        List<OfferProp> propList = securityCrmMapper.findOfferProp(offerInfo.getOfferInstId());
        // The request targets the main offer's subscriber and main offering id, with a fresh order
        // id from the serial generator.
        CrmSubOfferingReq req = new CrmSubOfferingReq();
        req.setCustId(custId);
        req.setSubsId(mainOfferInfo.getSubsId());
        req.setMainOfferingId(mainOfferInfo.getOfferId());
        req.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CRM_CHANGE_OFFER));
        List<OfferingInfo> offeringInfoList = new LinkedList<>();
        req.setOfferingInfo(offeringInfoList);
        // The request holds a single non-primary offering entry. It carries the existing offer
        // instance id, so the change applies to that instance rather than creating one.
        OfferingInfo offeringInfo = new OfferingInfo();
        offeringInfoList.add(offeringInfo);
        offeringInfo.setQuantity(1);
        offeringInfo.setEffType("1");
        offeringInfo.setOperType("3");
        offeringInfo.setOfferingId(offerInfo.getOfferId());
        offeringInfo.setOfferingInstId(offerInfo.getOfferInstId());
        offeringInfo.setPrimaryOfferingFlag("N");
        List<OfferingAttrInfoList> offeringAttrInfoList = new LinkedList<>();
        offeringInfo.setOfferingAttrInfoList(offeringAttrInfoList);
        OfferProp controllerTypeOfferProp = null;
        OfferProp imeiOfferProp = null;
        OfferProp tacOfferProp = null;
        OfferProp inpOfferProp = null;
        // Each prop is matched by prop id to one of four slots. If a prop id appears twice, the
        // later prop wins.
        for (OfferProp prop : propList) {
            if(StringUtils.equals(SecurityConstant.CONTROLLER_TYPE_PROP_ID,prop.getPropId())){
                controllerTypeOfferProp = prop;
            }else if(StringUtils.equals(SecurityConstant.IMEI_PROP_ID,prop.getPropId())){
                imeiOfferProp = prop;
            }else if(StringUtils.equals(SecurityConstant.TAC_PROP_ID,prop.getPropId())){
                tacOfferProp = prop;
            }else if(StringUtils.equals(SecurityConstant.INP_TYPE_PROP_ID,prop.getPropId())){
                inpOfferProp = prop;
            }
        }
        // The control-type attribute is sent with "3" plus the instance id and old value when a
        // prop exists. With no existing prop, it switches to "1" and has no instance id.
        OfferingAttrInfoList offeringAttrInfo = new OfferingAttrInfoList("3", "MachineCardSepControType", controllerType);
        if(controllerTypeOfferProp == null) {
            offeringAttrInfo.setOperType("1");
        }else{
            offeringAttrInfo.setPropInstId(controllerTypeOfferProp.getPropInstId());
            offeringAttrInfo.setOldPropValue(controllerTypeOfferProp.getPropValue());
        }
        offeringAttrInfoList.add(offeringAttrInfo);
        String propCode = null;
        OfferProp offerProp = null;
        OfferProp closeProp = null;
        // Picks the prop to write and the opposite prop to close. Type "1" writes the IMEI prop
        // and closes TAC, and type "2" does the reverse. controllerType is only ever "1" or "2",
        // so propCode is always set.
        if(StringUtils.equals(controllerType,"1")){
            propCode = "MachineCardSepEquIMEI";
            offerProp = imeiOfferProp;
            closeProp = tacOfferProp;
        }else if(StringUtils.equals(controllerType,"2")){
            propCode = "MachineCardSepEquTac";
            offerProp = tacOfferProp;
            closeProp = imeiOfferProp;
        }
        // The new value goes into the chosen prop. It is sent with "1" and the prop code when the
        // prop is absent, or with "3" and the existing instance id and code when present.
        if(offerProp == null){
            offeringAttrInfoList.add(new OfferingAttrInfoList("1", propCode, params.getImei()));
        }else{
            offeringAttrInfoList.add(new OfferingAttrInfoList("3", offerProp.getPropInstId(),offerProp.getPropCode(), params.getImei()));
        }
        // The opposite prop is sent with "2" and its current value only if it exists. The
        // attribute list therefore ends with three or four entries.
        if(closeProp != null){
            offeringAttrInfoList.add(new OfferingAttrInfoList("2", closeProp.getPropInstId(),closeProp.getPropCode(), closeProp.getPropValue()));
        }
        // The input-type attribute is always set to "2". It is added or updated depending on
        // whether the prop already exists.
        if(inpOfferProp == null){
            offeringAttrInfoList.add(new OfferingAttrInfoList("1", "MachineCardSepEquInpType","2"));
        }else{
            offeringAttrInfoList.add(new OfferingAttrInfoList("3", inpOfferProp.getPropInstId(),"MachineCardSepEquInpType","2"));
        }

        CTBossRequest<CrmSubOfferingReq> ctBossRequest = new CTBossRequest<CrmSubOfferingReq>("CRM_changeSubscriberOffering",beId,req);
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CRM_changeSubscriberOffering", ctBossRequest, 1, Object.class);
        // Success requires a non-null response whose respCode equals the CTBoss success code.
        // Otherwise the code and description, when a response exists, are logged and OUTBOUND_FAIL
        // is returned.
        if(ctBossResponse != null && StringUtils.equals(ctBossResponse.getRespCode(),CTBossErrorCode.SUCCESS.code) ){
            return Result.ok();
        }
        String errorMsg = "调用反向接口CRM_changeSubscriberOffering失败";
        if(ctBossResponse != null){
            errorMsg += ",error:"+ ctBossResponse.getRespCode() + "," + ctBossResponse.getRespDesc();
        }
        log.error(errorMsg);
        return Result.error(ErrorCode.OUTBOUND_FAIL);
    }

    /**
     * 获取变更提醒业务配置信息列表
     * @param custId 集团编码
     * @return Result<remindConfigsVO> 变更提醒业务配置信息
     */
    public Result<RemindConfigsVO> listRemindConfigs(String custId) {
        // 获得集团配置信息的数量
        Integer remindConfigsNumber = securityCrmMapper.countRemindConfigsPerCustId(custId);

        // The first listing for a customer with no settings seeds rows from the default config ids
        // paired with the custId. Later calls find a non-zero count and skip seeding.
        if (remindConfigsNumber.equals(0)) {
            // 如果配置信息为 0，获得默认的ID列表
            List<RemindConfigsVO> idList = securityCrmMapper.listDefaultRemindConfigIDs();

            // 把集团编码与 ID列表组装
            List<RemindLimitSubsDetailsDTO> subsList = RemindConfigInitiatorUtil.getSubList(idList, custId);
            securityCrmMapper.insertRemindLimitSubsPerCustId(subsList);
        }

        // The query object carries only the customer code, so every setting for that customer is
        // returned.
        RemindConfigsVO remindConfigsVO = new RemindConfigsVO();
        remindConfigsVO.setCustId(custId);

        // 获得集团编码的配置信息列表
        List<RemindConfigsVO> remindConfigsList = securityCrmMapper.listRemindConfigs(remindConfigsVO);

        // A null list fails the assertion, whose message points at the two tables the query joins.
        Assert.notNull(remindConfigsList, "Please check table REMIND_LIMIT_SUBS and REMIND_CONFIG.");

        // There is no paging here, so both the total and the row count are the list size.
        return Result.ok(remindConfigsList.size(), remindConfigsList.size(), remindConfigsList);
    }

    /**
     * 获取变更提醒业务具体配置信息
     * @param request 使用集团编码、通知类型、通知时间和通知方式 查询
     * @return Result<RemindConfigVO> 特定变更提醒业务配置信息
     */
    public Result<RemindConfigVO> getRemindConfig(Request<RemindConfigDTO> request) {
        // 获得集团编码的变更提醒配置信息
        RemindConfigVO remindConfigVO = securityCrmMapper.getRemindConfig(request.params);

        // A missing setting fails the assertion instead of returning an empty Result.
        Assert.notNull(remindConfigVO, "Please check table REMIND_LIMIT_SUBS and REMIND_CONFIG.");

        // When no address is stored and the send way is SMS, the first admin phone fills the
        // address. It stays null if the customer has no admin.
        if (remindConfigVO.getSendAddress() == null && remindConfigVO.getSendWay().equals(SecurityConstant.SMS_SEND_WAY)) {
            String ecAdminPhone = getEcAdminPhone(remindConfigVO.getCustId());
            remindConfigVO.setSendAddress(ecAdminPhone);
        }

        return Result.ok(1, 1, remindConfigVO);
    }

    /**
     * Returns the phone of the first admin in mapper order, or null when the list is null or
     * empty.
     */
    public String getEcAdminPhone(String custId) {
        List<EcAdminDto> ecAdminList = securityCommonMapper.getEcAdminPhone(custId);
        if (CollectionUtils.isEmpty(ecAdminList)) {
            return null;
        }
        EcAdminDto ecAdminPhone = ecAdminList.get(0);
        return ecAdminPhone.getPhone();
    }

    /**
     * 修改变更提醒业务具体配置信息
     * @param request 包含 变更提醒业务具体配置信息
     * @return Result 空
     */
    public Result updateRemindConfig(Request<RemindConfigVO> request) {
        // 设置默认发送地址
        RemindConfigVO remindConfigVO = request.params;
        // The setting fields are read up front because the branches below choose the update
        // statement from them.
        Integer configType = remindConfigVO.getConfigType();
        String remindType = remindConfigVO.getRemindType();

        Integer timeType = remindConfigVO.getTimeType();
        Integer sendWay = remindConfigVO.getSendWay();
        String sendAddress = remindConfigVO.getSendAddress();

        // With a time type, config type, remind type and send way are all required. They resolve
        // the remindConfigId, which is written into the VO before any update. Without a time type,
        // the VO is updated as given.
        if (timeType!= null) {
            Assert.notNull(configType, "通知类别为空!");
            Assert.notNull(remindType, "通知类型为空!");
            Assert.notNull(sendWay, "发送地址为空!");

            String remindConfigId = securityCrmMapper.getRemindConfigIdByRemindTypeAndTimeTypeAndSendWay(configType, remindType, timeType, sendWay);
            Assert.notNull(remindConfigId, "通知类型的通知时间与通知方式不匹配!");
            remindConfigVO.setRemindConfigId(remindConfigId);

            // A non-empty SMS address equal to the current admin phone goes through the statement
            // named for a null send address. getRemindConfig falls back to the admin phone for a
            // null address. Any other SMS address is stored as given.
            if (sendAddress != null && !sendAddress.isEmpty() && sendWay.equals(SecurityConstant.SMS_SEND_WAY)) {
                // 获得当前默认发送地址
                String ecAdminPhone = getEcAdminPhone(remindConfigVO.getCustId());

                if (sendAddress.equals(ecAdminPhone)) {
                    Integer updateRlsWithSendAddressNull = securityCrmMapper.updateRemindLimitSubsWithSendAddressNull(remindConfigVO);
                    // The affected-row count is checked against 1 after each update.
                    Assert.isIn(updateRlsWithSendAddressNull, 1);
                } else {
                    Integer updateRls = securityCrmMapper.updateRemindLimitSubs(remindConfigVO);
                    Assert.isIn(updateRls, 1);
                }
            } else {
                // In every other case (empty or null address, or a non-SMS way), timeType becomes
                // 0 before the update. This happens after remindConfigId was resolved with the
                // original time type.
                remindConfigVO.setTimeType(0);
                Integer updateRls = securityCrmMapper.updateRemindLimitSubs(remindConfigVO);
                Assert.isIn(updateRls, 1);
            }
        } else {
            Integer updateRls = securityCrmMapper.updateRemindLimitSubs(remindConfigVO);
            Assert.isIn(updateRls, 1);
        }


        return Result.ok(1, 1, null);
    }

    /**
     * 获取安全防控提醒下发记录列表 (主表查询)
     * @param searchBean 包含 对象参数、分页参数
     * @return Result<RemindHistoricalRecordsVO> 提醒下发记录列表
     */
    public Result<RemindHistoricalRecordsVO> listRemindHistoricalRecords(SearchBean<SearchRemindHistoricalRecordsDTO> searchBean) {

        SearchRemindHistoricalRecordsDTO searchRemindHistoricalRecordsDTO = searchBean.getEntity();

        // 获取默认的起始时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The start time is clamped to no earlier than the time from DateUtil.getTime(). An empty
        // start takes that time, an earlier start is replaced by it, and a later start is kept.
        // Strings use yyyy-MM-dd HH:mm:ss.
        Date defaultStartTime = DateUtil.getTime();

        String inputStartTime = searchRemindHistoricalRecordsDTO.getStartTime();

        try {
            if (inputStartTime == null || inputStartTime.isEmpty()) {
                searchRemindHistoricalRecordsDTO.setStartTime(sdf.format(defaultStartTime));
            } else {
                if (inputStartTime != null) {
                    if (sdf.parse(inputStartTime).compareTo(defaultStartTime) < 0) {
                        searchRemindHistoricalRecordsDTO.setStartTime(sdf.format(defaultStartTime));
                    }
                }
            }
        } catch (ParseException e) {
            // An unparsable start time surfaces as INVALID_ARGUMENT carrying the parser's message.
            throw new ServiceException(ErrorCode.INVALID_ARGUMENT, e.getMessage());
        }

        String inputEndTime = searchRemindHistoricalRecordsDTO.getEndTime();

        // A missing end time defaults to the current time, so the range runs up to now.
        if (inputEndTime == null || inputEndTime.isEmpty()) {
            searchRemindHistoricalRecordsDTO.setEndTime(sdf.format(new Date()));
        }

        // The entity changed above is the same object inside searchBean, so both queries see the
        // clamped range. The count always runs here, unlike in findPageImei.
        List<RemindHistoricalRecordsVO> remindHistoricalRecordsList = securityCrmMapper.listRemindHistoricalRecords(searchBean);

        Long total = securityCrmMapper.countRemindHistoricalRecords(searchBean.getEntity());

        return Result.ok(total, remindHistoricalRecordsList.size(), remindHistoricalRecordsList);

    }

    /**
     * 获取安全防控提醒下发记录内容 (明细表查询)
     * @param request 包含 SearchRemindHistoricalRecordDetailsDTO对象、分页参数
     * @return Result<RemindHistoricalRecordDetailsVO> 提醒下发记录内容，用于前台显示数据
     */
    public Result<RemindHistoricalRecordDetailsVO> listRemindHistoricalRecordDetails(Request<SearchRemindHistoricalRecordDetailsDTO> request) {
        /* 获取详情需要的参数:
            配置类型 configType            0  通知类别    流量超套提醒和漫游提醒
                                            1  通知类别    资费宽限提醒业务
                                            2  通知类型    SIM卡分离提醒业务
            历史记录id  id                历史记录id
            内容 content                  内容中包括了具体日期
         */
        SearchRemindHistoricalRecordDetailsDTO searchRemindHistoricalRecordDetailsDTO = request.params;

        // 从 query中获取 id，为了获得 哪一段时间的 历史记录
        String remindContent = securityCrmMapper.getRemindHistoricalRecordContent(request.params.getId());

        // The record id selects the stored reminder text. The dates inside it, not the caller's
        // input, define the detail time range, and missing text fails the assertion.
        Assert.notNull(remindContent, "Cannot find the remind record, please check the record " + request.params.getId() + " in REMIND_CONTENT.");


        // 从remindContent中获取 起始时间和结束时间
        ArrayList<String> strList = DateUtil.getDateFromContent(remindContent);

        // The first two dates found in the text become start and end, with angle brackets
        // stripped, so "<X>" becomes "X". The text must yield at least two entries or get(1)
        // throws.
        String st = strList.get(0).replaceAll("<|>", "");

        String et = strList.get(1).replaceAll("<|>", "");


        // 输入参数更换为从数据表中查询得到的起始时间和结束时间
        searchRemindHistoricalRecordDetailsDTO.setStartTime(st);

        // The end is used only if DateUtil accepts it as a date. Otherwise the end equals the
        // start and the range shrinks to one point.
        if (DateUtil.isDateString(et)) {
            searchRemindHistoricalRecordDetailsDTO.setEndTime(et);
        } else {
            searchRemindHistoricalRecordDetailsDTO.setEndTime(st);
        }

        List<Integer> remindTypeList = new ArrayList<>();
        String remindType = searchRemindHistoricalRecordDetailsDTO.getRemindType();

        // A comma form such as "6,7" becomes [6, 7], and only the first two parts are read. A
        // single value "3" becomes [3]. Non-numeric parts throw NumberFormatException.
        if (remindType.contains(",")) {
            String[] splitList = remindType.split(",");
            remindTypeList.add(Integer.valueOf(splitList[0]));
            remindTypeList.add(Integer.valueOf(splitList[1]));
        } else {
            remindTypeList.add(Integer.valueOf(remindType));
        }

        // The params object set here is the same one placed in searchBean below, so the list
        // reaches both queries.
        request.getParams().setNotifyTypeList(remindTypeList);

        SearchBean<SearchRemindHistoricalRecordDetailsDTO> searchBean = new SearchBean<>();
        searchBean.setPage(request.getPage());
        searchBean.setEntity(request.getParams());

        // 总数，明细列表
        //  0  通知类别    流量超套提醒和漫游提醒
        //  1  通知类别    资费宽限提醒业务
        //  2  通知类型    SIM卡分离提醒业务
        int configType = request.getParams().getConfigType();
        // Config type 0 uses the data-plan queries, 1 the charge queries, and any other value the
        // SIM-separation queries. Each branch counts first and then fetches the page.
        Long total ;
        List<RemindHistoricalRecordDetailsVO> list;

        if (configType == 0) {
            total = getTotalForDataPlanDetails(searchBean.getEntity());
            list = securityCrmMapper.listRemindHistoricalRecordDataPlanDetails(searchBean);

            // 为漫游提醒时，提醒名称需要动态转换
            if (list != null && remindType.equals(SecurityConstant.LIMIT_EXHAUSTION_REMIND)) {
                // For the limit-exhaustion remind type, each row's name is replaced by a localized
                // message. Notify type "6" gets the notifyType6 text, and any other type gets
                // notifyType7.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getNotifyType().equals("6")) {
                        list.get(i).setRemindName(I18nUtil.getMessage("securcontrol.remindName.notifyType6"));
                    } else{
                        list.get(i).setRemindName(I18nUtil.getMessage("securcontrol.remindName.notifyType7"));
                    }
                }
            }
        } else if (configType == 1) {
            total = getTotalForChargeDetails(searchBean.getEntity());
            list = securityCrmMapper.listRemindHistoricalRecordChargeDetails(searchBean);
        } else {
            total = getTotalForSimSeparateDetails(searchBean.getEntity());
            list = securityCrmMapper.listRemindHistoricalRecordSimSeparateDetails(searchBean);
        }

        // The total comes from the count query, and the second value is the size of the current
        // page.
        return Result.ok(total, list.size(), list);
    }

    /**
     * Count for the charge-grace details, taking the same DTO (range and notify types) as the
     * matching list query.
     */
    private Long getTotalForChargeDetails(SearchRemindHistoricalRecordDetailsDTO searchDTO) {
        return securityCrmMapper.countRemindHistoricalRecordChargeDetails(searchDTO);
    }

    /**
     * Count for the data-plan and roaming details, matching the list query used when config type
     * is 0.
     */
    private Long getTotalForDataPlanDetails(SearchRemindHistoricalRecordDetailsDTO searchDTO) {
        return securityCrmMapper.countRemindHistoricalRecordDataPlanDetails(searchDTO);
    }

    /**
     * Count for the SIM-separation details, used for any config type other than 0 or 1.
     */
    private Long getTotalForSimSeparateDetails(SearchRemindHistoricalRecordDetailsDTO searchDTO) {
        return securityCrmMapper.countRemindHistoricalRecordSimSeparateDetails(searchDTO);
    }

}
