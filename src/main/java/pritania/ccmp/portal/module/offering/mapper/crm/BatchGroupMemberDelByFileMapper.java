/*
 * Declares MyBatis queries for removing group members by file. Two paged lookups share one
 * SearchBean of BatchGroupMemberDelByFileDto criteria, one returning msisdn rows and one returning
 * rscrelationkey rows. queryCount takes the bare criteria DTO to give the total, and
 * queryMsisdnForBatchDel takes plain string parameters.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.BatchGroupMemberDelByFileDto;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.MsisdnDto;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.RscrelationkeyDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BatchGroupMemberDelByFileMapper {

	List<MsisdnDto> queryMsisdn(SearchBean<BatchGroupMemberDelByFileDto> searchBean);

	List<RscrelationkeyDto> queryRscrelationkey(SearchBean<BatchGroupMemberDelByFileDto> searchBean);

	/**
	 * 统计数量
	 * @param queryDto
	 * @return
	 */
	Long queryCount(BatchGroupMemberDelByFileDto queryDto);
	/**
	 * 批量成员下线
	 * @param params
	 * @return
	 */
	List<MsisdnDto> queryMsisdnForBatchDel(Map<String,String> params);
}
