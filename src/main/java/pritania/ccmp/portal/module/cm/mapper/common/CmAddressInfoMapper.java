/*
 * MyBatis mapper returning every address record of one customer, with the id bound in the SQL as
 * custId.
 */
package pritania.ccmp.portal.module.cm.mapper.common;

import pritania.ccmp.portal.module.cm.model.CmAddressInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CmAddressInfoMapper {

    List<CmAddressInfo> getCustAddressInfoByCustId(@Param("custId") String custId);

}
