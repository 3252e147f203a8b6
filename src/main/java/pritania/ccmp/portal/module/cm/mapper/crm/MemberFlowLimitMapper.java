/*
 * MyBatis mapper returning the member flow limit records that match the properties of a filter
 * bean.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.module.cm.model.MemberFlowLimit;

import java.util.List;

public interface MemberFlowLimitMapper {
    /**
     * 按条件，获取流量漫游限额信息
     */
    public List<MemberFlowLimit> getMemberFlowLimit(MemberFlowLimit model);
}
