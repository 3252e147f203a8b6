/*
 * Reads a customer's organisation records by customer id through the organisation mapper. One
 * method returns the whole list and the other only its first element. An empty id is logged and
 * answered with null before any query.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.module.cm.mapper.common.CmCustomerOrginfoMapper;
import pritania.ccmp.portal.module.cm.model.CmCustomerOrginfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 客户组织信息服务
 */
@Service
public class CmCustomerOrginfoService {

	private static final Logger log = LoggerFactory.getLogger(CmCustomerOrginfoService.class);
	
	@Autowired
	private CmCustomerOrginfoMapper cmCustomerOrginfoMapper;
	
	/**
	 * 调用Mapper方法，根据客户Id获取客户组织信息
	 * @param custId 客户Id
	 * @return
	 */
	public List<CmCustomerOrginfo> getCustOrgInfoByCustId(String custId) {
		// Null or "" returns null at once; an id of spaces still reaches the mapper.
		if(StringUtils.isEmpty(custId)) {
			log.error("the parameter custId is empty !");
			return null;
		}
		return cmCustomerOrginfoMapper.getCustOrgInfoByCustId(custId);
	}
	
	/**
	 * 调用Mapper方法，根据客户Id获取第一条客户组织信息
	 * @param custId 客户Id
	 * @return
	 */
	public CmCustomerOrginfo getCustomerOrgInfoByCustId(String custId) {
		if(StringUtils.isEmpty(custId)) {
			log.error("the parameter custId is empty !");
			return null;
		}
		List<CmCustomerOrginfo> list = cmCustomerOrginfoMapper.getCustOrgInfoByCustId(custId);
		
		// Both a null and an empty list from the mapper become null here.
		if(CollectionUtils.isEmpty(list)) {
			log.info("the cust[{}] org info is empty !", custId);
			return null;
		}
		// Only the first row is kept, in the mapper's returned order.
		return list.get(0);
	}
}
