/*
 * Name and description pair, built through the two-argument constructor in field order.
 */
package pritania.ccmp.portal.module.task.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 任务名与描述
 */
@Data
@AllArgsConstructor
public class TaskType {

    private String name;

    private String description;
}
