/*
 * REST endpoints under "flowPool" let a logged-in customer list their flow pool and flow share
 * groups, read a group's details, see real-time and per-cycle usage and usage rankings, page
 * through members and one member's usage, and export member usage. Each handler takes the customer
 * id from the session user. Most group-specific calls first have GroupInfoService assert that the
 * customer owns the group, then call GroupUsageService. Null or empty results become
 * INFO_NOT_FOUND errors instead of empty successes. When the apn type is missing or DEFAULT,
 * several handlers take it from the group type and reject fuse groups. Exports of up to 10000 rows
 * are written to a file at once; larger ones run as background tasks.
 */
package pritania.ccmp.portal.module.communication.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.communication.dto.group.ApnUsage;
import pritania.ccmp.portal.module.communication.dto.group.Group;
import pritania.ccmp.portal.module.communication.dto.group.GroupCondition;
import pritania.ccmp.portal.module.communication.dto.group.GroupMember;
import pritania.ccmp.portal.module.communication.dto.group.GroupMemberCondition;
import pritania.ccmp.portal.module.communication.dto.group.GroupRealTimeUsage;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupType;
import pritania.ccmp.portal.module.communication.dto.stat.GroupUsage;
import pritania.ccmp.portal.module.communication.dto.stat.StatUsage;
import pritania.ccmp.portal.module.communication.dto.stat.StatUsageCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;
import pritania.ccmp.portal.module.communication.service.GroupInfoService;
import pritania.ccmp.portal.module.communication.service.GroupUsageService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("flowPool")
public class FlowPoolManageController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FlowPoolManageController.class);

    private final GroupInfoService groupInfoService;

    private final GroupUsageService groupUsageService;

    private final FileInfoService fileInfoService;

    private final ResourceService resourceService;

    protected final TaskService taskService;

    /**
     * Number of ranking entries getGroupUsageRank asks for when the request gives a null or zero
     * query count.
     */
    private final static Integer DEFAULT_RANK_NUM = 5;

    /**
     * Key under which exportGroupUsage puts its condition in the parameter map passed to the
     * background export task.
     */
    public static final String TASK_PARAM = "condition";

    @Autowired
    public FlowPoolManageController(GroupInfoService groupInfoService,
                                    GroupUsageService groupUsageService,
                                    FileInfoService fileInfoService,
                                    ResourceService resourceService,
                                    TaskService taskService) {
        this.groupInfoService = groupInfoService;
        this.groupUsageService = groupUsageService;
        this.fileInfoService = fileInfoService;
        this.resourceService = resourceService;
        this.taskService = taskService;
    }

    /**
     * 获取流量池
     */
    @GetMapping("getFlowPoolList")
    public Result<List<Group>> getFlowPoolList(HttpSession session) {
        User user = getUser(session);
        // The session user's customer id is turned into a BigDecimal, the form the group services
        // take it in; every handler below does the same.
        List<Group> foolPoolList = groupInfoService.getAllEffectFlowPool(new BigDecimal(user.getCustId()));
        // A null or empty list is reported as INFO_NOT_FOUND, so clients must read that error as
        // "no groups" rather than expect an empty list.
        if (CollectionUtils.isEmpty(foolPoolList)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // In queryGroupMember the first count is the full total and the second the rows returned.
        // Here both are the list size because the whole list comes back in one piece.
        return Result.ok(foolPoolList.size(), foolPoolList.size(), foolPoolList);
    }

    @GetMapping("getFlowShareList")
    public Result<Group> getFlowShareList(HttpSession session) {
        User user = getUser(session);
        // Same flow as getFlowPoolList, but it reads the customer's effective flow share groups.
        List<Group> foolPoolList = groupInfoService.getAllEffectFlowShare(new BigDecimal(user.getCustId()));
        if (CollectionUtils.isEmpty(foolPoolList)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(foolPoolList.size(), foolPoolList.size(), foolPoolList);
    }

    /**
     * 获取流量池/流量共享信息
     */
    @GetMapping("getGroupInfo")
    public Result<Group> getGroupInfo(@RequestParam BigDecimal groupId, HttpSession session) {
        User user = getUser(session);
        // No separate ownership assertion here; the customer id is passed into the lookup itself,
        // and an empty result is reported as INFO_NOT_FOUND.
        Group groupInfo = groupInfoService.getGroupInfo(groupId, new BigDecimal(user.getCustId()));
        if (ObjectUtils.isEmpty(groupInfo)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // 设置POOL成员数
        long groupMember = groupInfoService.countAllEffectGroupMember(groupId, new BigDecimal(user.getCustId()));
        groupInfo.setCurrentGroupMemberNumber(new BigDecimal(groupMember));
        return Result.ok(groupInfo);
    }

    // 暂时不提供修改自定义名称
    @Deprecated
    @PostMapping("updateGroupName")
    public Result updateGroupName(@RequestBody GroupCondition param, HttpSession session) {
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getGroupId(), "groupId can not be null");
        BigDecimal custId = new BigDecimal(getUser(session).getCustId());
        // Ownership is checked before the write. The session customer id is then stamped onto
        // param, overwriting any custId sent in the request body.
        groupInfoService.assertCustomerHasTheGroup(param.getGroupId(), custId);
        param.setCustId(custId);
        groupInfoService.updateGroupCustomName(param);
        return Result.ok();
    }

    /**
     * 获取集团实时用量
     */
    @GetMapping("getPoolRealTimeUsage")
    public Result<BigDecimal> getPoolRealTimeUsage(@RequestParam BigDecimal groupId, HttpSession session) {
        User user = getUser(session);
        // The usage services below receive only the group id and the user's getBeId value, not the
        // customer id, so ownership is checked first.
        groupInfoService.assertCustomerHasTheGroup(groupId, new BigDecimal(user.getCustId()));
        GroupRealTimeUsage usage = groupUsageService.getFlowPoolRealTimeUsage(groupId, user.getBeId());
        // ObjectUtils.isEmpty is true only for a null usage or a null total; a BigDecimal zero is
        // not empty, so a total of 0 is returned as 0 rather than as an error.
        if (ObjectUtils.isEmpty(usage) || ObjectUtils.isEmpty(usage.getTotalUsage())) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(usage.getTotalUsage());
    }

    /**
     * 流量共享实时用量查询
     */
    @GetMapping("getShareRealTimeUsage")
    public Result getShareRealTimeUsage(@RequestParam BigDecimal groupId, HttpSession session) {
        User user = getUser(session);
        groupInfoService.assertCustomerHasTheGroup(groupId, new BigDecimal(user.getCustId()));
        GroupRealTimeUsage usage = groupUsageService.getFlowShareRealTimeUsage(groupId, user.getBeId());
        // Unlike the pool variant, emptiness is judged on the per-APN list, and the whole usage
        // object is returned rather than just its total.
        if (ObjectUtils.isEmpty(usage) || CollectionUtils.isEmpty(usage.getApnUsages())) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(usage);
    }

    /**
     * 获取FUSE POOL实时用量
     */
    @GetMapping("getFusePoolRealTimeUsage")
    public Result<List<ApnUsage>> getFusePoolRealTimeUsage(@RequestParam BigDecimal groupId, HttpSession session) {
        User user = getUser(session);
        groupInfoService.assertCustomerHasTheGroup(groupId, new BigDecimal(user.getCustId()));
        // Uses the same pool usage call as getPoolRealTimeUsage but returns the per-APN breakdown
        // as a list instead of the single total.
        GroupRealTimeUsage usage = groupUsageService.getFlowPoolRealTimeUsage(groupId, user.getBeId());
        if (ObjectUtils.isEmpty(usage) || CollectionUtils.isEmpty(usage.getApnUsages())) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        List<ApnUsage> apnUsages = usage.getApnUsages();
        return Result.ok(apnUsages.size(), apnUsages.size(), apnUsages);
    }

    /**
     * 获取FUSE_SHARE实时用量
     */
    @GetMapping("getFuseFlowShareRealTimeUsage")
    public Result<List<ApnUsage>> getFuseFlowShareRealTimeUsage(@RequestParam BigDecimal groupId, HttpSession session) {
        User user = getUser(session);
        groupInfoService.assertCustomerHasTheGroup(groupId, new BigDecimal(user.getCustId()));
        // Uses the flow share usage call and, like the fuse pool endpoint, returns only the
        // per-APN list with both counts set to its size.
        GroupRealTimeUsage usage = groupUsageService.getFlowShareRealTimeUsage(groupId, user.getBeId());
        if (ObjectUtils.isEmpty(usage) || CollectionUtils.isEmpty(usage.getApnUsages())) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        List<ApnUsage> apnUsages = usage.getApnUsages();
        return Result.ok(apnUsages.size(), apnUsages.size(), apnUsages);
    }

    /**
     * 按周期获取集团用量
     */
    @PostMapping("getGroupCycleUsage")
    public Result<List<GroupUsage>> getGroupCycleUsage(@RequestBody StatUsageCondition param, HttpSession session) {
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getGroupId(), "groupId can not be null");
        Assert.notNull(param.getDateType(), "date type can not be null");
        Assert.notNull(param.getGroupType(), "group type can not be null");
        User user = getUser(session);
        groupInfoService.assertCustomerHasTheGroup(param.getGroupId(), new BigDecimal(user.getCustId()));
        // Must run before the condition is built, since it may replace a DEFAULT apn type or throw
        // for fuse groups. The apn type is not asserted here, and a null one passes through
        // unchanged.
        setApnType(param);
        // A fresh condition copies only these four fields, so any other fields the client sent
        // (dates, query count, customer id) are not passed to the cycle query.
        StatUsageCondition condition = StatUsageCondition.builder()
                .groupId(param.getGroupId())
                .dateType(param.getDateType())
                .apnType(param.getApnType())
                .groupType(param.getGroupType())
                .build();
        List<GroupUsage> usageInfo = groupUsageService.queryFlowPoolCycleUsage(condition);
        if (CollectionUtils.isEmpty(usageInfo)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(usageInfo.size(), usageInfo.size(), usageInfo);
    }

    @PostMapping("getGroupUsageRank")
    public Result<StatUsage> getGroupUsageRank(@RequestBody StatUsageCondition param, HttpSession session) {
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getGroupId(), "groupId can not be null");
        Assert.notNull(param.getDateType(), "date type can not be null");
        Assert.notNull(param.getRankType(), "rank type can not be null");
        Assert.notNull(param.getApnType(), "apn type can not be null");
        Assert.notNull(param.getGroupType(), "groupType type can not be null");
        User user = getUser(session);
        groupInfoService.assertCustomerHasTheGroup(param.getGroupId(), new BigDecimal(user.getCustId()));
        // Unlike getGroupCycleUsage, the apn type is asserted non-null, and the client's own param
        // object is later passed whole to the ranking query.
        setApnType(param);
        // A null or zero count falls back to DEFAULT_RANK_NUM. For example, queryNum 0 becomes 5
        // and queryNum 3 stays 3; negative values are not changed.
        if (null == param.getQueryNum() || 0 == param.getQueryNum()) {
            param.setQueryNum(DEFAULT_RANK_NUM);
        }
        List<StatUsage> usages = groupUsageService.getSubsUsageRank(param);
        if (CollectionUtils.isEmpty(usages)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(usages.size(), usages.size(), usages);
    }

    /**
     * 根据groupType判断用量类型
     */
    private static void setApnType(StatUsageCondition param) {
        // Only an explicit DEFAULT apn type is replaced. A null or concrete type is left as sent,
        // since DEFAULT.equals(null) is false.
        if (ApnType.DEFAULT.equals(param.getApnType())) {
            // For the two fuse group types no apn type is derived; the request fails with a
            // ServiceException and the caller must name a concrete type.
            if (GroupType.FUSE_POOL.equals(param.getGroupType()) || GroupType.FUSE_SHARE.equals(param.getGroupType())) {
                throw new ServiceException("apn type is needed while querying cycle usage");
            }
            // For other group types the apn type comes from Group.getGroupApnType and is written
            // back onto param for the query that follows.
            ApnType apnType = Group.getGroupApnType(param.getGroupType());
            param.setApnType(apnType);
        }
    }

    /**
     * 查询集团成员
     */
    @PostMapping("queryGroupMember")
    public Result queryGroupMember(@RequestBody Request<GroupMemberCondition> condition, HttpSession session) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getParams(), "params can not be null");
        Assert.notNull(condition.getParams().getGroupId(), "groupId can not be null");
        Assert.notNull(condition.getParams().getFlowType(), "flow type can not be null");
        Assert.notNull(condition.getPage(), "page can not be null");
        Assert.notNull(condition.getPage().getIndex(), "index can not be null");
        Assert.notNull(condition.getPage().getSize(), "size can not be null");

        User user = getUser(session);
        BigDecimal groupId = condition.getParams().getGroupId();
        groupInfoService.assertCustomerHasTheGroup(groupId, new BigDecimal(user.getCustId()));

        // The apn type is chosen in order: the one sent in the request, then one derived from the
        // flow type, then one derived from the group's stored type.
        ApnType apnType = condition.getParams().getApnType();
        if (null == apnType) {
            apnType = GroupMemberCondition.getApnTypeFromFlowType(condition.getParams().getFlowType());
        }
        // The group type is read from the stored group, not the request. It is used both for the
        // fallback below and for assembling usage.
        GroupType groupType = groupInfoService.getGroupType(groupId);
        // 如果是FUSE级别(FUSE_POOL和FUSE_SHARE)用量，直接截止
        if (null == apnType || ApnType.DEFAULT.equals(apnType)) {
            ApnType groupApnType = Group.getGroupApnType(groupType);
            if (ApnType.FUSE.equals(groupApnType)) {
                throw new ServiceException(ErrorCode.ERROR_PARAMS, "apnType can not be null");
            } else {
                // Written back so the count and page query below filter on the resolved apn type.
                condition.getParams().setApnType(groupApnType);
                apnType = groupApnType;
            }
        }

        // The session customer id overwrites any custId sent in the request before counting and
        // querying.
        condition.getParams().setCustId(new BigDecimal(user.getCustId()));
        // The count runs first. A count under 1 returns INFO_NOT_FOUND, while an empty page after
        // a positive count throws instead, for example a page index past the last page.
        long groupMemberSize = groupInfoService.countGroupMember(condition.getParams());
        if (groupMemberSize < 1) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        List<GroupMember> groupMembers = groupInfoService.queryGroupMember(condition.getParams(), condition.getPage());
        if (CollectionUtils.isEmpty(groupMembers)) {
            throw new ServiceException(ErrorCode.INFO_NOT_FOUND);
        }
        // 组装用量
        groupMembers = groupUsageService.subsUsageInGroup(groupMembers, groupId, groupType, apnType);
        Group group = new Group();
        group.setGroupId(condition.getParams().getGroupId());
        // The reply's total is the countGroupMember result, while the row count is the size of the
        // list getGroupMemberLimit returns, so the two counts can differ.
        List<GroupMember> groupMemberLimit = groupInfoService.getGroupMemberLimit(groupMembers, condition.getParams());
        return Result.ok(groupMemberSize, groupMemberLimit.size(), groupMemberLimit);
    }

    /**
     * 获取集团成员实时用量
     */
    @PostMapping("getMemberRealTimeUsage")
    public Result getMemberRealTimeUsage(@RequestBody GroupMemberCondition condition, HttpSession session) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getGroupId(), "condition can not be null");
        Assert.notNull(condition.getMsisdn(), "msisdn can not be null");
        Assert.notNull(condition.getMemberSubsId(), "condition can not be null");
        User user = getUser(session);
        BigDecimal groupId = condition.getGroupId();
        BigDecimal memberSubsId = condition.getMemberSubsId();
        // Two checks run before any usage lookup: the customer owns the group, and the subscriber
        // id belongs to that group.
        groupInfoService.assertCustomerHasTheGroup(groupId, new BigDecimal(getUser(session).getCustId()));
        groupInfoService.assertGroupHasTheSub(groupId, memberSubsId);
        // Same fallback as queryGroupMember without the flow-type step: a null or DEFAULT apn type
        // takes the group's own, and a fuse group is rejected.
        if (null == condition.getApnType() || ApnType.DEFAULT.equals(condition.getApnType())) {
            ApnType groupApnType = Group.getGroupApnType(groupInfoService.getGroupType(groupId));
            // 如果是FUSE级别(FUSE_POOL和FUSE_SHARE)用量，直接截止
            if (ApnType.FUSE.equals(groupApnType)) {
                throw new ServiceException(ErrorCode.ERROR_PARAMS, "apnType can not be null");
            } else {
                condition.setApnType(groupApnType);
            }
        }
        // The whole session user is passed on; a null usage is reported as INFO_NOT_FOUND.
        BigDecimal usage = groupUsageService.getSubRealTimeUsageInGroup(condition, user);
        if (null == usage) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(usage);
    }

    /**
     * 导出成员在集团的用量
     */
    @PostMapping("exportGroupUsage")
    public Result exportGroupUsage(@RequestBody StatUsageCondition condition, HttpSession session) {
        Assert.notNull(condition, "param can not be null");
        Assert.notNull(condition.getGroupId(), "groupId can not be null");
        Assert.notNull(condition.getGroupType(), "groupType can not be null");
        Assert.notNull(condition.getQueryDateStart(), "queryDateStart can not be null");
        Assert.notNull(condition.getQueryDateEnd(), "queryDateEnd can not be null");
        // The apn fallback reads the group's type by id here, before the ownership check further
        // down.
        if (null == condition.getApnType() || ApnType.DEFAULT.equals(condition.getApnType())) {
            ApnType groupApnType = Group.getGroupApnType(groupInfoService.getGroupType(condition.getGroupId()));
            // 如果是FUSE级别(FUSE_POOL和FUSE_SHARE)用量，直接截止
            if (ApnType.FUSE.equals(groupApnType)) {
                throw new ServiceException(ErrorCode.ERROR_PARAMS, "apnType can not be null");
            } else {
                condition.setApnType(groupApnType);
            }
        }
        // An end equal to the start is accepted; only an end strictly before the start is
        // rejected.
        if (condition.getQueryDateEnd().compareTo(condition.getQueryDateStart()) < 0) {
            throw new ServiceException(ErrorCode.ERROR_PARAMS, "end time must later than start time");
        }
        User user = getUser(session);
        groupInfoService.assertCustomerHasTheGroup(condition.getGroupId(), new BigDecimal(user.getCustId()));
        // The session customer id is set on the condition, and that condition is used both for the
        // count and for the export.
        condition.setCustId(new BigDecimal(user.getCustId()));
        // The record count decides the path: zero or less returns INFO_NOT_FOUND, and otherwise
        // the size picks a direct file or a background task.
        long totalRecord = groupUsageService.countGroupUsage(condition);
        if (totalRecord <= 0) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // Exactly 10000 rows still produce the file now, while 10001 rows launch a task.
        if (10000L >= totalRecord) {
            // 生成文件 => 返回下载地址
            String path = resourceService.lookup("common", "shared", "tmp");
            File file = groupUsageService.exportGroupUsageInfo(condition, path);
            // A null or missing file is reported as INVALID_DATA, and no file record is saved.
            if (null == file || !file.exists()) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            // 保存文件
            FileInfo info = fileInfoService.saveFileInfoByFile(file, user);
            // The saved file's id goes into a download-then-delete URL, returned with counts 1 and
            // 1 as the single result.
            return Result.ok(1L, 1, "/file/download/downloadThenDeleteFile?fileId=" + info.getFileId());
        } else if (10000L < totalRecord) {
            // 任务调度
            Map<String, Object> params = new HashMap<>(1);
            params.put(TASK_PARAM, condition);
            taskService.launch(user, "excelGroupCardUsageInfoExport", params, BatchTaskType.EXPORT_TASK);
            // The client is only told the task started; the export runs later under the named
            // task.
            return Result.taskOk();
        }
        return Result.error(ErrorCode.INVALID_DATA);
    }

}
