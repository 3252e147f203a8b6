/*
 * MyBatis mapper for group members: paged list via SearchBean, count by condition, and limits for
 * given members.
 */
package pritania.ccmp.portal.module.communication.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.communication.dto.group.GroupMember;
import pritania.ccmp.portal.module.communication.dto.group.GroupMemberCondition;
import pritania.ccmp.portal.module.communication.dto.group.GroupMemberLimit;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface GroupMemberMapper {

    List<GroupMember> list(SearchBean<GroupMemberCondition> searchBean);

    long count(GroupMemberCondition condition);

    List<GroupMemberLimit> getMemberLimits(@Param("member") List<GroupMember> members,@Param("group") GroupMemberCondition condition);
}
