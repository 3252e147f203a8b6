/*
 * MyBatis mapper reading APN records by filter bean, by subscriber and customer, or by numeric
 * subscriber id, and updating many records in one call.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CmSubsApnInfoMapper {

    List<CmSubsApninfo> getApnInfos(CmSubsApninfo apnInfo);

    /**
     * Takes the whole list in one statement and returns the affected row count.
     */
    int batchUpdateApnInfo(List<CmSubsApninfo> apnInfos);

    List<CmSubsApninfo> getApnInfo(@Param("subsId") String subsId, @Param("custId") String custId);

    List<CmSubsApninfo> getApnInfoBySubsId(BigDecimal subsId);
}
