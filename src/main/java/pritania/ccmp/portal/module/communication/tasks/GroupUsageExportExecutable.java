/*
 * Task that exports group usage to a file and registers the file name and directory on the task.
 * Parameters come in one of two shapes. A groupId with type and date range goes to
 * CmGroupMemberService, and a StatUsageCondition under "condition" goes to GroupUsageService. Both
 * paths write into the directory that ResourceService resolves for common/shared/tmp. If neither
 * shape is present, the task fails with INVALID_DATA.
 */
package pritania.ccmp.portal.module.communication.tasks;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.cm.service.CmGroupMemberService;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.communication.dto.stat.StatUsageCondition;
import pritania.ccmp.portal.module.communication.service.GroupUsageService;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class GroupUsageExportExecutable extends AbstractTaskExecutable {
    private static final Logger log = LoggerFactory.getLogger(GroupUsageExportExecutable.class);

    @Autowired
    private GroupUsageService groupUsageService;

    @Autowired
    private ResourceService resourceService;

    @Autowired
    private CmGroupMemberService groupMemberService;

    @Override
    public void execute(Task execution) {
        // Task parameters must be a HashMap or this cast fails.
        HashMap<String, Object> params = (HashMap<String, Object>)execution.getTaskParameters();
        Object condition = params.get("condition");
        // CmGroupMemberService launches this task with the members' usage keys instead of a condition.
        if (null == condition && null != params.get("groupId")) {
            String path = resourceService.lookup("common", "shared", "tmp");
            // groupType passes through String.valueOf, so a missing value arrives as the text
            // "null". The dates are only cast, so missing dates arrive as null.
            File file = groupMemberService.exportGroupUsageInfo((BigDecimal) params.get("groupId"),
                    String.valueOf(params.get("groupType")), (Date) params.get("queryStartDate"),
                    (Date) params.get("queryEndDate"), path);
            setFormatedFileName(file.getName());
            setRootDir(path);
            // Returning here keeps the group path from reaching the condition check below.
            return;
        }
        if (null == condition) {
            log.error("can not get task params when export group usage");
            throw new ServiceException(ErrorCode.INVALID_DATA,"can not get task params when export group usage");
        }

        // A value of another type under "condition" fails this cast.
        StatUsageCondition queryParam = (StatUsageCondition)condition;
        // 导出路径
        String path = resourceService.lookup("common", "shared", "tmp");
        File file = groupUsageService.exportGroupUsageInfo(queryParam, path);
        // Name and directory are set together so the task can locate the written file.
        setFormatedFileName(file.getName());
        setRootDir(path);
    }
}
