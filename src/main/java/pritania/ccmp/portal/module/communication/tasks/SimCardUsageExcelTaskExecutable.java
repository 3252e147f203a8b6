package pritania.ccmp.portal.module.communication.tasks;

import pritania.ccmp.portal.module.communication.dto.subscriber.CardUsageCondition;
import pritania.ccmp.portal.module.communication.service.CardUsageService;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.File;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 用量导出
 */
public class SimCardUsageExcelTaskExecutable extends AbstractTaskExecutable {
    private static final Logger log = LoggerFactory.getLogger(SimCardUsageExcelTaskExecutable.class);

    @Autowired
    private CardUsageService usageService;

    @Override
    public void execute(Task execution) {
        // The entity must be a CardUsageCondition, otherwise this cast throws. A missing entity is
        // passed on as null.
        HashMap<String, Object> params = (HashMap<String, Object>)execution.getTaskParameters();
        CardUsageCondition condition = (CardUsageCondition)params.get("entity");
        File file = usageService.exportCardUsage(condition);
        // Only the plain file name is set, as in SimCardInfoExportExecutable.
        setFileName(file.getName());
    }
}
