/*
 * Declares MyBatis status lookups for a customer, a group and an msisdn, each taking a raw Map and
 * returning one String.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OperStatusValidateMapper {
	
	public String queryCustomerStatus(Map params);
	
	public String queryGroupStatus(Map params);
	
	public String queryMsisnStatus(Map params);
	
}
