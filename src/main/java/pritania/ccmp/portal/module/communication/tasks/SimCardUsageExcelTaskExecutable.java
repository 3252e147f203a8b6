/*
 * Task that exports card usage to a file and registers the file's name and parent directory on the
 * task. It accepts a CardUsageCondition under "entity", exported through CardUsageService. When
 * that is absent, it takes a StatSubsUsage under "params", exported through CmSubscriberService.
 */
package pritania.ccmp.portal.module.communication.tasks;

import pritania.ccmp.portal.module.cm.model.StatSubsUsage;
import pritania.ccmp.portal.module.cm.service.CmSubscriberService;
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

    @Autowired
    private CmSubscriberService subscriberService;

    @Override
    public void execute(Task execution) {
        HashMap<String, Object> params = (HashMap<String, Object>)execution.getTaskParameters();
        // A present entity always goes to CardUsageService. With no entity, a StatSubsUsage under
        // params goes to CmSubscriberService; otherwise CardUsageService receives a null
        // condition.
        CardUsageCondition condition = (CardUsageCondition)params.get("entity");
        // CmSubscriberService launches this task with its StatSubsUsage under the key "params".
        File file = null == condition && params.get("params") instanceof StatSubsUsage
                ? subscriberService.exportCardUsageInfo((StatSubsUsage) params.get("params"))
                : usageService.exportCardUsage(condition);
        // The file is registered from where it was written.
        setFormatedFileName(file.getName());
        setRootDir(file.getParent());
    }
}
