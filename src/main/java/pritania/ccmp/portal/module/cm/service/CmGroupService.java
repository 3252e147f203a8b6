/*
 * Resolves a group's APN type by delegating to the offering instance service; the shown method
 * never uses the injected group mapper.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.module.cm.mapper.crm.CmGroupMapper;
import pritania.ccmp.portal.module.order.service.OmOfferingInstService;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 集团客户群组Service
 */
@Service
public class CmGroupService {

	@Autowired
	private CmGroupMapper groupMapper;	
	@Autowired
	private OmOfferingInstService offeringInstService;
	
	public OmOfferingInstService.groupApn getGroupApnType (BigDecimal groupId) {

	 return 	this.offeringInstService.getGroupApn(groupId);
	}

}
