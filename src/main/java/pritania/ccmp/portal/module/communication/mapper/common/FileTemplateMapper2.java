/*
 * MyBatis mapper for FileTemplate records, with MyBatis supplying the implementation; listByPage
 * takes a SearchBean wrapping the template as filter, while count takes the bare template.
 */
package pritania.ccmp.portal.module.communication.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.task.model.FileTemplate;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FileTemplateMapper2 {
    int add(FileTemplate fileTemplate);

    FileTemplate getOne(FileTemplate fileTemplate);

    List<FileTemplate> listByPage(SearchBean<FileTemplate> condition);

    long count(FileTemplate condtition);

    int update(FileTemplate template);
}
