/*
 * Declares MyBatis lookups of payment accounts, each returning a PayAccountDTO list for a customer
 * id, a group id or a subscriber id.
 */
package pritania.ccmp.portal.module.offering.mapper.crm;

import pritania.ccmp.portal.module.offering.model.queryaccount.PayAccountDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PayAccountMapper {
	
	List<PayAccountDTO> queryCustAccount(String custId);
	
	List<PayAccountDTO> queryGroupAccount(String groupId);
	
	List<PayAccountDTO> querySimAccount(String simSubsId);
}
