/*
 * Finds the cards, user groups and offerings that a monitoring rule covers for one customer, and
 * records file-upload ranges for defined rules. A card query starts from a CardUnderRangeRequest.
 * generateMonitorRange resolves the monitor type and range, taking a stored relation for
 * searchType "0" or the request fields for "1". transToCardUnderRangeReq then fills one filter
 * object with offering, group and old-status conditions, and the monitor type chooses which
 * subscriber mapper query runs. The list and count methods build their filters the same way, so
 * page contents and totals agree. The list methods return null rather than an empty list, and no
 * state is shared between calls apart from the injected mappers.
 */
package pritania.ccmp.portal.module.autorule.service.impl;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleGeneralRelationMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleMonitorSubscriberMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleCmGroupMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleOfferingInstMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleSubscriberMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.RuleFileCardMapper;
import pritania.ccmp.portal.module.autorule.model.dto.CmSubscriberDTO;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.GroupsDTO;
import pritania.ccmp.portal.module.autorule.model.dto.MonitorDTO;
import pritania.ccmp.portal.module.autorule.model.dto.OfferingDTO;
import pritania.ccmp.portal.module.autorule.model.dto.OfferingDetailDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RuleRelOfferDTO;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeReq;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeRequest;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GroupsResponse;
import pritania.ccmp.portal.module.autorule.model.vo.OfferingDetailResponse;
import pritania.ccmp.portal.module.autorule.model.vo.OfferingReq;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingResponse;
import pritania.ccmp.portal.module.autorule.service.MonitorObjectRelatedService;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 监控对象的相关操作　服务实现
 *
 */
@Service
public class MonitorObjectRelatedServiceImpl implements MonitorObjectRelatedService {

    /**
     * Used only when a defined rule's trigger JSON cannot be parsed.
     */
    private static final Logger log = LoggerFactory.getLogger(MonitorObjectRelatedServiceImpl.class);

    @Autowired
    private AutoRuleCmGroupMapper autoRuleCmGroupMapper;

    @Autowired
    private AutoRuleOfferingInstMapper autoRuleOfferingInstMapper;

    /**
     * Holds the monitor-object relations keyed by defined rule code; insertFileRange writes them
     * and generateMonitorRange reads them.
     */
    @Autowired
    private RuleMonitorSubscriberMapper monitorSubscriberMapper;

    /**
     * Serves every card list and count query as well as queryExist.
     */
    @Autowired
    private AutoRuleSubscriberMapper cmSubscriberMapper;

    /**
     * Links general rule codes and offerings to offering types; also used for the flow-pool checks
     * that drop the offering filter.
     */
    @Autowired
    private RuleGeneralRelationMapper generalRelationMapper;

    @Autowired
    private RuleFileCardMapper ruleFileCardMapper;

    @Autowired
    private RuleUserDefinedMapper userDefinedMapper;

    @Override
    public List<GroupsResponse> queryCustAllGroup(String offeringId , User user) {
        Assert.notNull(user, "user  is not allowed be null");
        //操作类型为 01 的用户不查询用户群
        if("01".equals(user.getOperType())) {
            return null;
        }
        // The customer id always comes from the logged-in user, and only active groups are
        // requested; offeringId is put in even when blank.
        Map<String,Object> dbParam = new HashMap<>(8);
        dbParam.put("custId",user.getCustId());
        dbParam.put("offeringId",offeringId);
        dbParam.put("status",AutoRuleConstants.GROUP_STATUS_ACTIVE);
        List<GroupsDTO> records = null;
        // A blank offeringId selects the customer-wide mapper query, and any other value selects
        // the offering-scoped query.
        if(StringUtils.isBlank(offeringId)) {
            //查询用户的全部用户群信息
            records = autoRuleCmGroupMapper.queryByCondition(dbParam);
        } else {
            //查询用户产品下的全部用户群信息
            records = autoRuleCmGroupMapper.queryCustAllGroup(dbParam);
        }
        // Callers get null, never an empty list, when no group matches.
        if(records == null || records.size() == 0 ) {
            return null;
        }

        return records.stream().map(this::copyGroupInfoToResponse)
            .collect(Collectors.toList());
    }

