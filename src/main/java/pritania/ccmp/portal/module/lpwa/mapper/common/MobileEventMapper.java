/*
 * MyBatis mapper for mobility-event data: it reads a card's current event subscriptions and reads
 * event reports three ways. The paged query takes the filter DTO wrapped in a SearchBean with
 * paging parameters, the count takes the bare DTO, and the unpaged query returns every match.
 */
package pritania.ccmp.portal.module.lpwa.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.lpwa.model.MobEventReportVO;
import pritania.ccmp.portal.module.lpwa.model.MobEventStatus;
import pritania.ccmp.portal.module.lpwa.model.NbCardEventReportDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface MobileEventMapper{

    /**
     * 获取当前的移动性事件订阅情况
     * @param msisdn
     * @return
     */
    List<MobEventStatus> getMobEventStatus(String msisdn);

    /**
     * 分页查询移动事件上报信息
     * @param searchBean 分页参数和筛选参数
     * @return
     */
    List<MobEventReportVO> findPageMobEventInfo(SearchBean<NbCardEventReportDTO> searchBean);

    /**
     * 移动性事件上报信息记录数
     * @param dto
     * @return
     */
    Long countMobEventInfo(NbCardEventReportDTO dto);

    /**
     * 移动性事件上报信息
     * @param dto
     * @return
     */
    List<MobEventReportVO> findMobEventInfo(NbCardEventReportDTO dto);
}
