/*
 * MyBatis mapper for group members: one filtered page through SearchBean, and a total count from
 * the bare filter bean.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.cm.model.CmGroupMember;

import java.util.List;

public interface CmGroupMemberMapper {
    public List<CmGroupMember> getGroupMemberListById(SearchBean<CmGroupMember> searchBean);

    public Integer getGroupMemberCount(CmGroupMember cmGroup);
}
