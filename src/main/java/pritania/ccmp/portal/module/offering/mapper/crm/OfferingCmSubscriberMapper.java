/*
 * Declares MyBatis queries over card subscribers: a count and a paged list built from one
 * QueryCondition, a single-row lookup by number, and an export driven by a parameter map.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.offering.model.sim.BatchMsisdnDTO;
import pritania.ccmp.portal.module.offering.model.sim.CmSubscriber;
import pritania.ccmp.portal.module.offering.model.sim.QueryCondition;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * selectInfoByMsisdn binds beType under the name beId. Because it returns a single object, MyBatis
 * throws if the statement yields more than one row and returns null if it yields none.
 */
@Mapper
public interface OfferingCmSubscriberMapper {
	/**
	 * 查询ccm卡数目
	 * @param queryCondition
	 * @return
	 */
	int queryMsisdnInfoCount(QueryCondition queryCondition);

	/**
	 * 查询ccm卡
	 * @param queryCondition
	 * @return
	 */
	List<BatchMsisdnDTO> queryMsisdnInfoList(SearchBean<QueryCondition> queryCondition);

	/**
	 * 查询ccm卡详细信息
	 * @param misdn
	 * @param beType
	 * @param custId
	 * @return
	 */
	CmSubscriber selectInfoByMsisdn(@Param("misdn")String misdn, @Param("beId") String beType, @Param("custId") String custId);

	/**
	 * 根据查询条件查询相应的信息
	 * @param params
	 * @return
	 */
	List<CmSubscriber> exportMsisdn(Map<String, Object> params);
}
