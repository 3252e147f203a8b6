/*
 * Data-access contract for FileProcess records: listing takes a SearchBean while counting takes a
 * plain condition map, alongside fetch by primary key, update and save.
 */
package pritania.ccmp.portal.module.task.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.task.model.FileProcess;

import java.util.List;
import java.util.Map;

public interface FileProcessMapper {

    List<FileProcess> queryByCondition(SearchBean searchBean);

    long countByCondition(Map<String, Object> condision);

    /**
     * 根据主键获取实体
     *
     * @param id
     *            主键
     * @return 实体
     */
    FileProcess get(Long id);

    int update(FileProcess fileProcess) ;

    void save(FileProcess fileProcess) ;

}
