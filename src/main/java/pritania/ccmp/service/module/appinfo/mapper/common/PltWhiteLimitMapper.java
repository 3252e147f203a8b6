package pritania.ccmp.service.module.appinfo.mapper.common;

import pritania.ccmp.service.module.appinfo.model.dto.PltWhiteLimitDTO;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for flow-control white-list rows. The int from insert and update is the number of
 * rows affected.
 */
@Mapper
public interface PltWhiteLimitMapper {
	
	/**
	 * @description 添加流控白名单相关信息
	 * @param pltWhiteLimitDTO
	 * @return
	 */
	public int insertWhiteLimit(PltWhiteLimitDTO pltWhiteLimitDTO); 
	
	
	/**
	 * @description 更新流控白名单相关信息
	 * @param pltWhiteLimitDTO
	 * @return
	 */
	public int modifyWhiteLimit(PltWhiteLimitDTO pltWhiteLimitDTO); 
}
