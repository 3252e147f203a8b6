/*
 * MyBatis mapper that checks whether a group belongs to a customer and loads one group by numeric
 * id.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.module.cm.model.CmGroup;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CmGroupMapper {

    /**
     * Returns a list, empty when no row matches, so callers test emptiness rather than null.
     */
    List<CmGroup> isHasTheGroup(@Param("groupId") String groupId, @Param("custId") String custId);

    CmGroup getGroupInfo(BigDecimal groupId);

}
