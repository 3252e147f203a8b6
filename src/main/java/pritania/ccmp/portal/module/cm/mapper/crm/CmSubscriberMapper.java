/*
 * MyBatis mapper for subscriber records: single lookups by msisdn or subscriber id, paged and
 * export searches, ownership checks against a customer, status changes and batch updates. Methods
 * returning one CmSubscriber yield null when no row matches, and list methods return an empty
 * list.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.crm.cardstastus.CardStatue;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CmSubscriberMapper {

    CmSubscriber getSubscriberByMsisdn(String msisdn);

    Integer updateCard(CmSubscriber cmSubscriber);

    CmSubscriber getSimCardDetailInfo(String msisdn);

    List<CmSubscriber> searchCmSubscribers(SearchBean<CmSubscriber> searchBean);

    List<CmSubscriber> searchCmSubscribersForExport(CmSubscriber subsc);

    int countForQueryCardList(CmSubscriber subsc);

    String getImei(String msisdns);

    /**
     * Returns a list for the ownership check, while isHasTheCard returns one row, so this one
     * gives an empty list rather than null on no match.
     */
    List<CmSubscriber> isHasTheSubs(@Param("subsId") BigDecimal subsId, @Param("custId") String custId);

    CmSubscriber isHasTheCard(@Param("msisdn") String msisdn, @Param("custId") String custId);

    /**
     * Takes a CardStatue bean whose properties the statement reads by name; returns the affected
     * row count.
     */
    int cardStatueChange(CardStatue cardStatue);

    /**
     * subsId is a String here but a BigDecimal in getSubsDetailBySubsId, which also drops the
     * custId filter.
     */
    CmSubscriber getSubsDetail(@Param("subsId") String subsId, @Param("custId") String custId);

    CmSubscriber getSubsDetailBySubsId(@Param("subsId") BigDecimal subsId);

    CmSubscriber getSubsDetailByMsisdn(@Param("msisdn") String msisdn, @Param("custId") String custId);

    /**
     * Sends the whole list in one call; the int is the affected row count.
     */
    int batchUpdateCmSubscribers(List<CmSubscriber> subscribers);

    List<CmSubscriber> searchCmSubscribersForFileExport(CmSubscriber subscriber);

    List<CmSubscriber> getCmSubscriber(CmSubscriber cmSubscriber);

    /**
     * Single-row lookup: more than one matching row makes MyBatis throw TooManyResultsException.
     */
    CmSubscriber getOne(CmSubscriber cmSubscriber);

}
