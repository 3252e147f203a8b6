/*
 * Reads a customer's address records by customer id through the address mapper. One method returns
 * the full list and the other returns only its first element. Both reject an empty id up front by
 * logging and returning null.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.module.cm.mapper.common.CmAddressInfoMapper;
import pritania.ccmp.portal.module.cm.model.CmAddressInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 客户地址信息服务类
 * 
 * 
 */
@Service
public class CmAddressInfoService {

	private static final Logger log = LoggerFactory.getLogger(CmAddressInfoService.class);
	
	@Autowired
	private CmAddressInfoMapper cmAddressInfoMapper;
	
	/**
	 * 调用Mapper方法，根据客户Id获取地址信息
	 * @param custId 客户Id
	 * @return
	 */
	public List<CmAddressInfo> getCustAddressInfoByCustId(String custId) {
		// Null or "" ends the call here without a query; whitespace-only ids still pass.
		if(StringUtils.isEmpty(custId)) {
			log.error("the parameter custId is empty !");
			return null;
		}
		return cmAddressInfoMapper.getCustAddressInfoByCustId(custId);
	}
	
	/**
	 * 调用Mapper方法，根据客户Id获取第一条地址信息
	 * @param custId 客户Id
	 * @return
	 */
	public CmAddressInfo getAddressInfoByCustId(String custId) {
		if(StringUtils.isEmpty(custId)) {
			log.error("the parameter custId is empty !");
			return null;
		}
		List<CmAddressInfo> list = cmAddressInfoMapper.getCustAddressInfoByCustId(custId);
		// Both a null and an empty mapper result map to null.
		if(CollectionUtils.isEmpty(list)) {
			log.warn("the cust[{}] address info is empty !", custId);
			return null;
		}
		// The first row is taken in whatever order the mapper returns them.
		return list.get(0);
	}
	
}
