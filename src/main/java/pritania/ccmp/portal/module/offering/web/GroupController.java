/*
 * Serves the enterprise group endpoints under /offering/group. These list groups, open a group
 * account, rename a group and count a group's members. Listing, opening and renaming copy the
 * session user's custId and beId into the request parameters before use. Opening is delegated to
 * GroupMemberServiceImpl and judged by respCode "0". Renaming writes directly through
 * MemberInfoMapper, and counting uses GroupExpensesServiceImpl with only the GroupMemberCount
 * validation group.
 */
package pritania.ccmp.portal.module.offering.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.offering.mapper.crm.MemberInfoMapper;
import pritania.ccmp.portal.module.offering.model.changegroupname.ChangeGroupNameVo;
import pritania.ccmp.portal.module.offering.model.common.GroupOfferVo;
import pritania.ccmp.portal.module.offering.model.groupopen.GroupInitReqVO;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoListVO;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoVO;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupMemberNumberVO;
import pritania.ccmp.portal.module.offering.service.impl.GroupExpensesServiceImpl;
import pritania.ccmp.portal.module.offering.service.impl.GroupMemberServiceImpl;
import pritania.ccmp.portal.module.offering.service.impl.NetVoiceBoolean;
import pritania.ccmp.portal.module.offering.service.impl.OfferingCommonService;
import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiOperation;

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
public class GroupController extends BaseController {

    private Logger logger = LoggerFactory.getLogger(GroupController.class);

    @Autowired
    private GroupExpensesServiceImpl groupExpensesServiceImpl;
    @Autowired
    private NetVoiceBoolean netVoiceBoolean;
    @Autowired
    GroupMemberServiceImpl groupMemberServiceImpl;
    @Autowired
    private MemberInfoMapper memberInfoMapper;
    @Autowired
    private OfferingCommonService offeringCommonService;
    /**
     * @param request
     * @description: 企业群组列表查询
     */
    @ApiOperation(value = "企业群组列表查询", notes = "根据筛选条件查询企业下群组列表")
    @PostMapping("/queryGroupInfo")
    public Result<GroupInfoListVO> queryGroupInfo(@RequestBody Request<GroupInfoVO> request,HttpSession session) {
        User loginUser=getUser(session);
        logger.info("企业群组列表查询{}" + request.toString());
        ValidatorUtils.validate(request);
        // The session's customer and business entity override any values the client sent, so
        // listing covers the logged-in customer.
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());
        return groupExpensesServiceImpl.queryGroupInfo(request);
    }

    /**
     * 群组开户
     */
    @ApiOperation(value = "群组开户", notes = "群组开户")
    @PostMapping("/groupInit")
    public Result groupInit(@RequestBody Request<GroupInitReqVO> request,HttpSession session) {
        User loginUser=getUser(session);
        logger.info("groupInit request data,群组开户入参{}", request);
        ValidatorUtils.validate(request);
        // Net voice main offerings are rejected with INVALID_DATA before the status check or any
        // downstream call.
        if (netVoiceBoolean.isNetVoice(request.getParams().getMainOfferingId())) {
            return Result.error(ErrorCode.INVALID_DATA, "暂不支持智能网语音");
        }
        // The status check runs after validation and before the params are filled from the
        // session. This order means a net voice request never reaches the check.
        offeringCommonService.checkStatus(loginUser,null,null);
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setCustId(loginUser.getCustId());
        CTBossResponse ctBossResponse = groupMemberServiceImpl.groupInitService(request.getParams(), loginUser);
        if ("0".equals(ctBossResponse.getRespCode())) {
            return Result.ok();
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
    }

    /**
     * 修改群组名称
     * @param request
     * @return
     */
    @ApiOperation(value = "修改群组名称", notes = "修改群组名称")
    @PostMapping("/changeGroupName")
    public Result changeGroupName(@RequestBody Request<ChangeGroupNameVo> request,HttpSession session){
        User loginUser=getUser(session);
        logger.info("群组名称修入参{}"+request.toString());
        try {
            // The session ids are set on the params before the mapper call, so the update receives
            // the logged-in customer and business entity rather than client values.
            request.getParams().setCustId(loginUser.getCustId());
            request.getParams().setBeId(loginUser.getBeId());
            memberInfoMapper.changeGroupName(request.getParams());
            return Result.ok();
        }catch (Exception e){
            logger.error("修改群组名称{}",e);
            return Result.error();
        }

    }

    /**
     * @param request
     * @return
     * @description : 查询群组成员数量
     */
    @ApiOperation(value = "查询群组成员数量", notes = "查询群组成员数量")
    @PostMapping("/queryGroupMemberNumber")
    public Result queryGroupMemberNumber(@RequestBody Request<GroupOfferVo> request,HttpSession session){
        logger.info("群组查询群组成员数量前端入参:{}", request.toString());
        // Only constraints in the GroupMemberCount group are checked. No session user is read, and
        // the groupId is used exactly as sent.
        ValidatorUtils.validate(request, Groups.GroupMemberCount.class);
        String groupId = request.getParams().getGroupId();
        Long count = groupExpensesServiceImpl.queryGroupMemberNumber(groupId);
        // The count is wrapped in a view object so the response body is an object rather than a
        // bare number.
        GroupMemberNumberVO groupMemberNumberVO = new GroupMemberNumberVO(count);
        return Result.ok(groupMemberNumberVO);
    }
}