    @Override
    public List<CardUnderRangeResponse> queryCardUnderRange(CardUnderRangeRequest request, Page page, User user) {
        //参数校验
        Assert.notNull(request, "CardUnderRangeRequest  is not allowed be null");
        Assert.notNull(page, "Page  is not allowed be null");
        Assert.notNull(user, "User  is not allowed be null");
        //监控对象的范围
        MonitorDTO dto = generateMonitorRange(request);
        // Null means searchType was neither "0" nor "1", or no monitor relation is stored for the
        // defined rule, so nothing is queried.
        if( dto == null ) {
            return null ;
        }
        List<CmSubscriberDTO> dbRecords = null;
        //查询用户群和用户的条件
        CardUnderRangeReq dbParam = new CardUnderRangeReq();
        // Offering, group and old-status filters are filled first. custId is set afterwards from
        // the user, so a request can never widen the customer scope.
        transToCardUnderRangeReq(request,dbParam);
        // The filter fields set further down reach the mapper through this search bean together
        // with the page.
        SearchBean searchBean = new SearchBean<>(page,dbParam);
        // 默认按照  "CS.OPEN_TIME" 降序展示
        page.setOrder(PageOrder.DESC);
        page.setSort("CS.OPEN_TIME");
        dbParam.setCustId(user.getCustId());
        //范围为 0 时不设置范围id
        if(!"0".equals(dto.getMonitorRange())) {
            // Every monitor type gets the raw range as rangeId. For example, a file range stored
            // by insertFileRange with fileId 42 arrives as rangeId "42" and then goes to
            // queryCardByFileUpload.
            dbParam.setRangeId(dto.getMonitorRange());
        }
        // The monitor type chooses the query. Types "0", "1" and "6" share the customer card query
        // and differ only in the status or msisdn filter added. "4", "3" and "7" use the
        // service-type, group and file-upload queries. "5" and unknown types return null.
        if ("0".equals(dto.getMonitorType())) {
            dbRecords = cmSubscriberMapper.queryCardByCustId(searchBean);
        } else if ("1".equals(dto.getMonitorType())) {
            //不是全部卡状态时按状态过滤
            if(!AutoRuleConstants.CardRange.CARD_RANGE_ALL.equals(dto.getMonitorRange())) {
                // For type "1" the range value is a card status, so it is sent both as rangeId and
                // as status.
                dbParam.setStatus(dto.getMonitorRange());
            }
            dbRecords = cmSubscriberMapper.queryCardByCustId(searchBean);
        } else if ("6".equals(dto.getMonitorType())) {
            // For type "6" the range value is a single msisdn.
            dbParam.setMsisdn(dto.getMonitorRange());
            dbRecords = cmSubscriberMapper.queryCardByCustId(searchBean);
        } else if ("4".equals(dto.getMonitorType())) {
            dbRecords = cmSubscriberMapper.queryCardByServiceType(searchBean);
        } else if ("3".equals(dto.getMonitorType())) {
            dbRecords = cmSubscriberMapper.queryCardByGroup(searchBean);
        }else if("5".equals(dto.getMonitorType())) {
            // 暂不支持，返回null
            return null ;
        }else if ("7".equals(dto.getMonitorType())) {
            dbRecords = cmSubscriberMapper.queryCardByFileUpload(searchBean);
        }else {
            //其它的情况都是错误情况
            return null ;
        }
        // An empty page becomes null to match the other list methods.
        if(dbRecords == null || dbRecords.size() == 0 ) {
            return null;
        }
        // Each subscriber row is reduced to iccid, msisdn, status, remark and open time.
        return dbRecords.stream().map(this::transToCardResponse)
            .collect(Collectors.toList());
    }

