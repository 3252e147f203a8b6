/*
 * Declares a single MyBatis query that returns a whitelist status for a number and customer ID
 * pair.
 */
package pritania.ccmp.portal.module.diag.mapper.common;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The result is a boxed Integer, so a statement that yields no row gives null rather than 0.
 */
@Mapper
public interface SmsWhiteMapper {

    /**
     * 查询白名单相关信息
     *
     * @param msisdn
     * @param custId
     */
    Integer getSmsWhiteStatus(@Param("msisdn")String msisdn, @Param("custId")String custId);
}
