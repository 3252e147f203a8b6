/*
 * MyBatis mapper returning the organisation info records of one customer, with the id bound as
 * custId.
 */
package pritania.ccmp.portal.module.cm.mapper.common;

import pritania.ccmp.portal.module.cm.model.CmCustomerOrginfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CmCustomerOrginfoMapper {

    public List<CmCustomerOrginfo> getCustOrgInfoByCustId(@Param("custId") String custId);
}