    @Override
    public long countByRange(CardUnderRangeRequest request, User user) {
        Assert.notNull(request, "CardUnderRangeRequest  is not allowed be null");
        Assert.notNull(user, "User  is not allowed be null");
        MonitorDTO dto = generateMonitorRange(request); //若查询不到关系则返回 null
        if( dto == null ) {
            return 0;
        }
        //查询用户群和用户的条件
        CardUnderRangeReq dbParam = new CardUnderRangeReq();
        transToCardUnderRangeReq(request,dbParam);
        dbParam.setCustId(user.getCustId());
        // Mirrors queryCardUnderRange branch for branch, without paging or sorting, so the total
        // matches the list for the same request.
        if(!"0".equals(dto.getMonitorRange())) {
            dbParam.setRangeId(dto.getMonitorRange());
        }
        if ("0".equals(dto.getMonitorType())) {
            return cmSubscriberMapper.countCardByCustId(dbParam);
        } else if ("1".equals(dto.getMonitorType())) {
            //不是全部卡状态时按状态过滤
            if(!AutoRuleConstants.CardRange.CARD_RANGE_ALL.equals(dto.getMonitorRange())) {
                dbParam.setStatus(dto.getMonitorRange());
            }
            return cmSubscriberMapper.countCardByCustId(dbParam);
        } else if ("6".equals(dto.getMonitorType())) {
            dbParam.setMsisdn(dto.getMonitorRange());
            return cmSubscriberMapper.countCardByCustId(dbParam);
        } else if ("4".equals(dto.getMonitorType())) {
            return cmSubscriberMapper.countCardByServiceType(dbParam);
        } else if ("3".equals(dto.getMonitorType())) {
            return cmSubscriberMapper.countCardByGroup(dbParam);
        } else if("5".equals(dto.getMonitorType())) {
            // Type "5" counts as zero, matching the null list returned for it.
            return 0 ;
        } else if ("7".equals(dto.getMonitorType())) {
            return cmSubscriberMapper.countCardByFileUpload(dbParam);
        }else {
            //其它的情况是错误情况
            return 0 ;
        }
    }

    @Override
    public List<RuleRelOfferingResponse> queryCustRuleRelOffer(RuleRelOfferingRequest request, User user, Page page) {
        Assert.notNull(request, "RuleRelOfferingRequest  is not allowed be null");
        Assert.notNull(page, "Page  is not allowed be null");
        Assert.notNull(user, "User  is not allowed be null");
        Map<String,Object> dbParam = new HashMap<>(8);
        // The helper fills dbParam and returns the offerings linked to the general rule; they are
        // kept to attach type id and name to each result row.
        List<RuleRelOfferDTO> allOfferings = copyPropertiesToCustRuleOffDbParam(request, user, dbParam);
        //默认按照offering_code 的方式进行排序
        page.setOrder(PageOrder.ASC);
        // Paging order is forced to ascending offering code.
        page.setSort("OFFERING_CODE");
        SearchBean<Map<String,Object>> searchBean = new SearchBean<Map<String,Object>>(page,dbParam);
        // Fetches the customer's offerings restricted to status "2" and to the offering ids linked
        // to the general rule.
        List<OfferingDTO> offDbRecords = autoRuleOfferingInstMapper.queryOffByCondition(searchBean);
        if(offDbRecords == null || offDbRecords.size() == 0 ) {
            return null;
        }

        // Only offerings present in both lists are returned, each tagged with its flow-pool
        // marker.
        return copyPropertiesToOfferResponse(allOfferings, offDbRecords);
    }

    @Override
    public Long countCustRuleRelOffer(RuleRelOfferingRequest request, User user) {
        Assert.notNull(request, "RuleRelOfferingRequest  is not allowed be null");
        Assert.notNull(user, "User  is not allowed be null");
        Map<String,Object> dbParam = new HashMap<>(8);
        copyPropertiesToCustRuleOffDbParam(request, user, dbParam);
        // The same helper builds the filter so the count matches queryCustRuleRelOffer; its
        // returned list is not needed here.
        return autoRuleOfferingInstMapper.countOffByCondition(dbParam);
    }

    @Override
    public Long queryExist(User user, String msisdn) {
        Assert.notNull(user, "user is not allowed to be null");
        Assert.isBlank(msisdn, "msisdn is not allowed to be null");
        Map<String,Object> param = new HashMap<>(4);
        param.put("custId",user.getCustId());
        // The mapper checks the msisdn within the user's own customer scope.
        param.put("msisdn",msisdn);
        return cmSubscriberMapper.queryCardBelongOfCust(param);
    }

