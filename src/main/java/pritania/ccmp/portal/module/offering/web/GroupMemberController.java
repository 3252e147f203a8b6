/*
 * Exposes HTTP POST endpoints under /offering/group for querying and changing group members and
 * their quotas, and hands each request to GroupMemberServiceImpl. Every handler follows the same
 * order: it reads the login user from the session, logs the request, validates it, then overwrites
 * the request's customer and business-entity ids with the user's before calling the service.
 * Handlers that change members or quotas first call OfferingCommonService.checkStatus for the
 * group. The add, single-delete and batch-delete handlers reject net-voice offerings through
 * NetVoiceBoolean before that check. The query handlers make no status check.
 */
package pritania.ccmp.portal.module.offering.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddVO;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.BatchGroupMemberDelByFileReqVO;
import pritania.ccmp.portal.module.offering.model.groupmemberdel.GroupMemberDelReqVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.QueryMemberInfoOfFuseRepVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.QueryMemberInfoOfFuseReqVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceListVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceVO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoListVO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoVO;
import pritania.ccmp.portal.module.offering.model.queryquotainfo.QueryQuotaInfoRepDto;
import pritania.ccmp.portal.module.offering.model.queryquotainfo.QueryQuotaInfoReqVO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.QuerySimListFromGroupVO;
import pritania.ccmp.portal.module.offering.model.quotaInstall.QuotaInstallVO;
import pritania.ccmp.portal.module.offering.model.quotadelete.QuotaDeleteVO;
import pritania.ccmp.portal.module.offering.model.quotamodify.QuotaModifyVO;
import pritania.ccmp.portal.module.offering.service.impl.GroupMemberServiceImpl;
import pritania.ccmp.portal.module.offering.service.impl.NetVoiceBoolean;
import pritania.ccmp.portal.module.offering.service.impl.OfferingCommonService;
import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring routes each POST under /offering/group here; the class keeps no per-request state, so its
 * handlers share only the injected services and the logger.
 */
@RestController
@RequestMapping("/offering/group")
@Api(value = "群组资费成员管理Contoller", tags = "群组成员管理管理操作接口")
public class GroupMemberController extends BaseController {

    /**
     * Shared by all handlers to log each incoming request before it is validated.
     */
    private Logger logger = LoggerFactory.getLogger(GroupMemberController.class);

    /**
     * Receives every endpoint's work after the controller has validated the request and filled in
     * the caller's ids.
     */
    @Autowired
    GroupMemberServiceImpl groupMemberServiceImpl;

    /**
     * Used only for checkStatus, which each member- and quota-changing handler calls with the
     * group id and a null instance id before calling the service.
     */
    @Autowired
    private OfferingCommonService offeringCommonService;

    /**
     * Decides from mainOfferingId whether an offering is net-voice; the add, single-delete and
     * batch-delete handlers return INVALID_DATA for such offerings before any status check or
     * service call.
     */
    @Autowired
    private NetVoiceBoolean netVoiceBoolean;

    /**
     * 查询成员信息（融合流量池/融合流量共享）
     * queryMemberInfoOfFuse
     *
     * @param request
     * @param session
     * @return
     */
    @PostMapping("/queryMemberInfoOfFuse")
    public Result<QueryMemberInfoOfFuseRepVO> queryMemberInfoOfFuse
            (@RequestBody Request<QueryMemberInfoOfFuseReqVO> request, HttpSession session) {
        // Read first, because its ids overwrite the request fields below and the user itself is
        // also passed to the service.
        User loginUser = getUser(session);
        logger.info("queryMemberInfoOfFuse request data，查询成员信息--融合流量池/融合流量共享{}", request);
        // Validation uses the queryMemberInfoOfFuse group and runs before the ids are overwritten,
        // so it sees the values the client sent.
        ValidatorUtils.validate(request, Groups.queryMemberInfoOfFuse.class);
        // Whatever beId and custId the client sent are replaced by the login user's, so the
        // service only sees the session user's ids here.
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setCustId(loginUser.getCustId());
        //去掉状态全状态查询
        if ("0".equals(request.getParams().getStatus())) {
            // Status "0" means all statuses, so it is cleared to null and the service gets no
            // status value; any other value, such as "2", is passed on unchanged.
            request.getParams().setStatus(null);
        }
        // Unlike queryMemberInfo, this query passes the login user along with the params and the
        // page.
        return groupMemberServiceImpl.queryMemberInfoOfFuseService(request.getParams(), request.getPage(), loginUser);
    }

