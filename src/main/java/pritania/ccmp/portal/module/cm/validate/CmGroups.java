package pritania.ccmp.portal.module.cm.validate;

/**
 * 校验CmGroups
 */
public interface CmGroups {
    /**
     * 校验GroupUsageRankQuery
     */
    interface GroupUsageRankQuery {
    }

    /**
     * 群组成员流量池累计使用量查询 参数校验
     */
    interface MemberFlowLimitByMsisdn {
    }

    /**
     * 单卡用量信息查询接口 参数校验
     */
    interface AccumulateUsageQuery {
    }

}