    @Override
    public void insertFileRange(Long fileId, String definedRuleCode) {
        Assert.notNull(fileId, "fileId  is not allowed be null");
        Assert.isBlank(definedRuleCode, "definedRuleCode is not allowed be null");
        //将文件导入的关系写到rule_monitor_subscriber中
        MonitorDTO  monitorParam = new MonitorDTO();
        // The relation is written with delFlag "0", monitor type "7" and the file id as its range,
        // so generateMonitorRange later returns it for this defined rule code.
        monitorParam.setDelFlag("0");
        monitorParam.setMonitorType("7");
        //文件的关系设置成filter_type 是2
        monitorParam.setMonitorRange(String.valueOf(fileId));
        monitorParam.setDefinedRuleCode(definedRuleCode);
        // File relations use filterType "2", while relations built for general rules in
        // generateMonitorRange use "0".
        monitorParam.setFilterType("2");
        monitorSubscriberMapper.insert(monitorParam);
    }

    /**
     * copy 用户群的信息到返回层
     * @param dto
     * @return
     */
    private GroupsResponse copyGroupInfoToResponse(GroupsDTO dto) {
        return new GroupsResponse(dto.getGroupId(),dto.getGroupCName());
    }

    /**
     * Maps request-level offering type codes to their database codes. Unrecognised codes are
     * skipped, so an input holding only unknown types yields an empty entity type list.
     */
    private OfferingReq generalOfferingReq(String custId ,List<String> oferingTypes) {
        Assert.isBlank(custId, "custId  is not allowed be null");
        OfferingReq offeringReq = new OfferingReq();
        offeringReq.setCustId(custId);
        List<String> dtoTypes = new ArrayList<>();
        for(String voType :oferingTypes) {
            if(AutoRuleConstants.OfferingType.VO_CARD_OFFERING.equals(voType)) {
                dtoTypes.add(AutoRuleConstants.OfferingType.DTO_CARD_OFFERING);
            } else if(AutoRuleConstants.OfferingType.VO_GROUP_OFFERING.equals(voType)) {
                dtoTypes.add(AutoRuleConstants.OfferingType.DTO_GROUP_OFFERING);
            } else if(AutoRuleConstants.OfferingType.VO_CUST_OFFERING.equals(voType)) {
                dtoTypes.add(AutoRuleConstants.OfferingType.DTO_CUST_OFFERING);
            }
        }
        offeringReq.setEntityTypes(dtoTypes);
        return offeringReq;
    }

    /**
     * 将 OfferingDetailDTO 转变成 OfferingDetailResponse
     * @param record
     * @return
     */
    private OfferingDetailResponse transToOfferingDetailResponse(OfferingDetailDTO record) {
        Assert.notNull(record, "OfferingDetailDTO is not allowed be null");
        // Keeps only the offering name and id.
        return new OfferingDetailResponse(record.getOfferingName(),record.getOfferingId());
    }

    /**
     * 生成需要查找的范围信息。
     * @param request
     * @return
     */
    private MonitorDTO generateMonitorRange(CardUnderRangeRequest request) {
        Assert.notNull(request, "CardUnderRangeRequest  is not allowed be null");
        //定制规则下，从监控对象关系中查找范围
        if("0".equals(request.getSearchType())) {
            // A defined rule code is required for searchType "0".
            Assert.isBlank(request.getDefinedRuleCode(),"when searchType=0,definedRuleCode is not allowed be null");
            List<String> definedRuleCodes = new ArrayList<>();
            definedRuleCodes.add(request.getDefinedRuleCode());
            Map<String,Object> dbMonitorParam = new HashMap<>();
            dbMonitorParam.put("definedRuleCodes",definedRuleCodes);
            // The mapper accepts a list of rule codes, so the single code is wrapped in a
            // one-element list.
            List<MonitorDTO> monitorDTOS = monitorSubscriberMapper.queryByCondition(dbMonitorParam);
            if(monitorDTOS == null || monitorDTOS.size() == 0) {
                return null;
            }
            // When several relations exist for the rule, only the first one returned is used.
            return monitorDTOS.get(0);
        //当查找 通用规则下的监控对象范围，则可以直接查找
        } else if("1".equals(request.getSearchType())) {
            // searchType "1" needs no lookup; the monitor type, range and rule code come straight
            // from the request.
            Assert.isBlank(request.getMonitorType(),"when searchType=1,MonitorType is not allowed be null");
            //通用规则下 filterType 为 0
            return new MonitorDTO(request.getMonitorType(),request.getMonitorRange(),"0", request.getDefinedRuleCode(),null,null) ;
        }else {
            // Any other searchType yields null, which the callers treat as "no cards" (null list
            // or count 0).
            return null ;
        }

    }

