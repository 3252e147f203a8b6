/*
 * MyBatis mapper reading groups by GroupCondition, as a list or a single match, and updating group
 * info with a long result.
 */
package pritania.ccmp.portal.module.communication.mapper.crm;

import pritania.ccmp.portal.module.communication.dto.group.Group;
import pritania.ccmp.portal.module.communication.dto.group.GroupCondition;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface GroupMapper {

    List<Group> list(GroupCondition condition);

    Group getOne(GroupCondition condition);

    long updateGroupInfo(GroupCondition condition);

}
