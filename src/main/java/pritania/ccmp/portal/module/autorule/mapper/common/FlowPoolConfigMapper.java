package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.module.autorule.model.monitor.FlowPoolConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * @Package pritania.ccmp.portal.module.autorule.mapper.common
 * @Description:流量池配置表
 */
@Mapper
@Repository
public interface FlowPoolConfigMapper {
    /**
     * 查询流量池配置表所有配置
     *
     * @return 所有配置
     */
    List<FlowPoolConfig> findAllFlowPoolConfig();
}
