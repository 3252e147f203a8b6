/*
 * Data-access contract for Task records with fetch, delete, update and save, plus listing paged
 * through a SearchBean or by a condition map, and counting.
 */
package pritania.ccmp.portal.module.task.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.task.model.Task;

import java.util.List;
import java.util.Map;

public interface TaskMapper {

    Task get(Long id);

    int delete(Long id);

    int update(Task task) ;

    List<Task> queryPageByCondition(SearchBean search);

    List<Task> queryByCondition(Map<String, Object> condision);

    long countByCondition(Map<String, Object> condision);

    void save(Task task) ;

}
