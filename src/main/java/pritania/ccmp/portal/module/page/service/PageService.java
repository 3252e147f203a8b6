/*
 * Runs paging by wrapping a page and a menu filter in a SearchBean for the mapper's paged query.
 * It runs the plain list query inside a Spring transaction.
 */
package pritania.ccmp.portal.module.page.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.page.mapper.common.PageMapper;
import pritania.ccmp.portal.module.system.model.Menu;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PageService {
    private static final Logger LOGGER = LoggerFactory.getLogger(PageService.class);
    @Autowired
    private PageMapper pageMapper;


    /**
     * 测试分页的service
     *
     * @param page
     * @param menu
     * @return
     */
    public List<Menu> testPage(Page page, Menu menu) {
        // The constructor takes the page and filter together, whereas OtaService sets them on
        // SearchBean one at a time.
        SearchBean<Menu> searchBean = new SearchBean<>(page, menu);
        List<Menu> list = pageMapper.testQueryByPage(searchBean);

        return list;
    }

    /**
     * REQUIRED joins the caller's transaction or starts a new one. readOnly false leaves writes
     * allowed, although this method only reads.
     */
    @Transactional(readOnly = false,
            propagation = Propagation.REQUIRED)
    public List<Menu> queryList(Menu menu) {
        List<Menu> list = pageMapper.testQueryList(menu);
        return list;
    }

}
