/*
 * Controller for group endpoints: a paged member list, voice white and black lists, a member usage
 * ranking and a flow pool usage total. Each handler takes the user from the session, and the
 * member list and list lookups write the session's custId (and beId) into the request params, so
 * queries follow the login rather than the body. The white and black list endpoints differ only in
 * the property id they set before delegating to one shared helper. The pool total queries the flow
 * pool service, checks the group type, and sums two accumulation types converted to KB.
 */
package pritania.ccmp.portal.module.cm.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.MeasureUnitUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.model.CmGroupMember;
import pritania.ccmp.portal.module.cm.model.StatSubsUsage;
import pritania.ccmp.portal.module.cm.service.CmGroupMemberService;
import pritania.ccmp.portal.module.cm.validate.CmGroups;
import pritania.ccmp.portal.module.communication.validate.CommunicateGroups;
import pritania.ccmp.portal.module.om.model.OmProductInstAttr;
import pritania.ccmp.portal.module.om.service.OmProductInstAttrService;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;
import pritania.ccmp.portal.module.order.service.OmOfferingInstService;
import pritania.ccmp.portal.module.stat.model.flowpool.AccmUsageInfo;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolRequest;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolResponse;
import pritania.ccmp.portal.module.stat.service.cbs.FlowPoolService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cm/cmGroup")
public class CmGroupController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(CmGroupController.class);
    /**
     * Default sort written into the ranking params when the request has no page or no order.
     */
    public static final String ORDER_ASC = "ASC";
    public static final String ORDER_DESC = "DESC";

    /**
     * Supplies member count and list, the group existence check and the usage ranking.
     */
    @Autowired
    private CmGroupMemberService cmGroupMemberService;

    /**
     * Reads product instance attribute rows whose propValue holds the white or black list JSON.
     */
    @Autowired
    private OmProductInstAttrService omProductInstAttrService;

    /**
     * Runs the accumulated usage query for a pool group.
     */
    @Autowired
    private FlowPoolService flowPoolService;

    /**
     * Resolves a group's type code, which the pool total checks against the pool types.
     */
    @Autowired
    private OmOfferingInstService omOfferingInstService;

    /**
     * Requires an operId and a non-null custId, validates under CommunicateGroups.GroupMemberList,
     * and fills in a default page when none is sent. It then counts and lists members for the
     * session's customer.
     */
    @ApiOperation(value = "查询群组下的成员列表", notes = "根据群组ID查询群组下的成员列表")
    @PostMapping("/getGroupMemberListByPage")
    public Result<CmGroupMember> getGroupMemberListByPage(@RequestBody Request<CmGroupMember> request, HttpSession session) {
        User loginUser = getUser(session);
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        String custId = loginUser.getCustId();
        // Only null is rejected; an empty custId string passes this check.
        if (null == custId) {
            log.error("the login user custId is null !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        ValidatorUtils.validate(request, CommunicateGroups.GroupMemberList.class);
        Page page = request.getPage();
        // The default is the first page of 10 rows sorted by MODIFY_DATE descending, stored back
        // on the request so later reads see it.
        if (null == page) {
            page = new Page();
            page.setIndex(1);
            page.setSize(10);
            page.setSort("MODIFY_DATE");
            page.setOrder(PageOrder.DESC);
            request.setPage(page);
        }
        // The session custId replaces any custId in the body before both the count and the list,
        // so the two queries share one filter.
        request.getParams().setCustId(custId);
        Integer count = cmGroupMemberService.getGroupMemberCount(request.getParams());
        // A negative count is the failure signal. A zero count returns an empty success and skips
        // the list query.
        if (count < 0) {
            log.error("get the group member failed !");
            return Result.error(ErrorCode.INVALID_DATA);
        }
        if (0 == count) {
            log.info("get the group member successfully,but count is 0");
            return Result.ok();
        }

        List<CmGroupMember> cmGroupMembers = cmGroupMemberService.getGroupMemberListById(request.getParams(), page);
        // The total is the full match count and the size is this page's row count. For example, 23
        // matching members on a page of 10 give a total of 23 and a size of at most 10.
        return Result.ok(count, cmGroupMembers.size(), cmGroupMembers);
    }

    @ApiOperation(value = "查询智能网语音白名单", notes = "查询智能网语音白名单")
    @PostMapping("/getGroupWhiteList")
    public Result<String> getGroupWhiteList(@RequestBody Request<OmOfferingInst> request, HttpSession session) {
        // Validation runs before the property id is set, so the endpoint's fixed id always
        // replaces whatever the body carried.
        ValidatorUtils.validate(request, CommunicateGroups.OmProductInstAttr.class);
        request.getParams().setProdPropId("3500000025");
        return getBlackWhiteList(request, session);
    }

    @ApiOperation(value = "查询智能网语音黑名单", notes = "查询智能网语音黑名单")
    @PostMapping("/getGroupBlackList")
    public Result<String> getGroupBlackList(@RequestBody Request<OmOfferingInst> request, HttpSession session) {
        ValidatorUtils.validate(request, CommunicateGroups.OmProductInstAttr.class);
        request.getParams().setProdPropId("3500000023");
        return getBlackWhiteList(request, session);
    }
    
    /**
     * Needs an operId, a custId and a non-empty beId. It scopes the params to that customer and
     * beId and reads the first matching attribute row. The row's propValue is parsed as a JSON
     * object and each value becomes one list entry.
     */
    private Result<String> getBlackWhiteList(Request<OmOfferingInst> request,
        HttpSession session) {
        User loginUser = getUser(session);
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }

        String loginCustId = loginUser.getCustId();
        if (null == loginCustId) {
            log.error("the login user custId is null !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        // Long.valueOf throws NumberFormatException if the session custId is not numeric.
        Long custId = Long.valueOf(loginCustId);
        String beId = loginUser.getBeId();
        if(StringUtils.isEmpty(beId)) {
            log.error("the beId is empty !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        OmOfferingInst params = request.getParams();
        params.setCustId(custId);
        params.setBeId(beId); 
        List<OmProductInstAttr> omProductInstAttrs = omProductInstAttrService.getOmProductInstAttr(params);
        if(CollectionUtils.isEmpty(omProductInstAttrs)) {
            return Result.ok();
        }
        // Only the first attribute row is used; any further rows are ignored.
        String propValue = omProductInstAttrs.get(0).getPropValue();
        if(StringUtils.isEmpty(propValue)) {
            log.warn("the group[{}] white list is empty !",params.getGroupId());
            return Result.ok();
        }
        Map<String, Object> map = null;
        // Malformed JSON is logged, map stays null, and the caller gets the same empty success as
        // when no data exists.
        try {
            map = JsonUtils.json2map(propValue);
        } catch (IOException e) {
            log.error("the prop need json formate please check the data base,groupId={}",params.getGroupId(),e);
        }
        if(null == map) {
            return Result.ok();
        }
        List<String> list = new ArrayList<>();
        // Each value is cast to String, so a number or a nested object fails with
        // ClassCastException. For example, {"a":"x","b":"y"} gives ["x","y"] with a total and size
        // of 2.
        for(Map.Entry<String, Object> entry:map.entrySet()) {
            list.add((String)entry.getValue());
        }
        return Result.ok(list.size(), list.size(), list);
        
    }
    
    /**
     * 群组成员用量排行查询
     */
    @PostMapping(value = "getGroupTopRank")
    public Result<StatSubsUsage> getGrouprank(@RequestBody Request<StatSubsUsage> request,
            HttpSession session) {
        // Validation under CmGroups.GroupUsageRankQuery comes first; the session user is read only
        // after the sort is set.
        ValidatorUtils.validate(request, CmGroups.GroupUsageRankQuery.class);
        if (log.isDebugEnabled()) {
            log.debug("controller getGrouprank get params : {}", request.toString());
        }
        // The sort is the name of the page's PageOrder constant, so PageOrder.DESC gives "DESC". A
        // missing page or order falls back to ORDER_ASC.
        Page page = request.getPage();
        StatSubsUsage params = request.getParams();
        // 如果order不为空 将其中值代入到 params的 sort参数中 否则 传入默认值 "ASC"
        if (!ObjectUtils.isEmpty(page) && !ObjectUtils.isEmpty(page.getOrder())) {
            params.setSort(page.getOrder().name());
        } else {
            params.setSort(ORDER_ASC);
        }
        // 判断群组是否存在
        User loginUser = getUser(session);
        // The group id is turned into a string and checked together with the session custId. A
        // false answer stops with INFO_NOT_FOUND before any ranking runs.
        String custId = loginUser.getCustId();
        String groupId = params.getGroupId().toString();
        if (!cmGroupMemberService.hasTheGroup(groupId, custId)) {
            log.info("the group not found !!!");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // 查询排行
        List<StatSubsUsage> groupUsageRank = cmGroupMemberService.rankByUsage(params);
        if (CollectionUtils.isEmpty(groupUsageRank)) {
            log.info("can not find rank message");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        if (log.isDebugEnabled()) {
            log.debug("getGrouprank controller return : {}",
                    groupUsageRank.toString());
        }
        // The ranking has no separate count, so the total and the size are both the list size.
        return Result.ok(groupUsageRank.size(), groupUsageRank.size(), groupUsageRank);
    }

    /**
     * @apiNote 总流量池累计使用量查询接口
     * @param groupId 流量池群组ID
     * @return 池内总累计使用量（KB）
     **/
    @GetMapping("getUsageForFlowPool")
    public Result getUsageForFlowPool(@RequestParam("groupId") BigDecimal groupId, HttpSession session) {
        User user = getUser(session);
        // The same group check as the ranking guards this query, using the session custId.
        if (!cmGroupMemberService.hasTheGroup(groupId.toString(), user.getCustId())) {
            log.info("the group not found !!!");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        FlowPoolRequest param = new FlowPoolRequest();
        String subscriberType = "4"; // 群组级别的用量累计查询
        String accTypeGroup = "-1"; // 累计频度组合(活动所有的累计项)
        param.setAccmTypeCode(accTypeGroup);
        // The group id itself is the subscriber key, sent as its plain string form.
        param.setSubscriberKey(groupId.toString());
        param.setSubscriberType(subscriberType);

        // The query runs under the session user's beId.
        FlowPoolResponse poolResponse = flowPoolService.queryFlowPool(param, user.getBeId());

        List<AccmUsageInfo> accmUsageList = poolResponse.getAccmUsageList();
        if (CollectionUtils.isEmpty(accmUsageList)) {
            log.warn("can not get usage info for {}", groupId);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // The group type is checked only after the remote query has returned usage. Any type other
        // than the three pool codes is an INFO_NOT_FOUND error whose message includes the type.
        String groupType = omOfferingInstService.getGroupType(groupId);
        Long total = 0l;
        if (!StringUtils.equalsAny(groupType, CmConstants.GroupType.ORIENT_POOL.groupCode, CmConstants.GroupType.COMMON_POOL.groupCode, CmConstants.GroupType.FUSE_POOL.groupCode)) {
            log.error("error groupType {}", groupType);
            return Result.error(ErrorCode.INFO_NOT_FOUND, "error groupType " + groupType);
        }
        for (AccmUsageInfo info : accmUsageList) {
            // Only the two APN pool flux types are summed, and other accumulation types are
            // skipped. Each amount must parse as a whole number. For example, amounts "1024" and
            // "2048" give a total of 3072.
            if (StringUtils.equalsAny(info.getAccmType(), "C_IOT_N_APN2_GPRS_POOL_FLUX", "C_IOT_N_APN1_GPRS_POOL_FLUX")) {
                total = total + Long.valueOf(info.getAmount());
            }
        }
        // The whole sum is converted with the first entry's measure unit, even when that entry is
        // not one of the two summed types.
        MeasureUnitUtil.DataUnit unit = MeasureUnitUtil.getDataUnitByValue(accmUsageList.get(0).getMeasureID());
        // The KB figure is stored on the service's own response, which is returned whole with the
        // rest of its fields unchanged.
        poolResponse.setTotalAmount(MeasureUnitUtil.changeToKB(unit, total.floatValue()));
        return Result.ok(poolResponse);
    }
    
}
