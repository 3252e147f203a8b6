/*
 * Builds requests to the CTBoss client for querying, ordering and cancelling offerings, and
 * reshapes some of the responses before returning them. Each outbound call wraps a payload in a
 * CTBossRequest under a fixed transaction id and the caller's beId, and the methods that inspect
 * the response treat respCode "0" as success. getOrderedOffering chains queryOrderd and
 * filterOrdred. getBackOfferingInfo uses that result to decide whether cancelling a child offering
 * should cancel its parent package instead, and cancelOfferingExp builds its cancel request on
 * that decision. queryOfferingInfo rewrites its request and prunes the returned attributes through
 * filterAttr with a dictionary group, while queryAccount reads from a local mapper instead.
 */
package pritania.ccmp.portal.module.offering.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.SysDictionary;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.offering.Constants;
import pritania.ccmp.portal.module.offering.mapper.crm.PayAccountMapper;
import pritania.ccmp.portal.module.offering.model.PageQuery;
import pritania.ccmp.portal.module.offering.model.cancleecoffering.CancelOfferingEntity;
import pritania.ccmp.portal.module.offering.model.cancleecoffering.CancelOfferingInfoEntity;
import pritania.ccmp.portal.module.offering.model.cancleecoffering.CancelOfferingVo;
import pritania.ccmp.portal.module.offering.model.common.OfferingInfo;
import pritania.ccmp.portal.module.offering.model.orderecoffering.BuyOfferingEntity;
import pritania.ccmp.portal.module.offering.model.orderecoffering.BuyOfferingInfoEntity;
import pritania.ccmp.portal.module.offering.model.queryaccount.PayAccountDTO;
import pritania.ccmp.portal.module.offering.model.queryaccount.QueryAccountVo;
import pritania.ccmp.portal.module.offering.model.querycategory.CategoryListDTO;
import pritania.ccmp.portal.module.offering.model.querycategory.CategoryVo;
import pritania.ccmp.portal.module.offering.model.queryoffering.OrderOfferingDTO;
import pritania.ccmp.portal.module.offering.model.queryoffering.OrderOfferingInfoDTO;
import pritania.ccmp.portal.module.offering.model.queryoffering.OrderOfferingInfoListDTO;
import pritania.ccmp.portal.module.offering.model.queryoffering.QueryOfferingVo;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.AttributeDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.AttributeGroupListDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.EffectModeMapListDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.OfferingDetailsDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.OfferingIdListEntity;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.OfferingInfoDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.OfferingInfoListDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.ProductDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.QueryOfferingInfoVo;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.AttrValue;
import pritania.ccmp.portal.module.offering.model.queryordered.OfferingBasicDTO;
import pritania.ccmp.portal.module.offering.model.queryordered.OfferingBasicListDTO;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderOfferingEntity;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferDTO;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferListVO;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferingListDTO;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @className: EnterpriseExpensesServiceImpl
 * @description: 政企查询商品
 **/
@Service
public class EnterpriseExpensesServiceImpl {


    private static final Logger logger = LoggerFactory.getLogger(EnterpriseExpensesServiceImpl.class);

    /**
     * Client through which each outbound transaction in this class is posted.
     */
    @Autowired
    private CTBossClient ctBossClient;

    /**
     * Local data access, used only by queryAccount.
     */
    @Autowired
    private PayAccountMapper payAccountMapper;

    /**
     * 查询已订购资费接口
     *
     * @param queryType
     * @param queryId
     * @param beId
     * @param pageQuery
     * @return
     */
    public CTBossResponse<OrderedOfferingListDTO> queryOrderd(String queryType, String queryId, String beId, PageQuery pageQuery) {
        // The owner id and type select whose offerings are listed, and pageQuery is passed through
        // as given; getOrderedOffering supplies a default page when it has none.
        OrderOfferingEntity requestData = new OrderOfferingEntity();
        requestData.setOwnerEntityId(queryId);
        requestData.setOwnerEntityType(queryType);
        requestData.setPageQuery(pageQuery);
        String transId = "CRM_queryOfferings";
        CTBossRequest<OrderOfferingEntity> request = new CTBossRequest<>(transId, beId, requestData);
        // The response is returned unchecked, so callers inspect respCode themselves.
        return ctBossClient.postMethod(transId, request, 1, OrderedOfferingListDTO.class);
    }


