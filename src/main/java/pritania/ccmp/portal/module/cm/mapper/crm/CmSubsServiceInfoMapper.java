/*
 * MyBatis mapper reading service status rows of a subscriber and updating them singly or as a
 * list.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.module.cm.model.CmSubsServiceInfo;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CmSubsServiceInfoMapper {

    /**
     * Single-row result: null when none matches, and TooManyResultsException when several do.
     */
    CmSubsServiceInfo getStatusBySubsId(String subsId);

    int updateServiceInfo(CmSubsServiceInfo serviceInfo);

    int batchUpdateServiceInfo(List<CmSubsServiceInfo> infos);

    CmSubsServiceInfo getStatusBySubsIdAndType(@Param("subsId") BigDecimal subsId, @Param("serviceType") String serviceType);
}