    /**
     * 查询群组成员信息-流量池/流量共享
     *
     * @param request
     * @return
     */
    @PostMapping("/queryMemberInfo")
    public Result<MemberInfoListVO> queryMemberInfo(@RequestBody Request<MemberInfoVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("查询群组成员信息-流量池/流量共享入参{}" + request.toString());
        // Uses the default validation rules, not a named group as in the fuse query.
        ValidatorUtils.validate(request);
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());
        //去掉状态全状态查询
        if ("0".equals(request.getParams().getStatus())) {
            // The same status-zero rule as the fuse query applies here.
            request.getParams().setStatus(null);
        }
        Result<MemberInfoListVO> result = groupMemberServiceImpl.queryMemberInfo(request.getParams(), request.getPage());
        return result;
    }

    /**
     * 查询群组成员信息-智能网语音
     *
     * @param request
     * @return
     */
    @PostMapping("/queryMemberInfoOfNetVoice")
    public Result<MemberInfoOfNetVoiceListVO> queryMemberInfoOfNetVoice(@RequestBody Request<MemberInfoOfNetVoiceVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("查询群组成员信息-智能网语音入参{}" + request);
        ValidatorUtils.validate(request);
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());
        // There is no status-zero clearing here, so the params reach the service as sent, apart
        // from the two ids.
        return groupMemberServiceImpl.queryMemberInfoOfNetVoice(request.getParams(), request.getPage());
    }

    /**
     * 查询限额信息
     */
    @ApiOperation(value = "查询限额信息", notes = "查询限额信息")
    @PostMapping(value = "/queryQuotaInfo")
    public Result<QueryQuotaInfoRepDto> queryQuotaInfo(@RequestBody Request<QueryQuotaInfoReqVO> request,
                                                       HttpSession session) {
        User loginUser = getUser(session);
        logger.info("queryQuotaInfo request data,查询限额信息{}", request.toString());
        // Validation uses the queryQuotaInfo group before the ids are replaced.
        ValidatorUtils.validate(request, Groups.queryQuotaInfo.class);
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setCustId(loginUser.getCustId());
        // Passes the whole request, page included, plus the user, rather than the params alone.
        return groupMemberServiceImpl.queryQuotaInfoService(request, loginUser);
    }


    /**
     * 设置限额
     *
     * @param request
     * @return
     */
    @ApiOperation(value = "设置限额", notes = "设置限额")
    @PostMapping("/quotaInstall")
    public Result quotaInstall(@RequestBody Request<QuotaInstallVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("设置限额入参{}" + request.toString());
        // Validation runs before checkStatus, which reads the group id from the params.
        ValidatorUtils.validate(request);
        //状态校验,ccmp侧调用,不会传送main_offer_instance_id
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        //设置登陆用户信息
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());
        // The whole request goes to the service, so any paging fields travel with it.
        return groupMemberServiceImpl.quotaInstall(request);
    }

    /**
     * 修改限额
     *
     * @param request
     * @return
     */
    @ApiOperation(value = "修改限额", notes = "修改限额")
    @PostMapping("/quotaModify")
    public Result quotaModify(@RequestBody Request<QuotaModifyVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("修改限额入参{}" + request.toString());
        ValidatorUtils.validate(request);
        //状态校验,ccmp侧调用,不会传送main_offer_instance_id
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());

        // Follows the same order as quotaInstall: validate, check the group status, overwrite the
        // ids, then pass the whole request to the service.
        return groupMemberServiceImpl.quotaModify(request);
    }

    /**
     * 删除限额
     *
     * @param request
     * @return
     */
    @ApiOperation(value = "删除限额", notes = "删除限额")
    @PostMapping("/quotaDelete")
    public Result quotaDelete(@RequestBody Request<QuotaDeleteVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("删除限额入参{}" + request.toString());
        ValidatorUtils.validate(request);
        //状态校验,ccmp侧调用,不会传送main_offer_instance_id
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());

        // Deleting a quota follows the same order; the service receives the request with the ids
        // already replaced.
        return groupMemberServiceImpl.quotaDelete(request);
    }

    /**
     * 可退群的成员信息列表筛选
     *
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "可退群的成员信息列表筛选", notes = "可退群的成员信息列表筛选")
    @PostMapping(value = "/querySimListFromGroup")
    public Result querySimListFromGroup(@RequestBody Request<QuerySimListFromGroupVO> request,
                                        HttpSession session) {
        User loginUser = getUser(session);
        logger.info("可退群成员列表筛选{}" + request.toString());
        ValidatorUtils.validate(request);
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());
        // Listing the members that may leave the group is a query, so no status check runs before
        // the service call.
        return groupMemberServiceImpl.querySimListFromGroup(request);
    }


    /**
     * 批量添加群组成员
     *
     * @param request
     * @return
     */
    @ApiOperation(value = "批量添加群组成员", notes = "批量添加群组成员")
    @PostMapping("/batchGroupMemberAdd")
    public Result batchGroupMemberAdd(@RequestBody Request<BatchGroupMemberAddVO> request, HttpSession session) {
        User loginUser = getUser(session);
        logger.info("批量添加群组成员入参{}", request.toString());
        // Validation runs before the net-voice test reads mainOfferingId.
        ValidatorUtils.validate(request);
        //增加智能网语音的处理
        if (netVoiceBoolean.isNetVoice(request.getParams().getMainOfferingId())) {
            // Returns early with INVALID_DATA and a not-supported message, so for net-voice
            // offerings neither checkStatus nor the service runs.
            return Result.error(ErrorCode.INVALID_DATA, "暂不支持智能网语音");
        }
        //状态校验,ccmp侧调用,不会传送main_offer_instance_id
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        //设置登陆用户信息
        request.getParams().setCustId(loginUser.getCustId());
        request.getParams().setBeId(loginUser.getBeId());
        // Only the params and the user reach the service; the request's page is not passed on.
        return groupMemberServiceImpl.batchGroupMemberAdd(request.getParams(), loginUser);
    }

    /**
     * groupMemberDel
     *
     * @return Result
     */
    @PostMapping("/groupMemberDel")
    public Result groupMemberDel(@RequestBody Request<GroupMemberDelReqVO> request, HttpSession session) {
        User loginUser = getUser(session);
        // 1.请求入参解析
        logger.info("groupMemberDel request data,单个成员退出群组{}", request.toString());
        // Validates with the groupMemberDel group before the net-voice test.
        ValidatorUtils.validate(request, Groups.groupMemberDel.class);
        if (netVoiceBoolean.isNetVoice(request.getParams().getMainOfferingId())) {
            // The same early rejection as batch add: a net-voice offering ends here without a
            // status check.
            return Result.error(ErrorCode.INVALID_DATA, "暂不支持智能网语音");
        }
        //状态校验,ccmp侧调用,不会传送main_offer_instance_id
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        //设置登陆用户信息
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setCustId(loginUser.getCustId());
        // The whole request and the user go to the service, after the status check and the id
        // overwrite.
        return groupMemberServiceImpl.groupMemberDelService(request, loginUser);
    }


    /**
     * 批量退出群组
     */
    @ApiOperation(value = "批量退出群组", notes = "批量退出群组")
    @PostMapping(value = "/batchGroupMemberDelByFile")
    public Result batchGroupMemberDelByFile(@RequestBody Request<BatchGroupMemberDelByFileReqVO> request,
                                            HttpSession session) {
        User loginUser = getUser(session);
        // 1.请求入参解析
        logger.info("batchGroupMemberDelByFile request data,批量退出群组入参{}", request.toString());
        // Uses the batchGroupMemberDelByFile validation group before the offering type is tested.
        ValidatorUtils.validate(request, Groups.batchGroupMemberDelByFile.class);
        if (netVoiceBoolean.isNetVoice(request.getParams().getMainOfferingId())) {
            return Result.error(ErrorCode.INVALID_DATA, "暂不支持智能网语音");
        }
        //状态校验,ccmp侧调用,不会传送main_offer_instance_id
        offeringCommonService.checkStatus(loginUser, request.getParams().getGroupId(), null);
        // 2.设置登陆用户信息
        request.getParams().setCustId(String.valueOf(loginUser.getCustId()));
        request.getParams().setBeId(String.valueOf(loginUser.getBeId()));
        // As in batch add, only the params and the user are passed, not the page.
        return groupMemberServiceImpl.batchGroupMemberDelByFileService(request.getParams(), loginUser);
    }


}
