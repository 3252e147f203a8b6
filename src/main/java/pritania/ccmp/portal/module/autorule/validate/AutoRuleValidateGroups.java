/*
 * Declares empty nested interfaces, one for each auto-rule operation such as adding, deleting,
 * modifying, pausing or querying rules and their trigger logs. They carry no members and act only
 * as type tokens that other code can name.
 */
package pritania.ccmp.portal.module.autorule.validate;

/**
 * The outer interface holds nothing but these nested types.
 */
public interface AutoRuleValidateGroups {

    /**
     * 新增自动规则组
     */
    interface AddAutoRuleGroups{}

    /**
     * 删除自动规则组
     */
    interface DelAutoRuleGroups{}

    /**
     * 修改自动控制
     */
    interface ModifyAutoRuleGroups{}

    /**
     * 暂停/恢复自动控制
     */
    interface PauseResumeAutoRuleGroups{}

    /**
     * 校验授权查询自动控制列表data权限
     */
    interface GetRulesUnderAuth{}

    /**
     *  查询商品优惠组
     */
    interface QueryOfferingGroups{}

    /**
     *  查询卡范围组
     */
    interface QueryCardRangeGroups{}

    /**
     *  查询通用规则详情组
     */
    interface QueryGeneralRuleDetail{}


    /**
     * 查询自动控制执行记录
     */
    interface QueryTriggerLogs {}


    /**
     * 查询自动控制执行记录详情
     */
    interface QueryTriggerLogDetail{}



}
