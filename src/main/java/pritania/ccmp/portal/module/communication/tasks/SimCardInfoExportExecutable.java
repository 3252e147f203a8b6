/*
 * Task that exports SIM card information for the SubscriberCondition passed under "entity" through
 * CardService, then registers the written file's name and its parent directory on the task.
 */
package pritania.ccmp.portal.module.communication.tasks;

import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberCondition;
import pritania.ccmp.portal.module.communication.service.CardService;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.File;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class SimCardInfoExportExecutable extends AbstractTaskExecutable {
    private static final Logger log = LoggerFactory.getLogger(SimCardInfoExportExecutable.class);

    @Autowired
    private CardService cardService;

    @Override
    public void execute(Task execution) {
        HashMap<String, Object> params = (HashMap<String, Object>) execution.getTaskParameters();
        // The condition is only cast, not checked, so a missing entity reaches exportSimCardInfo
        // as null.
        SubscriberCondition condition = (SubscriberCondition) params.get("entity");
        File file = cardService.exportSimCardInfo(condition);

        // The file is registered from where it was written.
        setFormatedFileName(file.getName());
        setRootDir(file.getParent());
    }
}
