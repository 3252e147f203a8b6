/*
 * Returns the child customers of a given customer id by delegating to the customer mapper after an
 * empty-id check.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.module.cm.mapper.crm.CmCustomerMapper;
import pritania.ccmp.portal.module.cm.model.CmCustomer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CmCustomerService {

	private static final Logger log = LoggerFactory.getLogger(CmCustomerService.class); 

	@Autowired
	private CmCustomerMapper cmCustomerMapper;
	
	public List<CmCustomer> getChildCustomer(String custId) {
		// Null or "" returns null without a query; an id of only spaces still reaches the mapper.
		if(null == custId || "".equals(custId)) {
			log.warn("the parameter custId from controller is null");
			return null;
		}
		return cmCustomerMapper.getChildCustomer(custId);
	}
	
}
