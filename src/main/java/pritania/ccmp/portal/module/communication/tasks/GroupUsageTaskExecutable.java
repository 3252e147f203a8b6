/*
 * Task that exports a group's usage for a date range through CmGroupMemberService. Each of the
 * four parameters is checked with Spring's Assert before use, so a missing one raises
 * IllegalArgumentException with its own message. The values are then cast to BigDecimal and Date.
 * Unlike GroupUsageExportExecutable, the output directory is not resolved here but read from the
 * task's own root dir, and only the file name is registered afterwards.
 */
package pritania.ccmp.portal.module.communication.tasks;

import pritania.ccmp.portal.module.cm.service.CmGroupMemberService;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

@Data
public class GroupUsageTaskExecutable extends AbstractTaskExecutable {
    private static final Logger log = LoggerFactory.getLogger(GroupUsageTaskExecutable.class);

    // 集团用量导出
    @Autowired
    private CmGroupMemberService groupMemberService;

    @Override
    public void destroy() {
        // Adds nothing to the parent's cleanup.
        super.destroy();
    }

    @Override
    public void execute(Task execution) {
        HashMap<String, Object> params = (HashMap<String, Object>)execution.getTaskParameters();
        // A task without parameters fails here before any lookup.
        Assert.notNull(params, "params can not be null");

        Object groupIdObj = params.get("groupId");
        Assert.notNull(groupIdObj, "groupIdObj can not be null");
        BigDecimal groupId = (BigDecimal)groupIdObj;

        Object groupTypeObj = params.get("groupType");
        Assert.notNull(groupTypeObj, "groupTypeObj can not be null");
        // toString accepts a group type of any object class.
        String groupType = groupTypeObj.toString();

        Object queryStartDateObj = params.get("queryStartDate");
        Assert.notNull(queryStartDateObj, "queryStartDateObj can not be nul");
        Date queryStartDate = (Date)queryStartDateObj;

        Object queryEndDateOPbj = params.get("queryEndDate");
        Assert.notNull(queryEndDateOPbj, "queryEndDateOPbj can not be null");
        Date queryEndDate = (Date)queryEndDateOPbj;

        // The directory comes from the task itself and is passed to the export as it is.
        String path = getRootDir();

        File file = groupMemberService.exportGroupUsageInfo(groupId, groupType, queryStartDate, queryEndDate, path);
        setFormatedFileName(file.getName());

    }

}
