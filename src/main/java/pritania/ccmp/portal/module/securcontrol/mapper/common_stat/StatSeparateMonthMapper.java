package pritania.ccmp.portal.module.securcontrol.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.securcontrol.model.SeparateMothExp;
import pritania.ccmp.portal.module.securcontrol.model.dto.EcMonthDto;
import pritania.ccmp.portal.module.securcontrol.model.vo.EcMonthVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * @className: StatSeparateMonthMapper
 * @description: 集团按月统计表
 *
 */

@Mapper
@Repository
public interface StatSeparateMonthMapper {

    /**
     *
     * 分页查询集团业务统计
     *
     * @param searchBean
     */
    List<EcMonthVO> findPageEcMonth(SearchBean<EcMonthDto> searchBean);
    /**
     *
     * 统计集团业务统计
     *
     * @param searchBean
     */
    Long countOfEcMonth(EcMonthDto searchBean);


    /**
     *  分页查询单条超1M最多按月统计数量
     * @param params
     */
    int querySswuDtoCount(Map<String, Object> params);

    /**
     *  分页查询单条超1M最多按月统计
     * @param params
     */
    List<SeparateMothExp> querySswuDtoExp(Map<String, Object> params);
}
