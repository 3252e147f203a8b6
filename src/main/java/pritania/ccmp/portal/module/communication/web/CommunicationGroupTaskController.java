/*
 * REST endpoint that exports SIM usage details for every member of a group over a date range. The
 * request is checked in order: the range must not be reversed, the group must belong to the
 * session user's customer, and the group must have at least one member. Groups with fewer members
 * than CmBaseProperties.downloadDividingLine are exported during the request into the shared temp
 * directory. The file is registered with FileInfoService and returned as a download link. Larger
 * groups are handed to the member service for background export and answered with a task result.
 */
package pritania.ccmp.portal.module.communication.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.config.CmBaseProperties;
import pritania.ccmp.portal.module.cm.model.CmGroupMember;
import pritania.ccmp.portal.module.cm.service.CmGroupMemberService;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/communication/group/export")
public class CommunicationGroupTaskController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(CommunicationGroupTaskController.class);
    private final TaskService taskService;
    private final CmGroupMemberService groupMemberService;
    private final ResourceService resourceService;
    private final FileInfoService fileInfoService;

    @Autowired
    public CommunicationGroupTaskController(TaskService taskService,
                                            CmGroupMemberService groupMemberService,
                                            ResourceService resourceService,
                                            FileInfoService fileInfoService) {
        this.taskService = taskService;
        this.groupMemberService = groupMemberService;
        this.resourceService = resourceService;
        this.fileInfoService = fileInfoService;
    }

    /**
     * 导出集团ID下所有的成员的SIM卡使用信息,成员数小于阈值时直接生成文件,否则交由后台导出
     *
     * @param group     集团ID
     * @param groupType 集团类型
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param session   Session对象 用来获取当前用户
     * @return 任务结果
     */
    @PostMapping("getGroupSubsUsageDetailFile")
    public Result getGroupSubsUsageDetailFile(@RequestParam("groupId") String group,@RequestParam String groupType,
                                              @RequestParam("beginDate") Long startTime,
                                              @RequestParam("endDate") Long endTime,
                                              HttpSession session) {
        // The Long parameters are epoch milliseconds; equal dates pass because only a start
        // strictly after the end is rejected.
        Date beginDate = new Date(startTime);
        Date endDate = new Date(endTime);
        if (beginDate.compareTo(endDate) > 0) {
            log.error("start date must no later than end date.....");
            return Result.error(ErrorCode.ERROR_PARAMS, "start date must earlier than end date");
        }
        User currentUser = this.getUser(session);
        // Ownership is checked on the raw string id before any parsing, so another customer's
        // group is reported as not found.
        if (!groupMemberService.hasTheGroup(group, currentUser.getCustId())) {
            log.error("the group {} does not belong to cust {} .....", group, currentUser.getCustId());
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // A non-numeric id makes the BigDecimal constructor throw NumberFormatException at this
        // point.
        BigDecimal groupId = new BigDecimal(group);
        CmGroupMember groupMember = new CmGroupMember();
        groupMember.setCustId(currentUser.getCustId());
        groupMember.setGroupId(groupId);
        // The count is scoped to both the customer and the group, matching the ownership check
        // above.
        int count = groupMemberService.countMembers(groupMember);
        if (count == 0) {
            log.error("can not find card usage message of group {}.....", groupId);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // The comparison is strict, so a count equal to the dividing line goes to the background
        // path. For example, with a line of 500, a 499-member group is exported here and a
        // 500-member group is handed off.
        if (CmBaseProperties.downloadDividingLine > count) {
            log.debug("total number is smaller than dividingLine, generate file myself.....");
            // The file is written into the directory resolved from the common/shared/tmp resource
            // keys.
            String tempPath = resourceService.lookup("common", "shared", "tmp");
            File groupUsageFile = groupMemberService.exportGroupUsageInfo(groupId,groupType, beginDate, endDate, tempPath);
            if (null != groupUsageFile && groupUsageFile.exists()) {
                FileInfo info = fileInfoService.saveFileInfoByFile(groupUsageFile, currentUser);
                // Returns total 1 and size 1, with a relative download URL carrying the stored
                // file id as the data.
                return Result.ok(1L, 1, "/file/download/downloadThenDeleteFile?fileId=" + info.getFileId());
            } else {
                // A null file and a file that does not exist on disk are both reported as not
                // found.
                return Result.error(ErrorCode.INFO_NOT_FOUND);
            }
        }
        //数量超过阈值时交由后台导出
        groupMemberService.exportCardsUsageInfo(groupId,groupType, beginDate, endDate, currentUser);
        return Result.taskOk();
    }

}
