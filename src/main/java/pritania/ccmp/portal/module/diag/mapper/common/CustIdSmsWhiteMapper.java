/*
 * Declares MyBatis queries over customer SMS whitelist records. One returns the records that match
 * a customer condition carried in a search wrapper, and the other counts a single customer's
 * whitelist entries by customer ID.
 */
package pritania.ccmp.portal.module.diag.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.diag.model.CustIdCondition;
import pritania.ccmp.portal.module.diag.model.CustIdSmsWhiteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CustIdSmsWhiteMapper {

    /**
     * 查询白名单记录
     *
     * @param searchBean
     */
    List<CustIdSmsWhiteDTO> queryCustIdSmsWhite(SearchBean<CustIdCondition> searchBean);
    
    /**
     * 查询客户的短信白名单记录数量
     *
     * @param custId
     */
    Integer queryCustIdSmsWhiteCount(@Param("custId")String custId);
}
