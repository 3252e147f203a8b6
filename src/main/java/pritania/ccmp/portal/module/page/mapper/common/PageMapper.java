/*
 * MyBatis mapper over Menu records with a paged query, which takes the page and filter together in
 * one SearchBean, and a plain list query filtered by a Menu.
 */
package pritania.ccmp.portal.module.page.mapper.common;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.system.model.Menu;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PageMapper extends BaseMapper<Menu, Long> {
    List<Menu> testQueryByPage(SearchBean<Menu> searchBean);
    List<Menu> testQueryList(Menu menu);
}