    /**
     * 查询资费分类目录树接口
     *
     * @return
     */
    public CTBossResponse<CategoryListDTO> queryCategory(CategoryVo requestData, String beId) {
        String transId = "CRM_queryCategories";//资费目录树采用查询分类目录树交易
        CTBossRequest<CategoryVo> request = new CTBossRequest<>(transId, beId, requestData);
        return ctBossClient.postMethod(transId, request, 1, CategoryListDTO.class);
    }


    /**
     * 查询资费接口
     *
     * @return
     */
    public Result queryOffering(QueryOfferingVo queryOfferingVo, String beId) {
        String transId = "CRM_searchOfferings";
        CTBossRequest<QueryOfferingVo> requestData =new CTBossRequest<>(transId, beId, queryOfferingVo);
        CTBossResponse<OrderOfferingDTO> ctBossResponse = ctBossClient.postMethod(transId, requestData, 1, OrderOfferingDTO.class);
        //取出返回的集合组成一个新的集合
        if ("0".equals(ctBossResponse.getRespCode())) {
            List<OrderOfferingInfoDTO> lists = Lists.newArrayList();
            List<OrderOfferingInfoListDTO> parentLists = ctBossResponse.getData().getOfferingInfoList();
            // Flattens the nested groups into one list: for example, two groups holding 3 and 2
            // offerings yield a single list of 5.
            parentLists.forEach(o -> lists.addAll(o.getOfferingInfo()));
            lists.forEach(o -> o.changechildOfferInfo());
            OrderOfferingInfoListDTO orderOfferingInfoListDTO = new OrderOfferingInfoListDTO();
            orderOfferingInfoListDTO.setOfferingInfo(lists);
            // The response data now holds exactly one group containing every offering, replacing
            // the original grouping.
            ctBossResponse.getData().setOfferingInfoList(Lists.newArrayList(orderOfferingInfoListDTO));
            PageQuery page = ctBossResponse.getData().getPage();
            // Page totals arrive as strings and are parsed here, so a non-numeric totalNum or
            // pageSize throws NumberFormatException instead of producing an error result.
            return Result.ok(Integer.parseInt(page.getTotalNum()),Integer.parseInt(page.getPageSize()),ctBossResponse.getData());
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL,ctBossResponse.getRespDesc());
    }


    /**
     * 查询账户查询接口
     *
     * @param queryAccountVo 账户查询参数
     * @return AccountList  账户实体列表
     */

    public List<PayAccountDTO> queryAccount(QueryAccountVo queryAccountVo) {
        List<PayAccountDTO> payAccountDTOs = new ArrayList<>();
        // Type "C" looks up by customer: custId is copied into acctQryId first, overwriting any id
        // the caller sent, and that value drives the lookup.
        if ("C".equals(queryAccountVo.getAcctQryType())) {
            queryAccountVo.setAcctQryId(queryAccountVo.getCustId());
            payAccountDTOs = payAccountMapper.queryCustAccount(queryAccountVo.getAcctQryId());
        } else if ("G".equals(queryAccountVo.getAcctQryType())) {
            payAccountDTOs = payAccountMapper.queryGroupAccount(queryAccountVo.getAcctQryId());
        } else if ("S".equals(queryAccountVo.getAcctQryType())) {
            payAccountDTOs = payAccountMapper.querySimAccount(queryAccountVo.getAcctQryId());
        } else {
            // Any other type, including null, is only logged, and the method returns the empty
            // list created above rather than throwing.
            logger.error("the method queryAccount() acctQryType IndexOutOfBounds");
        }
        return payAccountDTOs;
    }

