/*
 * Serves POST endpoints under /offering/group that query a group's offering types, member
 * offerings and changeable sub-offerings, and that order, cancel or change group sub-offerings.
 * Each handler reads the user from the session and validates the body against its own rule group.
 * It then writes the user's custId (and, for most handlers, beId) over the request's values before
 * handing off to a service. The three write handlers reject smart-network voice main offerings,
 * run the group status check and tag the offering lists with operation codes. Each of them ends in
 * groupSubOfferingAction with the user's beId.
 */
package pritania.ccmp.portal.module.offering.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.offering.model.PageQuery;
import pritania.ccmp.portal.module.offering.model.common.GroupOfferVo;
import pritania.ccmp.portal.module.offering.model.common.OfferingInfo;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.QueryMemberOfferingRepVO;
import pritania.ccmp.portal.module.offering.model.querymemberoffering.QueryMemberOfferingVO;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.QueryOffering;
import pritania.ccmp.portal.module.offering.model.queryofferingtype.QueryOfferingTypeVO;
import pritania.ccmp.portal.module.offering.model.searchchangeable.ChangeableOfferVO;
import pritania.ccmp.portal.module.offering.service.impl.EnterpriseExpensesServiceImpl;
import pritania.ccmp.portal.module.offering.service.impl.GroupExpensesServiceImpl;
import pritania.ccmp.portal.module.offering.service.impl.NetVoiceBoolean;
import pritania.ccmp.portal.module.offering.service.impl.OfferingCommonService;
import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/offering/group")
@Api(value = "群组资费资费管理Contoller", tags = {"群组资费管理操作接口"})
public class GroupExpensesController extends BaseController {

    // Per-instance logger; handlers log the full request via toString at info level before
    // validation runs.
    private Logger logger = LoggerFactory.getLogger(GroupExpensesController.class);

    @Autowired
    private GroupExpensesServiceImpl groupExpensesServiceImpl;

    @Autowired
    private EnterpriseExpensesServiceImpl enterpriseExpensesServiceImpl;

    @Autowired
    private OfferingCommonService offeringCommonService;

    // Decides from the main offering id whether a write request is turned away as smart-network
    // voice.
    @Autowired
    private NetVoiceBoolean netVoiceBoolean;

    /**
     * 查询资费所属业务类型
     *
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "查询资费所属业务类型", notes = "查询资费所属业务类型")
    @PostMapping("/queryOfferingType")
    public Result<QueryOfferingTypeVO> queryOfferingType(@RequestBody Request<QueryOffering> request, HttpSession session) {
        // The user is resolved before validation, so the ids copied onto the params come from the
        // session and never from the body.
        User loginUser = getUser(session);
        logger.info("queryOfferingType request data，查询资费所属业务类型入参{}", request.toString());
        // 参数校验
        ValidatorUtils.validate(request, Groups.queryOfferingType.class);
        // 赋值商家编码
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setCustId(loginUser.getCustId());
        return groupExpensesServiceImpl.queryOfferingTypeService(request.getParams(), loginUser);
    }

    /**
     * 查询成员资费
     *
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "查询成员资费", notes = "查询成员资费")
    @PostMapping("/queryMemberOffering")
    public Result<QueryMemberOfferingRepVO> queryMemberOffering(@RequestBody Request<QueryMemberOfferingVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("queryMemberOffering request data,查询成员资费入参{}", request.toString());

        // 参数校验
        ValidatorUtils.validate(request, Groups.queryMemberOffering.class);
        // 赋值商家编码
        request.getParams().setBeId(loginUser.getBeId());
        // Same scoping as the offering-type query: client-supplied ids are replaced by the session
        // user's.
        request.getParams().setCustId(loginUser.getCustId());
        return groupExpensesServiceImpl.queryMemberOfferingService(request.getParams(), loginUser);
    }


    /**
     * 群组可变更附属资费查询
     *
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "群组可变更附属资费查询", notes = "群组可变更附属资费查询")
    @PostMapping("/searchChangeableOfferings")
    public Result searchChangeableOfferings(@RequestBody Request<ChangeableOfferVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("可变更附属资费查询{}", request.toString());
        // 参数校验
        ValidatorUtils.validate(request, Groups.searchChangeableOfferings.class);
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setCustId(loginUser.getCustId());
        // A missing page defaults to index 1 and size 10, so the conversion below always has a
        // page to read.
        if (null == request.getPage()) {
            Page page = new Page();
            page.setSize(10);
            page.setIndex(1);
            request.setPage(page);
        }
        PageQuery pageQuery = new PageQuery();
        // Index is shifted down by one and sent as text; index 3, size 10 gives startNum "2" and
        // pageSize "10", and the default page gives "0" and "10".
        pageQuery.setStartNum(request.getPage().getIndex() - 1 + "");
        pageQuery.setPageSize(request.getPage().getSize() + "");
        request.getParams().setPage(pageQuery);
        // The whole request, not just its params, goes to the service, so the page object stays
        // reachable there too.
        return groupExpensesServiceImpl.searchChangeableOfferingsService(request, loginUser);
    }


    /**
     * 群组附属资费订购
     *
     * @param request
     * @return
     */
    @ApiOperation(value = "群组附属资费订购", notes = "群组附属资费订购")
    @PostMapping("/installGroupOffering")
    public Result installGroupOffering(@RequestBody Request<GroupOfferVo> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("群组附属资费订购前端入参:{}", request.toString());
        ValidatorUtils.validate(request, Groups.GropuSubOrder.class);
        // 智能网语音资费暂不支持
        if (netVoiceBoolean.isNetVoice(request.getParams().getMainOfferingId()))
            return Result.error(ErrorCode.INVALID_DATA, "暂不支持智能网语音");
        // 操作群组状态校验
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        // Code "1" marks the offerings as being ordered; the cancel handler uses "2" and the
        // change handler uses both.
        request.getParams().changeOperType("1");
        request.getParams().setCustId(loginUser.getCustId());
        // Clears the old-offering side, since an order only carries the new offerings.
        request.getParams().setOldOfferNull();
        // 操作群组状态校验
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        // Orders, cancellations and changes all share this service call and differ only in how the
        // params were prepared.
        return groupExpensesServiceImpl.groupSubOfferingAction(request.getParams(), loginUser.getBeId());
    }

