package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoDTO;
import pritania.ccmp.portal.module.offering.model.querygroupinfo.GroupInfoQueryDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *集团信息查询
 *
 */
@Mapper
public interface QueryGroupInfoMapper {

	/**
	 * 查询集团信息
	 * @param queryGroupInfoDto
	 * @return
	 */
	List<GroupInfoDTO> queryGroupInfo(SearchBean<GroupInfoQueryDTO> queryGroupInfoDto);

	/**
	 * 统计集团信息
	 * @param queryDto
	 * @return
	 */
	Long queryGroupInfoCount(GroupInfoQueryDTO queryDto);

	/**
	 * 查询集团成员数量
	 * @param groupId
	 * @return
	 */
	Long queryGroupMemberCountById(@Param("groupId") String groupId);

	/**
	 * 查询集团订购的产品信息
	 * @param subscriberId
	 */
	List<String> querySubsOfferingList(String subscriberId);
	
	
}
