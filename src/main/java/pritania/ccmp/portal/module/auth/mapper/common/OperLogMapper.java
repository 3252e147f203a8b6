/*
 * MyBatis mapper for the operation log. getOperLogList is the statement id named in
 * OperLogTaskConfig, so renaming it breaks that export task.
 */
package pritania.ccmp.portal.module.auth.mapper.common;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.auth.model.OperLog;
import pritania.ccmp.portal.module.auth.model.User;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * oper_log数据库接口层
 *
 */
@Mapper
public interface OperLogMapper extends BaseMapper<OperLog, SearchBean<OperLog>>  {
    int saveOperLog(OperLog operLog);

    long queryOperLogCount(OperLog operLog);

    List<String> getUser(User user);

    List<OperLog> getOperLogList(SearchBean<OperLog> searchBean);
}