    /**
     * 群组附属资费退订
     *
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "群组附属资费退订", notes = "群组附属资费退订")
    @PostMapping("/deleteGroupOffering")
    public Result deleteGroupOffering(@RequestBody Request<GroupOfferVo> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("群组附属资费退订前端入参:{}", request.toString());
        ValidatorUtils.validate(request, Groups.GropuSubCancle.class);
        if (netVoiceBoolean.isNetVoice(request.getParams().getMainOfferingId()))
            return Result.error(ErrorCode.INVALID_DATA, "暂不支持智能网语音");
        // 操作群组状态校验
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        // Code "2" marks the submitted offerings for cancellation.
        request.getParams().changeOperType("2");
        // 转换退订附属资费期效
        List<OfferingInfo> offeringInfoList = enterpriseExpensesServiceImpl.getBackOfferingInfo(request.getParams().getOfferingInfo(), loginUser, request.getParams().getGroupId(), "G");
        // Both offer fields are nulled first, then the converted list is set, so only the
        // converted entries reach the service.
        request.getParams().setOldOfferNull();
        request.getParams().setOfferNull();
        request.getParams().setOfferingInfo(offeringInfoList);
        request.getParams().setCustId(loginUser.getCustId());
        return groupExpensesServiceImpl.groupSubOfferingAction(request.getParams(), loginUser.getBeId());
    }

    /**
     * 群组附属资费变更
     *
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "群组附属资费变更", notes = "群组附属资费变更")
    @PostMapping("/changeGroupOffering")
    public Result changeGroupOffering(@RequestBody Request<GroupOfferVo> request, HttpSession session) {
        // Holds the params object itself, so every change below is made on the request's own
        // params.
        GroupOfferVo groupOfferVo = request.getParams();
        User loginUser = getUser(session);
        // Logs with the cancel message text although this handler performs a change.
        logger.info("群组附属资费退订前端入参:{}", request.toString());
        ValidatorUtils.validate(request, Groups.GropuSubChange.class);
        if (netVoiceBoolean.isNetVoice(groupOfferVo.getMainOfferingId()))
            return Result.error(ErrorCode.INVALID_DATA, "暂不支持智能网语音");
        // 操作群组状态校验
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        // The old offerings get code "2" and the new ones "1"; both calls run before the old list
        // is appended to the new one.
        groupOfferVo.changeOldOperType("2");
        groupOfferVo.changeOperType("1");
        groupOfferVo.setCustId(loginUser.getCustId());
        // Needs at least one entry in each list, or get(0) throws; the new first entry inherits
        // the old first entry's pkgOfferingId.
        groupOfferVo.getOfferingInfo().get(0).setPkgOfferingId(groupOfferVo.getOldOfferingInfo().get(0).getPkgOfferingId());
        // The old first entry loses its package ids after they have been copied to the new entry.
        groupOfferVo.getOldOfferingInfo().get(0).setPkgOfferingInstId(null);
        groupOfferVo.getOldOfferingInfo().get(0).setPkgOfferingId(null);
        // Merges the old entries into the offering list, so one list carries both the cancelled
        // and the ordered offerings.
        groupOfferVo.getOfferingInfo().addAll(groupOfferVo.getOldOfferingInfo());
        // Cleared after the merge so the old entries are sent only through the combined list.
        groupOfferVo.setOldOfferNull();
        return groupExpensesServiceImpl.groupSubOfferingAction(groupOfferVo, loginUser.getBeId());
    }
}
