/*
 * Declares user-scoped queries over rule trigger logs and over the action logs with their results,
 * pairing each paged list query with a count that takes the same request but no Page.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerDetailRequest;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerLogsRequest;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerLogsResponse;

import java.util.List;

/**
 * The detail query returns a raw List, so callers must cast its elements themselves.
 */
public interface RuleActionLogService {

    /**
     * 查询触发列表
     */
    List<TriggerLogsResponse> queryTriggerLogs(TriggerLogsRequest req, User user, Page page);

    /**
     * 统计条数
     */
    Long countTriggerLogs(TriggerLogsRequest req, User user);

    /**
     * 查询动作日志及其执行结果
     */
    List queryTriggerDetailLogs(TriggerDetailRequest req, User user, Page page);

    /**
     * 查询日志条数
     */
    Long countTriggerDetailLogs(TriggerDetailRequest req, User user);
}
