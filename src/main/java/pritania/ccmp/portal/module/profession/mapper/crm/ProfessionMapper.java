/*
 * MyBatis mapper for profession records, covering lookups, paged listing with a separate count,
 * inserts, status changes and updates.
 */
package pritania.ccmp.portal.module.profession.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.profession.model.common.ProfessionChangeStatusDTO;
import pritania.ccmp.portal.module.profession.model.common.ProfessionListCondition;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface  ProfessionMapper{
    ProfessionVO getOne(ProfessionListCondition condition);

    List<ProfessionVO> queryProfessionListByCondition(SearchBean searchBean);

    Boolean addProfession(ProfessionVO professionList);

    /**
     * Status changes take their own DTO rather than a full ProfessionVO.
     */
    Boolean changeProfessionStatus(ProfessionChangeStatusDTO changeStatusDTO);

    /**
     * Returns the total that pairs with queryProfessionListByCondition, with condition fields
     * reached through the entity prefix.
     */
    Long queryProfessionCountByCondition(@Param("entity") ProfessionListCondition condition);

    /**
     * Returns the number of rows affected.
     */
    long update(ProfessionVO wo);

    /**
     * Updates the record matched by its transId and returns the affected row count.
     */
    long updateByTransId(ProfessionVO profession);

    ProfessionVO getProfessionByCondition(@Param("entity") ProfessionListCondition condition);
}
