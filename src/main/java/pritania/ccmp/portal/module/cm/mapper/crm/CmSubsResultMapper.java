/*
 * MyBatis mapper that inserts one result record and lists results, either all matching a filter or
 * one page, with a separate total count for paging.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.cm.model.CmSubsResult;

import java.util.List;

public interface CmSubsResultMapper {

    /**
     * Returns the insert's affected row count.
     */
    int addNewSingleRecord(CmSubsResult result);

    List<CmSubsResult> listResults(CmSubsResult subsResult);

    List<CmSubsResult> listResultsByPage(SearchBean<CmSubsResult> searchBean);

    int countTotalResult(CmSubsResult subsResult);
}
