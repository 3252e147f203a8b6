/*
 * MyBatis mapper for subscriber records, with lookups scoped by beId, custId and custIndex, a
 * paged condition search with its count, an export query with its count, and a card status update.
 */
package pritania.ccmp.portal.module.lifecycle.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.lifecycle.CardStatusEnum;
import pritania.ccmp.portal.module.lifecycle.model.CmSubscriber;
import pritania.ccmp.portal.module.lifecycle.model.RequestListDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LifecycleCmSubscriberMapper {

    List<CmSubscriber> findSubscriberByMsisdn(@Param(value = "msisdn") String msisdn,@Param(value = "beId") String beId, @Param(value = "custId") String custId, @Param(value = "custIndex") String custIndex);

    List findPageByContion(SearchBean<RequestListDTO> searchBean);

    long countPageByContion(RequestListDTO requestListDTO);

    Map<String, String> findTotal(@Param(value = "beId") String beId, @Param(value = "custId") String custId, @Param(value = "custIndex") String custIndex);

    /**
     * Run by the lifeCycleExportTask bean through its query id, using the same RequestListDTO
     * criteria as countExport.
     */
    List<CmSubscriber> export(RequestListDTO requestListDTO);

    long countExport(RequestListDTO requestListDTO);

    /**
     * Receives the CardStatusEnum constant itself rather than its code string.
     */
    void updateCardStatus(@Param("msisdn") String msisdn, @Param("custId") String custId, @Param("cardStatus")CardStatusEnum cardStatusEnum);
}