    /**
     * 查询资费详情接口
     *
     * @param reqVo 资费详情请求参数
     * @param beId  地市
     * @return
     */
    public CTBossResponse<OfferingInfoListDTO> queryOfferingInfo(QueryOfferingInfoVo reqVo, String beId) {
        // Rewrites the caller's request in place: the single offeringId moves into a one-element
        // offerIdList, queryType is forced to COMPLETE, and offeringId is cleared, so reqVo no
        // longer holds its original id after the call.
        String offeringId = reqVo.getOfferingId();
        List<OfferingIdListEntity> offerIdList = Lists.newArrayList();
        OfferingIdListEntity offeringInfoEntity = new OfferingIdListEntity();
        offeringInfoEntity.setOfferingId(offeringId);
        offerIdList.add(offeringInfoEntity);
        reqVo.setOfferIdList(offerIdList);
        reqVo.setQueryType("COMPLETE");
        reqVo.setOfferingId(null);
        String transId = "CRM_queryOfferingsDetail";
        CTBossRequest<QueryOfferingInfoVo> requestData = new CTBossRequest<>(transId, beId, reqVo);
        //查询资费详情
        CTBossResponse<OfferingInfoListDTO> ctBossResponse = ctBossClient.postMethod(transId, requestData, 1, OfferingInfoListDTO.class);
        // A failed response, or one without data or offerings, is returned exactly as received,
        // without any filtering.
        if (!"0".equals(ctBossResponse.getRespCode()) || ctBossResponse.getData() == null
                || ctBossResponse.getData().getOfferingList() == null || ctBossResponse.getData().getOfferingList().isEmpty()) {
            return ctBossResponse;
        }
        //查询系统字典里面是否存在
        List<SysDictionary> sysDicts = DictionaryUtil.getDictionaryByGroup("OfferingAttrFilterDict");
        Map<String, String> maps = Maps.newHashMap();
        if (sysDicts!=null && !sysDicts.isEmpty()){
            for (SysDictionary s : sysDicts) {
                maps.put(s.getCode(), s.getName());
            }
        }
        //遍历返回的资费属性，系统属性在字典中配置时以字典值更新options属性，否则只保留不允许为空的属性，其余排除在外
        List<OfferingInfoDTO> offeringList = ctBossResponse.getData().getOfferingList();
        // Only the first entry of offeringList is processed.
        // Requesting a single offering ID keeps a single entry.
        List<OfferingDetailsDTO> offeringInfoList =offeringList.get(0).getOfferingInfo();
        // Both the attribute groups and the products of each offering are filtered with the same
        // dictionary map and that offering's own id.
        for (int i = 0; i < offeringInfoList.size(); i++) {
            OfferingDetailsDTO offeringDetailsDTO = offeringInfoList.get(i);
            List<AttributeGroupListDTO> attributeGroupListDTOS=offeringDetailsDTO.getAttributeGroupList();
            if (attributeGroupListDTOS!=null && !attributeGroupListDTOS.isEmpty()){
            attributeGroupListDTOS.forEach(o -> o.setAttributeList(filterAttr(o.getAttributeList(),maps,offeringDetailsDTO.getOfferingId())));
            }
            List<ProductDTO> productDTOS = offeringDetailsDTO.getProduct();
            if (productDTOS!=null && !productDTOS.isEmpty()){
            productDTOS.forEach(o -> o.setAttributeList(filterAttr(o.getAttributeList(),maps,offeringDetailsDTO.getOfferingId())));
            }
        }
        // This is the same list just filtered, read again from the response.
        List<OfferingDetailsDTO> offeringInfo= ctBossResponse.getData().getOfferingList().get(0).getOfferingInfo();
        for (OfferingDetailsDTO offeringDetailsDTO : offeringInfo) {
            // Each list is collapsed to its first element's map, and any further elements are
            // discarded.
            if ((offeringDetailsDTO.getEffectModeMapList()!=null) && !offeringDetailsDTO.getEffectModeMapList().isEmpty()){
                offeringDetailsDTO.setEffectModeMap(offeringDetailsDTO.getEffectModeMapList().get(0).getEffectModeMap());
            }
            if ((offeringDetailsDTO.getExpireModeMapList()!=null) && !offeringDetailsDTO.getExpireModeMapList().isEmpty()){
                offeringDetailsDTO.setExpireModeMap(offeringDetailsDTO.getExpireModeMapList().get(0).getExpireModeMap());
            }
            // Clearing the lists after copying leaves only the single effect and expire maps in
            // the returned data.
            offeringDetailsDTO.setEffectModeMapList(null);
            offeringDetailsDTO.setExpireModeMapList(null);
        }
        return ctBossResponse;
    }

