package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.module.autorule.model.dto.MonitorDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Package pritania.ccmp.portal.module.autorule.mapper.common
 * @Description: 监控规则的订购表
 */
@Mapper
@Repository
public interface RuleMonitorSubscriberMapper {

    /**
     * 按照条件查询数据
     *
     * @return 数据列表
     */
    List<MonitorDTO> queryByCondition(Map<String, Object> param);

    /**
     * 更新
     *
     * @param monitor 更新监控对象
     */
    int update(MonitorDTO monitor);

    /**
     * 向数据库中插入一条规则模板的订阅记录，说明订阅成功
     *
     * @param monitor 订阅的数据
     * @return 插入的行数量
     */
    int insert(MonitorDTO monitor);

    /**
     *  按照条件查询数量
     * @param params 查询条件
     * @return 数量
     */
    Long countByCondition(Map<String, Object> params);

    /**
     * 根据定义的规则id来查询
     *
     * @param definedRuleCode 自定义规则
     * @return 自定义规则
     */
    MonitorDTO getByDefinedRuleCode(@Param("definedRuleCode") String definedRuleCode);
}
