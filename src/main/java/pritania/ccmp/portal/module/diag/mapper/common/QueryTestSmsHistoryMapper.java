/*
 * Declares the MyBatis reads for test SMS history. The same QueryTestSmsCondition feeds both
 * methods: wrapped in a SearchBean for the record list, and bare for the total count.
 */
package pritania.ccmp.portal.module.diag.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.diag.model.QueryTestSmsCondition;
import pritania.ccmp.portal.module.diag.model.TestSmsHistoryInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * The count takes the condition without the SearchBean wrapper, so it does not depend on whatever
 * the wrapper adds beyond the condition.
 */
@Mapper
public interface QueryTestSmsHistoryMapper {

	/**
	 * 查询调测短信 历史记录
	 *
	 * @param search
	 */
	List<TestSmsHistoryInfoDTO> querySmsHistory(SearchBean<QueryTestSmsCondition> search);
	
	/**
     * 查询调测短信 历史记录数量
     *
     * @param condition
     */
    Integer querySmsHistoryCount(QueryTestSmsCondition condition);

}
