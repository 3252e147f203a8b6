/*
 * MyBatis mapper in the crm package that gives a page of eSIM cards, their total count and one
 * card's detail. OtaService uses the paged list when no operator name filter is set, and takes the
 * operator name and audit date from this detail over the values from OtaMapper.
 */
package pritania.ccmp.portal.module.ota.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.ota.model.ESimDetailVO;
import pritania.ccmp.portal.module.ota.model.ESimInfo;
import pritania.ccmp.portal.module.ota.model.MsisdnDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ESimCardMapper {
    /**
     * 查询ESim卡信息
     * @param searchBean
     * @return
     */
    List<ESimInfo> findPageESimInfo(SearchBean<ESimInfo> searchBean);

    /**
     * 分页查询ESIm信息的条数
     * @param esimInfo
     * @return
     */
    long countByESimInfo(ESimInfo esimInfo);

    /**
     * ESim卡详情
     * @param params
     * @return
     */
    ESimDetailVO getESimDetail(MsisdnDTO params);
}
