/*
 * MyBatis mapper returning the child customers of a customer, or its customer code as a single
 * string.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.module.cm.model.CmCustomer;

import java.util.List;

public interface CmCustomerMapper {
    public List<CmCustomer> getChildCustomer(String custId);

    public String getCustCode(String custId);
}
