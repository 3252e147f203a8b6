package pritania.ccmp.portal.module.securcontrol.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.securcontrol.model.SswuDtoExport;
import pritania.ccmp.portal.module.securcontrol.model.dto.UserWeekDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.UserWeekVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * @className: StatSeparateWeekUseMapper
 * @description: 单周超1M流量用户按周统计
 *
 */

@Mapper
@Repository
public interface StatSeparateWeekUseMapper {

    /**
     *
     * 分页查询单周超1M流量用户统计
     *
     * @param searchBean
     */
    List<UserWeekVO> findPageWeekUser(SearchBean<UserWeekDTO> searchBean);

    /**
     *
     * 统计单周超1M流量用户统计
     *
     * @param searchBean
     */
    Long countOfWeekUser(UserWeekDTO searchBean);


    /**
     *  分页查询单周超1M流量用户数量
     * @param params
     */
    int querySswuDtoCount(Map<String, Object> params);

    /**
     *  分页查询单周超1M流量用户
     * @param params
     */
    List<SswuDtoExport> querySswuDtoExp(Map<String, Object> params);
}