    /**
     * 控制业务属性过滤
     * @param attributeList
     * @param maps
     * @param offeringId
     * @return
     */
    public List<AttributeDTO> filterAttr(List<AttributeDTO> attributeList, Map<String, String> maps, String offeringId) {
        // Returns null rather than an empty list when the input is null or empty, so callers may
        // end up setting a null attribute list.
        List<AttributeDTO> newAttributeList = null;
        if (null != attributeList && !attributeList.isEmpty()) {
            newAttributeList = Lists.newArrayList();
            for (AttributeDTO o : attributeList) {
                // Only attributes of type "S" whose input type is listed in Constants.InputType
                // are candidates; every other attribute is dropped from the result.
                if ("S".equals(o.getAttrType()) && Constants.InputType.contains(o.getInputType())) {
                    // For offeringId 1001 and attrId A01 the lookup key is 1001|A01.
                    String key = offeringId + "|" + o.getAttrId();
                    if (maps.containsKey(key)) {
                        AttrValue attrValue = new AttrValue();
                        // The dictionary name holds label|value, and the character class splits on
                        // a literal pipe. A name of Yes|1 gives label Yes and value 1, while a
                        // name with no pipe, such as Yes, gives label Yes and an empty value.
                        String[] sysValues = maps.get(key).split("[|]");
                        attrValue.setLabel(sysValues[0] == null ? "" : sysValues[0]);
                        attrValue.setValue(sysValues.length < 2 || sysValues[1] == null ? "" : sysValues[1]);
                        // The dictionary pair replaces any options the attribute already had with
                        // one single option.
                        o.setOptions(Lists.newArrayList(attrValue));
                        newAttributeList.add(o);
                    } else {
                        // Without a dictionary entry, only attributes with isNullable "N" are
                        // kept. Their default value, when present, becomes the only option;
                        // otherwise the options stay as received.
                        if ("N".equals(o.getIsNullable())) {
                            if(o.getDefaultValue() != null){
                                o.setOptions(Lists.newArrayList(o.getDefaultValue()));
                            }
                            newAttributeList.add(o);
                        }
                    }
                }
            }
        }
        return newAttributeList;
    }


    /**
     * 过滤已退订的资费
     *
     * @param offeringBasicListDTOS
     */
    public OrderedOfferListVO filterOrdred(List<OfferingBasicListDTO> offeringBasicListDTOS) {
        List<OrderedOfferDTO> orderedOfferDTOS = new ArrayList<>();
        OrderedOfferListVO offeringList = new OrderedOfferListVO();
        // Walks every offering in every group, so an empty outer list yields an empty result.
        for (OfferingBasicListDTO offeringBasicListDTO : offeringBasicListDTOS) {
            for (OfferingBasicDTO offeringBasicDTO : offeringBasicListDTO.getOfferingBasic()) {
                OrderedOfferDTO orderedOfferDTO = new OrderedOfferDTO();
                //过滤退订的资费
                if (!Constants.OrderStatus.backOrder(offeringBasicDTO.getStatus())) {
                    // Copies properties that match by name and type; the parent offering fields
                    // use different names, so they are mapped by hand below.
                    BeanUtils.copyProperties(offeringBasicDTO,orderedOfferDTO);
                    // Blank parent ids are left unset instead of being copied across as empty
                    // strings.
                    if (!StringUtils.isBlank(offeringBasicDTO.getPOfferingId()) ){
                        orderedOfferDTO.setPkgOfferingId(offeringBasicDTO.getPOfferingId());
                    }
                    if (!StringUtils.isBlank(offeringBasicDTO.getPOfferingInstId()) ) {
                        orderedOfferDTO.setPkgOfferingInstId(offeringBasicDTO.getPOfferingInstId());
                    }
                    orderedOfferDTOS.add(orderedOfferDTO);
                }
            }
        }
        // Ordering comes from OrderedOfferDTO's own compareTo.
        Collections.sort(orderedOfferDTOS);
        offeringList.setOfferingList(orderedOfferDTOS);
        return offeringList;
    }

