/*
 * Wraps OperLogMapper to save and query operation log entries, turning null input into a logged
 * warning or error and a neutral return value. The count query and the list query both pass their
 * filter through setParam first, so the two queries see the same filter fields.
 */
package pritania.ccmp.portal.module.auth.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.auth.mapper.common.OperLogMapper;
import pritania.ccmp.portal.module.auth.model.OperLog;
import pritania.ccmp.portal.module.auth.model.User;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OperLogService {

    private static final Logger log = LoggerFactory.getLogger(OperLogService.class);

    @Autowired
    private OperLogMapper operLogMapper;

    /**
     * Returns -1 for a null entry; otherwise it returns the mapper's result unchanged.
     */
    public int saveOperLog(OperLog operLog) {
        if (null == operLog) {
            log.error("the parameter operlog is null !");
            return -1;
        }
        return operLogMapper.saveOperLog(operLog);
    }

    /**
     * A non-empty condition replaces the individual filters. It nulls operId, content, start and
     * end time and operName on the caller's own object, so a condition "x" with startTime set
     * queries without startTime.
     */
    private void setParam(OperLog param) {
        if (StringUtils.isEmpty(param.getCondition())) {
            return;
        }

        param.setOperId(null);
        param.setOperContent(null);
        param.setStartTime(null);
        param.setEndTime(null);
        param.setOperName(null);
    }


    public long queryOperLogCount(OperLog param) {
        if (null == param) {
            log.warn("the parameter is null !");
            return 0;
        }

        // custId is required for counting, and a missing one returns 0, which looks the same as no
        // matches.
        if (null == param.getCustId()) {
            log.warn("the parameter custId can't be null !");
            return 0;
        }
        setParam(param);
        return operLogMapper.queryOperLogCount(param);
    }

    public List<String> getUser(User param) {
        if (null == param) {
            log.warn("the parameter is null !");
            return null;
        }
        return operLogMapper.getUser(param);
    }

    public List<OperLog> getOperLogList(OperLog param, Page page) {
        if (null == param) {
            log.warn("the parameter is null !");
            return null;
        }
        // With no page given, the query returns the first page of 10 rows, newest OPER_TIME first.
        if (null == page) {
            page = new Page();
            page.setIndex(1);
            page.setSize(10);
            page.setSort("OPER_TIME");
            page.setOrder(PageOrder.DESC);
        }
        setParam(param);
        SearchBean<OperLog> searchBean = new SearchBean<>();
        searchBean.setEntity(param);
        searchBean.setPage(page);
        return operLogMapper.getOperLogList(searchBean);
    }

}
