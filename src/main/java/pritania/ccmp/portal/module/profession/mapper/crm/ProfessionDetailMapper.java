/*
 * MyBatis mapper for the per-item detail rows of a profession. It offers a count and a page query
 * for listing, and a flat row query for export.
 */
package pritania.ccmp.portal.module.profession.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.profession.model.common.ProfessionExport;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailCondition;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProfessionDetailMapper {
    Long queryProfessionDetailCount(@Param("entity")ProfessionDetailCondition condition);

    /**
     * Goes with the count query: the total comes from that method, and this one returns the rows
     * selected through the SearchBean.
     */
    List<ProfessionDetailDTO> queryProfessionDetail(SearchBean searchBean);

    /**
     * Conditions are passed as a plain map, and each row carries only a sequence number, msisdn
     * and failure reason.
     */
    List<ProfessionExport> exportProfessionDetail(Map<String,Object> conditions);
}