    /**
     * 获取已订购的资费
     *
     * @param ownerEntityId   集团/个人id
     * @param ownerEntityType 订购类型
     * @param beId            地市
     * @param pageQuery
     * @return
     */
    public OrderedOfferListVO getOrderedOffering(String ownerEntityId, String ownerEntityType, String beId, PageQuery pageQuery) {
        // A null page defaults to start 0 and size 100, so only that first page of ordered
        // offerings is requested.
        if (pageQuery == null) {
            pageQuery = new PageQuery();
            pageQuery.setPageStart("0");
            pageQuery.setPageSize("100");
        }
        CTBossResponse<OrderedOfferingListDTO> ctBossResponse = queryOrderd(ownerEntityType, ownerEntityId, beId, pageQuery);
        OrderedOfferListVO offeringList = null;
        //过滤已退订的资费
        if ("0".equals(ctBossResponse.getRespCode())) {
            offeringList = filterOrdred(ctBossResponse.getData().getOfferingBasicList());
        } else {
            // Any non-"0" response fails the request with the gateway's description.
            throw new ServiceException(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
        return offeringList;
    }

    /**
     * 公共退订方法处理退订的offering列表
     *
     * @param infoList        页面提交过来的
     * @param loginUser
     * @param ownerEntityId   用户id
     * @param ownerEntityType 订购类型
     * @return
     */
    public List<OfferingInfo> getBackOfferingInfo(List<OfferingInfo> infoList, User loginUser, String ownerEntityId, String ownerEntityType) {
        // The first entry decides the path for the whole list: its pkgOfferingId and parent fields
        // are used, so infoList must hold at least one element.
        OfferingInfo backOffering = infoList.get(0);
        String infoPkgOfferingId = infoList.get(0).getPkgOfferingId();
        //如果主商品id为空，说明退订的是主商品
        if (infoPkgOfferingId == null) {
            // With no parent id, all entries are marked with operType 2 and returned without
            // querying the ordered offerings.
            infoList.forEach(o -> o.changeOperType("2"));
            return infoList;
        }
        //查询当前用户已订购的商品
        OrderedOfferListVO orderedOfferListVO = getOrderedOffering(ownerEntityId, ownerEntityType, loginUser.getBeId(), null);
        List<OrderedOfferDTO> orderedOffering = orderedOfferListVO.getOfferingList();
        int sunOfferCount = 0;
        //统计当前用户已经订购的offering中属于同一个主商品的子商品数量
        for (OrderedOfferDTO ordered : orderedOffering) {
            if (infoPkgOfferingId.equals(ordered.getPkgOfferingId())) {
                sunOfferCount++;
            }
        }
        //如果退订商品属于同一个主商品下面的子商品数量是一个，则将主商品一起退订
        if (sunOfferCount == 1) {
            // The replacement entry targets the parent. Its id and instance come from the first
            // entry's pkg fields, with quantity 1 and primary flag N, and it replaces the whole
            // submitted list.
            OfferingInfo offeringInfo = new OfferingInfo();
            offeringInfo.setOfferingId(backOffering.getPkgOfferingId());
            offeringInfo.setEffType(backOffering.getEffType());
            offeringInfo.setQuantity("1");
            offeringInfo.changeOperType("2");
            offeringInfo.setOfferingInstId(backOffering.getPkgOfferingInstId());
            offeringInfo.setPrimaryOfferingFlag("N");
            return Lists.newArrayList(offeringInfo);
        }
        //其他情况下，只退订子商品
        infoList.forEach(o -> o.changeOperType("2"));
        return infoList;
    }


    /**
     * 订购请求
     * 实现思路：封装订购实体--组装请求体--数据发送
     */
    public  CTBossResponse buyOfferingExp(BuyOfferingInfoEntity request, String beId, String custId){
        String transId = "CRM_changeCustOffering";//订购采用修改用户商品对象实例交易
        BuyOfferingEntity buyOfferingEntity = new BuyOfferingEntity();
        // Exactly one offering is sent per call, and a fresh cmpOrderId is generated for each
        // call.
        buyOfferingEntity.setOfferingInfo(Lists.newArrayList(request));
        buyOfferingEntity.setRegion(beId);
        buyOfferingEntity.setCustId(custId);
        buyOfferingEntity.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        CTBossRequest<BuyOfferingEntity> requestData = new CTBossRequest<>(transId, beId, buyOfferingEntity);
        // No data class is given, and the response is returned without checking respCode.
        CTBossResponse ctBossResponse = ctBossClient.postMethod(transId, requestData, 1, null);
        return ctBossResponse;
    }
    /**
     * 退定请求
     */
    public CTBossResponse cancelOfferingExp(Request<CancelOfferingVo> request, User user) {
        // Region and customer come from the logged-in user, not from the request parameters.
        String beId = user.getBeId();
        String custId = user.getCustId();
        OfferingInfo offeringInfo=new OfferingInfo();
        offeringInfo.setEffType(request.getParams().getEffectMode());
        offeringInfo.setOfferingId(request.getParams().getOfferingId());
        offeringInfo.setOfferingInstId(request.getParams().getOfferingInstId());
        offeringInfo.setPkgOfferingId(request.getParams().getPkgOfferingId());
        offeringInfo.setPkgOfferingInstId(request.getParams().getPkgOfferingInstId());
        ArrayList<OfferingInfo> arrayList = new ArrayList<>();
        arrayList.add(offeringInfo);
        // Owner type "C" with the user's custId selects the customer's ordered offerings. The
        // returned list is either the submitted entry or a single parent-package entry, each
        // marked with operType 2.
        List<OfferingInfo> backOfferingList = getBackOfferingInfo(arrayList, user, custId, "C");
        CancelOfferingEntity offering = new CancelOfferingEntity();
        String transId = "CRM_changeCustOffering";
        offering.setRegion(beId);
        offering.setCustId(custId);
        offering.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        List<CancelOfferingInfoEntity> cancelOfferingInfoEntityList = new ArrayList<>();
        // Each resulting offering becomes one cancel entity carrying its operType, effType,
        // offering id, instance id and parent offering id.
        for (OfferingInfo o : backOfferingList) {
            CancelOfferingInfoEntity coi = new CancelOfferingInfoEntity();
            coi.setOperType(o.getOperType());
            coi.setEffType(o.getEffType());
            coi.setOfferingId(o.getOfferingId());
            coi.setOfferingInstId(o.getOfferingInstId());
            coi.setPkgOfferingId(o.getPkgOfferingId());
            cancelOfferingInfoEntityList.add(coi);
        }
        offering.setOfferingInfo(cancelOfferingInfoEntityList);
        CTBossRequest<CancelOfferingEntity> requestData = new CTBossRequest<>(transId, beId, offering);
        // Like buyOfferingExp, this uses CRM_changeCustOffering with no data class and returns the
        // response unchecked.
        return ctBossClient.postMethod(transId, requestData, 1, null);
    }
}
