package pritania.ccmp.portal.module.autorule.mapper.common;

/**
 * @Package pritania.ccmp.portal.module.autorule.mapper.common
 * @Description:监控通用规则与执行动作关系表
 */
public interface RuleGeneralActionMapper {

}
