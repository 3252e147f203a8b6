/*
 * Declares MyBatis queries that list SIMs drawn from a group's members. Two list and count pairs
 * share QuerySimListFromGroupDTO criteria. The lists take the criteria inside a SearchBean for
 * paging, and the counts take them bare to give the total.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.QuerySimListFromGroupDTO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.SimInfoFromGroupDTO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.SimInfoFromVoiceGroupDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 *从集团成员中查询用户列表
 *
 */
@Mapper
public interface QuerySimListFromGroupMapper {
	
	List<SimInfoFromGroupDTO> querySimListFromGroup(SearchBean<QuerySimListFromGroupDTO> querySimListFromGroupDto);
	
	Long querySimListFromGroupCount(QuerySimListFromGroupDTO querySimListFromGroupDto);
	
	/**
	 * Uses the same criteria type as querySimListFromGroup but maps each row to
	 * SimInfoFromVoiceGroupDTO.
	 */
	List<SimInfoFromVoiceGroupDTO> querySimListFromVoiceGroup(SearchBean<QuerySimListFromGroupDTO> querySimListFromGroupDto);
	
	Long querySimListFromVoiceGroupCount(QuerySimListFromGroupDTO querySimListFromGroupDto);
	
}
