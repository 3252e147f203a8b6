package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralConfigVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Package pritania.ccmp.portal.module.autorule.mapper.common
 * @Description:当前的所有监控规则的总体的表，表明是合约规则、流量规则或者套餐内流量池规则等
 */
@Mapper
public interface RuleGeneralMapper {
    /**
     * 查询当前所有用到的监控通用规则，用于展示监控通用规则的配置
     *
     * @return 监控通用规则
     */
    List<RuleGeneralConfigVo> queryAllUsingGeneralRules();

}
