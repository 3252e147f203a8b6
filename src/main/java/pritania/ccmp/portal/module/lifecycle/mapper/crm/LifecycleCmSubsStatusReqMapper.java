/*
 * MyBatis mapper for card status change requests, offering a paged history search with its
 * matching count, getNumOfConformRules returning a Long from a string-keyed map, and insertion of
 * a change log record.
 */
package pritania.ccmp.portal.module.lifecycle.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.lifecycle.model.CmSubsStatusReq;
import pritania.ccmp.portal.module.lifecycle.model.RequestStatusHistoryDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LifecycleCmSubsStatusReqMapper {
    List findPageByStausList(SearchBean<RequestStatusHistoryDTO> requestStatusHistoryDTOSearchBean);
    long countPageByStaus(RequestStatusHistoryDTO requestStatusHistoryDTOSearchBean);
    Long getNumOfConformRules(Map<String,String> map);
    void insertCardChangeLog(CmSubsStatusReq subsStatusReq);
}
