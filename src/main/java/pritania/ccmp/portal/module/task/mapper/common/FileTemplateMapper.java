/*
 * Data-access contract that lists FileTemplate records matching a condition map.
 */
package pritania.ccmp.portal.module.task.mapper.common;

import pritania.ccmp.portal.module.task.model.FileTemplate;

import java.util.List;
import java.util.Map;

public interface FileTemplateMapper {

    List<FileTemplate> queryByCondition(Map<String, Object> condision);

}
