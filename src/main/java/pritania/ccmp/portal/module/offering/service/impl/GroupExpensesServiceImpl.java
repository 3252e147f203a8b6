/*
 * Handles group-offering operations for the portal from two sources: the CTBossClient gateway and
 * QueryGroupInfoMapper database queries. Each gateway method builds a CTBossRequest from an
 * interface name, the caller's beId and a payload, and posts it under the same name. It treats
 * respCode "0" as success and reshapes the response data into view objects. Gateway failures come
 * back as Result.error with the response description, except in queryMemberOfferingService, which
 * throws ServiceException. queryGroupInfo and queryGroupMemberNumber read only the mapper, and
 * queryGroupInfo asks NetVoiceBoolean to flag matching main offerings; the injected collaborators
 * are the only state the methods share.
 */
package pritania.ccmp.portal.module.offering.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.offering.Constants;
import pritania.ccmp.portal.module.offering.mapper.crm.QueryGroupInfoMapper;
import pritania.ccmp.portal.module.offering.model.common.GroupOfferVo;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoDTO;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoListVO;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoQueryDTO;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoVO;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.MemberOfferingDTO;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.OfferGrpmemOfferInfoDTO;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.OfferGrpmemOfferInfoVo;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.OfferGrpmemOfferListDTO;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.QueryMemberOfferingRepVO;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.QueryMemberOfferingVO;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.offerId;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.AttrValue;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.AttributeListDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.OfferingId;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.OfferingIdList;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.OfferingInfoDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.OfferingListDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.OfferingTypeInfo;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.QueryOffering;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.QueryOfferingListDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.QueryOfferingTypeVO;
import pritania.ccmp.portal.module.offering.model.searchchangeable.ChangeableOfferDTO;
import pritania.ccmp.portal.module.offering.model.searchchangeable.ChangeableOfferVO;
import pritania.ccmp.portal.module.offering.model.searchchangeable.OfferingInfo;
import pritania.ccmp.portal.module.offering.model.searchchangeable.OfferingInfoList;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.jsonwebtoken.lang.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GroupExpensesServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(GroupExpensesServiceImpl.class);

    @Autowired
    private QueryGroupInfoMapper queryGroupInfoMapper;

    @Autowired
    private CTBossClient ctBossClient;

    /**
     * Of the two loggers, only this one is written to, and only by queryGroupInfo for its trace
     * output.
     */
    private Logger logger = LoggerFactory.getLogger(GroupExpensesServiceImpl.class);

    @Autowired
    private NetVoiceBoolean netVoiceBoolean;

    /**
     * 查询群组成员下挂可订购产品列表
     * 
     * @param request
     * @return
     */
    public Result queryMemberOfferingService(QueryMemberOfferingVO request, User user) {
        offerId offerId = new offerId();
        // The offering id must be a decimal number, because Long.parseLong throws
        // NumberFormatException on a null or non-numeric id before any gateway call is made.
        offerId.setOfferId(Long.parseLong(request.getOfferingId()));

        // The payload is tagged with the caller's beId, and the same interface name is passed both
        // to the request and to postMethod.
        CTBossRequest<offerId> requestDate = new CTBossRequest<>("CRM_queryGroupDetail", user.getBeId(), offerId);
        CTBossResponse<MemberOfferingDTO> ctBossResponse =
                ctBossClient.postMethod("CRM_queryGroupDetail", requestDate, 1, MemberOfferingDTO.class);
        if ("0".equals(ctBossResponse.getRespCode())) {
            List<OfferGrpmemOfferInfoVo> offerGrpmemOfferInfoList = new ArrayList<OfferGrpmemOfferInfoVo>();
            QueryMemberOfferingRepVO queryMemberOfferingRepVO = new QueryMemberOfferingRepVO();
            // Only the first entry of offerGrpmemOfferList is read, so member offerings held in
            // any later entry are not returned.
            List<OfferGrpmemOfferInfoDTO> offerGrpmemOfferInfoDTOList =
                    ctBossResponse.getData().getOfferGrpmemOfferList().get(0).getOfferGrpmemOfferInfo();
            OfferGrpmemOfferInfoVo offerGrpmemOfferInfo = null;
            // Each DTO becomes one new VO in the same order, with code, id, name, price value and
            // select type copied unchanged.
            for (OfferGrpmemOfferInfoDTO info : offerGrpmemOfferInfoDTOList) {
                offerGrpmemOfferInfo = new OfferGrpmemOfferInfoVo();
                offerGrpmemOfferInfo.setMemberOfferingCode(info.getMemberOfferingCode());
                offerGrpmemOfferInfo.setMemberOfferingId(info.getMemberOfferingId());
                offerGrpmemOfferInfo.setMemberOfferingName(info.getMemberOfferingName());
                // A null or blank fee becomes a single space instead of being parsed, since
                // Double.parseDouble would throw on it.
                if (info.getMonthlyFee() == null || StringUtils.isEmpty(info.getMonthlyFee().trim())) {
                    offerGrpmemOfferInfo.setMonthlyFee(" ");
                } else {
                    // Other fees are divided by 100 and printed as a double, so "1500" becomes
                    // "15.0" and "5" becomes "0.05".
                    offerGrpmemOfferInfo.setMonthlyFee(String.valueOf(Double.parseDouble(info.getMonthlyFee()) / 100));
                }
                offerGrpmemOfferInfo.setPriceValue(info.getPriceValue());
                offerGrpmemOfferInfo.setSelectType(info.getSelectType());
                offerGrpmemOfferInfoList.add(offerGrpmemOfferInfo);
            }
            queryMemberOfferingRepVO.setOfferGrpmemOfferInfo(offerGrpmemOfferInfoList);
            return Result.ok(queryMemberOfferingRepVO);
        }
        // Unlike the other gateway methods here, a failed response raises ServiceException with
        // ErrorCode.OUTBOUND_FAIL instead of returning Result.error.
        throw new ServiceException(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }


    /**
     * 可转换可变更集团产品查询
     *
     * @param request
     * @return
     */
    public Result searchChangeableOfferingsService(Request<ChangeableOfferVO> request, User user) {
        // The caller's params go to the gateway unchanged as the request payload.
        ChangeableOfferVO params = request.getParams();
        CTBossRequest<ChangeableOfferVO> requestDate =
                new CTBossRequest<>("CRM_searchChangeableOfferings", user.getBeId(), params);
        CTBossResponse<ChangeableOfferDTO> ctBossResponse = ctBossClient.postMethod("CRM_searchChangeableOfferings",
                requestDate, 1, ChangeableOfferDTO.class);
        if ("0".equals(ctBossResponse.getRespCode())) {
            List<OfferingInfoList> responseList = ctBossResponse.getData().getOfferingInfoList();
            Map<String, List<OfferingInfo>> offeringInfoMap = Maps.newHashMap();
            List<OfferingInfo> offeringInfoList = Lists.newArrayList();
            // Offering infos from every list entry are flattened into one list; the "offeringInfo"
            // key is set only when the gateway returned at least one entry, and otherwise an empty
            // map is returned.
            if (responseList !=null && !responseList.isEmpty()) {
                responseList.forEach(o -> {
                    offeringInfoList.addAll(o.getOfferingInfo());
                });
                offeringInfoMap.put("offeringInfo", offeringInfoList);
            }
            // total is the gateway's overall count, parsed with Long.valueOf, which throws
            // NumberFormatException on a non-numeric totalNum; the count beside it is the size of
            // the flattened list.
            String total = ctBossResponse.getData().getPage().getTotalNum();
            return Result.ok(Long.valueOf(total), offeringInfoList.size(), offeringInfoMap);
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }

    /**
     * 查询主产品资费类型及从产品流量包类型
     *
     * @param request
     * @return
     */
    public Result<QueryOfferingTypeVO> queryOfferingTypeService(QueryOffering request, User user) {
        // The database supplies the ids of the group's subscribed offerings, and the main offering
        // id is appended to that same list, so one gateway call fetches attributes for all of
        // them.
        List<String> queryOfferingIds = queryGroupInfoMapper.querySubsOfferingList(request.getGroupId());
        // 主产品id
        queryOfferingIds.add(request.getOfferingId());
        OfferingId offeringId = null;
        List<OfferingId> offerIdList = new ArrayList<>();
        OfferingIdList offeringIdList = new OfferingIdList();

        for (String id : queryOfferingIds) {
            offeringId = new OfferingId();
            offeringId.setOfferingId(id);
            offerIdList.add(offeringId);
        }
        offeringIdList.setOfferIdList(offerIdList);

        CTBossRequest<OfferingIdList> requestDate =
                new CTBossRequest<>("CRM_queryOfferAttributes", user.getBeId(), offeringIdList);
        CTBossResponse<QueryOfferingListDTO> ctBossResponse = ctBossClient.postMethod("CRM_queryOfferAttributes",
                requestDate, 1, QueryOfferingListDTO.class);
        if ("0".equals(ctBossResponse.getRespCode())) {
            QueryOfferingTypeVO queryOfferingTypeVO = new QueryOfferingTypeVO();
            List<OfferingTypeInfo> offeringTypeList = new ArrayList<OfferingTypeInfo>();
            OfferingTypeInfo offeringType = null;
            // 产品列表
            List<OfferingInfoDTO> offeringInfo = ctBossResponse.getData().getOfferingList().get(0).getOfferingInfo();
            // 主offeringID
            String mainofferingId = request.getOfferingId();
            // Only the first offeringList entry is read, and offerings without attributes are
            // skipped. The main offering sets the main tariff type, while every other offering may
            // add flow-package entries.
            for (OfferingInfoDTO obj : offeringInfo) {
                List<AttributeListDTO> attributeList = obj.getAttributeList();
                if(!Collections.isEmpty(attributeList)) {
                    if (mainofferingId.equals(obj.getOfferingId())) {
                        // 获取主产品的资费类型
                        for (AttributeListDTO attributeListDTO : attributeList) {
                            // Only attributes of type "D" with this id set the main type, and only
                            // their first value is read; if none match, mainOfferingType stays
                            // unset.
                            if ("D".equals(attributeListDTO.getAttrType())
                                    && "3500000049".equals(attributeListDTO.getAttrId())) {
                                String attrValue = attributeListDTO.getAttrValue().get(0).getValue();

                                // Values are folded and shifted down: "0" and "1" map to "1", "2"
                                // and "3" map to "2", "4" maps to "3", "5" to "4" and "6" to "5".
                                if ("0".equals(attrValue)
                                        || "1".equals(attrValue)) {
                                    queryOfferingTypeVO.setMainOfferingType("1");
                                } else if ("2".equals(attrValue)
                                        || "3".equals(attrValue)) {
                                    queryOfferingTypeVO.setMainOfferingType("2");
                                } else if ("4".equals(attrValue)) {
                                    queryOfferingTypeVO.setMainOfferingType("3");
                                } else if ("5".equals(attrValue)) {
                                    queryOfferingTypeVO.setMainOfferingType("4");
                                } else if ("6".equals(attrValue)) {
                                    queryOfferingTypeVO.setMainOfferingType("5");
                                } else {
                                    // Any other value ends the whole query with INVALID_DATA and
                                    // discards the sub-offering types gathered so far.
                                    return Result.error(ErrorCode.INVALID_DATA, "主资费类型不满足业务枚举");
                                }
                            }
                        }
                    } else {
                        // 获取从产品的流量包类型
                        for (AttributeListDTO attributeListDTO : attributeList) {
                            offeringType = new OfferingTypeInfo();
                            // Each matching attribute with a non-empty first value adds one entry,
                            // so a single sub-offering can add several entries and duplicates are
                            // kept.
                            if ("D".equals(attributeListDTO.getAttrType())
                                    && Constants.C_OFFER_FREE_UNIT_TYPE.equals(attributeListDTO.getAttrId())) {
                                String attrValue = attributeListDTO.getAttrValue().get(0).getValue();
                                if (!StringUtils.isEmpty(attrValue)) {
                                    offeringType.setFreeUnitType(attrValue);
                                    offeringTypeList.add(offeringType);
                                }
                            }
                        }
                    }
                }
            }
            queryOfferingTypeVO.setOfferingTypeInfo(offeringTypeList);
            // 若队列没有值，offeringType返回0 ，否则查看流量包类型
            if (queryOfferingTypeVO.getOfferingTypeInfo().size() == 0) {
                // The placeholder OfferingTypeInfo("0") skips the flowType mapping below; only
                // collected entries get a flowType.
                queryOfferingTypeVO.getOfferingTypeInfo().add(new OfferingTypeInfo("0"));
            } else {
                List<OfferingTypeInfo> type = queryOfferingTypeVO.getOfferingTypeInfo();
                for (OfferingTypeInfo obj : type) {
                    // flowType is derived from each entry's freeUnitType through
                    // Constants.getFlowType.
                    obj.setFlowType(Constants.getFlowType(obj.getFreeUnitType()));
                }
            }
            return Result.ok(queryOfferingTypeVO);
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }

    /**
     * 查询群组信息
     * 
     * @return
     */
    public Result<GroupInfoListVO> queryGroupInfo(Request<GroupInfoVO> request) {
        GroupInfoVO groupInfoVO = request.getParams();
        String beId = groupInfoVO.getBeId();
        String custId = groupInfoVO.getCustId();
        String groupCname = groupInfoVO.getGroupCname();
        String offeringCode = groupInfoVO.getOfferingCode();
        String offeringName = groupInfoVO.getOfferingName();
        // 根据搜索条件查询,
        GroupInfoQueryDTO groupInfoQuery = new GroupInfoQueryDTO();
        // beId arrives as a string in the params and is parsed to an Integer, so a missing or
        // non-numeric beId throws NumberFormatException.
        groupInfoQuery.setBeId(Integer.parseInt(beId));
        groupInfoQuery.setGroupCname(groupCname);
        groupInfoQuery.setOfferingCode(offeringCode);
        groupInfoQuery.setOfferingName(offeringName);
        groupInfoQuery.setCustId(custId);
        logger.info("\r groupInfoQuery================>" + groupInfoQuery);
        SearchBean<GroupInfoQueryDTO> searchBean = new SearchBean<>();
        // The request's page settings are placed in the SearchBean with the filter for the
        // mapper's list query.
        searchBean.setPage(request.getPage());
        searchBean.setEntity(groupInfoQuery);
        logger.info("\r searchBean================>" + searchBean);
        List<GroupInfoDTO> groupInfoList = queryGroupInfoMapper.queryGroupInfo(searchBean);
        for(GroupInfoDTO groupInfoDTO : groupInfoList) {
            logger.info("\r groupInfoDTO========" + groupInfoDTO);
            // Rows whose main offering id appears in the configured net-voice list get isNetVoice
            // "Y", and the rest keep whatever the mapper set.
            if(netVoiceBoolean.isNetVoice(groupInfoDTO.getMainOfferingId())){
                groupInfoDTO.setIsNetVoice("Y");
            }
        }
        GroupInfoListVO groupInfo = new GroupInfoListVO(groupInfoList);
        // The count query gets only the filter entity, without the page settings; its result
        // becomes total, while count is the number of rows actually returned.
        Long count = queryGroupInfoMapper.queryGroupInfoCount(searchBean.getEntity());
        logger.info("\r count==========>" + count);
        Result<GroupInfoListVO> result = Result.ok(groupInfo);
        result.setTotal(count);
        result.setCount(groupInfoList.size());
        return result;
    }

    /**
     * 群组订购下挂产品ACTION
     * 
     * @return
     */
    public Result groupSubOfferingAction(GroupOfferVo request,String beId) {
        // A new CCMP serial order id is written into the caller's request object before sending,
        // replacing any id already set there.
        request.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        CTBossRequest<GroupOfferVo> ctBossRequest = new CTBossRequest<>("CRM_changeGroupOffering", beId, request);
        // No response data class is given, so only respCode and respDesc are read.
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CRM_changeGroupOffering", ctBossRequest, 1, null);
        if ("0".equals(ctBossResponse.getRespCode())) {
            return Result.ok();
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());

    }


    /**
     * 查询群组成员总数
     */
    public Long queryGroupMemberNumber(String groupId) {
        Long count = queryGroupInfoMapper.queryGroupMemberCountById(groupId);
        // A null count from the mapper is reported as 0.
        return count == null ? 0L : count;
    }

}
