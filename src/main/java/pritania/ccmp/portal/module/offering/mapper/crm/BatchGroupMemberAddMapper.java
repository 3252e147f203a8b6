/*
 * Declares the MyBatis mapper for adding members to a group in bulk: one statement returns a count
 * from the batch DTO, and another returns member rows from string parameters.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddDTO;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.GroupMemberDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
* 批量成员新增
*/
@Mapper
public interface BatchGroupMemberAddMapper {

	int batchGroupMemberAddCount(BatchGroupMemberAddDTO batchGroupMemberAddDto);
	
	List<GroupMemberDTO> queryMsisdnForBatchAdd(Map<String,String> params);
}