    /**
     * 将查询到的用户信息转变成返回层
     * @param dto
     * @return
     */
    private CardUnderRangeResponse transToCardResponse(CmSubscriberDTO dto) {
        Assert.notNull(dto, "CmSubscriberDTO is not allowed be null");
        // Maps one subscriber row field by field for the response.
        return new CardUnderRangeResponse(dto.getIccid(),dto.getMsisdn(),dto.getStatus(),
            dto.getRemark(),dto.getOpenTime());
    }

    private List<RuleRelOfferDTO> copyPropertiesToCustRuleOffDbParam(RuleRelOfferingRequest request, User user, Map<String, Object> dbParam) {
        Assert.notNull(request, "RuleRelOfferingRequest  is not allowed be null");
        Assert.notNull(user, "User  is not allowed be null");
        Assert.notNull(dbParam, "dbParam  is not allowed be null");
        //查询通用规则下的产品ID
        Map<String,Object> offDbParam = new HashMap<>(8);
        // The offering name and type filters are applied at this first step, while offeringCode is
        // only applied to the customer offering query below.
        offDbParam.put("generalRuleCode",request.getGeneralRuleCode());
        offDbParam.put("offeringName",request.getOfferingName());
        offDbParam.put("offeringTypeCategory",request.getOfferingTypeCategory());
        offDbParam.put("offeringTypeId",request.getOfferingTypeId());
        List<RuleRelOfferDTO> allOfferings = generalRelationMapper.queryOfferingIdByGeneralCode(offDbParam);
        if(allOfferings == null || allOfferings.size() == 0 ) {
            // When the general rule links no offerings, null is returned and dbParam is left
            // unfilled.
            return null;
        }
        //查询相关产品详细信息
        //只查询状态为 2 的产品
        List<String> offeringStatus = Arrays.asList("2");
        // The mapper receives status as a list holding the single value "2".
        dbParam.put("status",offeringStatus);
        dbParam.put("custId",user.getCustId());
        // This is always true at this point, because an empty list has already returned above.
        if(allOfferings.size() != 0) {
            // Restricts the customer query to the offering ids linked to the general rule.
            dbParam.put("offeringIds",allOfferings.stream().map(offering -> offering.getOfferingId())
                .collect(Collectors.toList()));
        }
        dbParam.put("offeringCode",request.getOfferingCode());
        return allOfferings;
    }

