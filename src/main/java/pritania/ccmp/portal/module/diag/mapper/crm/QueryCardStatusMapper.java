/*
 * Declares one MyBatis query that reads a card's CRM status by msisdn into a QueryCardStatus.
 */
package pritania.ccmp.portal.module.diag.mapper.crm;

import pritania.ccmp.portal.module.diag.model.QueryCardStatus;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * A single object is returned, so the mapped statement must yield at most one row for an msisdn.
 */
@Mapper
public interface QueryCardStatusMapper {

    /**
     * 查询crm卡的状态
     *
     * @param msisdn
     */
    QueryCardStatus queryStatus(@Param("msisdn")String msisdn);
}
