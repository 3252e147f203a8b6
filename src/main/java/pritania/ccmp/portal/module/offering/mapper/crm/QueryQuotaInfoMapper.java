/*
 * Declares a MyBatis query that returns quota rows for one QueryQuotaInfoReqDto. It has no paging
 * wrapper and no count partner, so every matching row comes back.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.module.offering.model.queryquotainfo.QueryQuotaInfoRepDto;
import pritania.ccmp.portal.module.offering.model.queryquotainfo.QueryQuotaInfoReqDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QueryQuotaInfoMapper {
	List<QueryQuotaInfoRepDto> queryQuotaInfo(QueryQuotaInfoReqDto queryQuotaInfoDto);
}