    private List<RuleRelOfferingResponse> copyPropertiesToOfferResponse(List<RuleRelOfferDTO> allOfferings, List<OfferingDTO> custOfferings) {
        // Null from either side means there is nothing to pair.
        if(allOfferings == null || custOfferings == null ) {
            return null ;
        }
        //按产品类型生成返回信息
        List<RuleRelOfferingResponse> responses = new ArrayList<>();
        // Results follow the order of the customer offerings, which is the paged, code-sorted
        // order. For each one, the first linked offering with the same id supplies the type id,
        // type name and marker.
        for(OfferingDTO custOffering : custOfferings) {
            for(RuleRelOfferDTO allOffering : allOfferings) {
                // Customer offerings with no matching linked offering are dropped.
                if(custOffering.getOfferingId().equals(allOffering.getOfferingId())) {
                    //流量池产品附加标识 2
                    if(AutoRuleConstants.CtBossModifyRule.FLOW_POOL.contains(allOffering.getTypeId())) {
                        responses.add(new RuleRelOfferingResponse(allOffering.getTypeId(),allOffering.getTypeName(),custOffering.getOfferingName(),
                            custOffering.getOfferingCode(),custOffering.getOfferingId(),"2"));
                        // The break stops at the first match, so duplicate offering ids in the
                        // linked list produce only one row per customer offering.
                        break;
                    //共享流量池产品附加标识 1
                    }else if(AutoRuleConstants.CtBossModifyRule.FLOW_POOL_SHARE.contains(allOffering.getTypeId())) {
                        responses.add(new RuleRelOfferingResponse(allOffering.getTypeId(),allOffering.getTypeName(),custOffering.getOfferingName(),
                            custOffering.getOfferingCode(),custOffering.getOfferingId(), "1"));
                        break;
                    } else {
                        responses.add(new RuleRelOfferingResponse(allOffering.getTypeId(),allOffering.getTypeName(),custOffering.getOfferingName(),
                            custOffering.getOfferingCode(),custOffering.getOfferingId(),null));
                        break;
                    }
                }

            }
        }
        // Null instead of an empty list when no offering matched.
        if(responses.size() == 0) {
            return null ;
        }
        return responses ;
    }

     /**
     * 将前端传到后台所需要的以关键条件和范围，转变成CardUnderRangeReq　
     */
    private void transToCardUnderRangeReq(CardUnderRangeRequest request, CardUnderRangeReq dbParam) {
        Assert.notNull(request,"request is not allowed be null");
        Assert.notNull(dbParam,"dbParam is not allowed be null");
        //定制规则时，多带了一个rule_of_old_status
        if("0".equals(request.getSearchType())) {
            // For a defined rule, the offering comes from the stored rule, and its trigger JSON
            // supplies the old status and group id.
            DefinedRuleDTO rule = userDefinedMapper.get(request.getDefinedRuleCode());
            Assert.notNull(rule,"rule  is not allowed be null");
            dbParam.setOfferingId(rule.getRelOfferingId());
            Map<String,Object> triggerMap = null ;
            try {
                // A parse failure is logged and rethrown as ServiceException, which ends the list
                // or count call.
                triggerMap = JsonUtils.json2map(rule.getTriggerParam());
            } catch (IOException e) {
                log.error("triggerLogParams parse to map is error");
                throw new ServiceException("triggerLogParams parse to map is error");
            }
            // If the trigger JSON has no oldStatus key this is null, which is not "0", so
            // setRuleOldStatus receives null.
            String oldStatus = (String) triggerMap.get("oldStatus");
            if(!"0".equals(oldStatus)) {
                dbParam.setRuleOldStatus(oldStatus);
            }
            // groupId comes from the trigger JSON, so a rule whose trigger has no groupId sets it
            // to null.
            dbParam.setGroupId((String) triggerMap.get("groupId"));
        //通用规则时，多带了一个rule_card_old_status
        } else if("1".equals(request.getSearchType())) {
            // For a general rule, the offering, group and old status come directly from the
            // request.
            dbParam.setOfferingId(request.getOfferingId());
            dbParam.setGroupId(request.getGroupId());
            //旧状态为0时，标识不限制状态
            if(!"0".equals(request.getRuleCardOldStatus())) {
                dbParam.setRuleOldStatus(request.getRuleCardOldStatus());
            }
        }
        //流量池产品不按产品ID过滤
       if(dbParam.getOfferingId() != null) {
            // The offering must exist in the type relation, otherwise the assertion rejects the
            // request.
            RuleRelOfferDTO offInfo = generalRelationMapper.queryTypeByOffering(dbParam.getOfferingId());
            Assert.notNull(offInfo,"offerId is not exists");
            if(AutoRuleConstants.CtBossModifyRule.FLOW_POOL_SHARE.contains(offInfo.getTypeId())||
                AutoRuleConstants.CtBossModifyRule.FLOW_POOL.contains(offInfo.getTypeId())) {
                // The offering id is set to an empty string rather than null, so the card queries
                // receive a blank offering id for flow-pool offerings.
                dbParam.setOfferingId("");
            }
        }
    }

}
