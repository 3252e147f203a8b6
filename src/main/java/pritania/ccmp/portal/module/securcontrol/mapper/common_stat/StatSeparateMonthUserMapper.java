package pritania.ccmp.portal.module.securcontrol.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.securcontrol.model.SswuDtoExport;
import pritania.ccmp.portal.module.securcontrol.model.dto.UserMonthDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.UserMonthVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * @className: StatSeparateMonthUserMapper
 * @description: 用户按月统计
 *
 */
@Mapper
@Repository
public interface StatSeparateMonthUserMapper {
    /**
     *
     * 分页查询单月最多用户统计
     *
     * @param searchBean
     */
    List<UserMonthVO> findPageMonthUser(SearchBean<UserMonthDTO> searchBean);

    /**
     *
     * 统计单月用户统计
     *
     * @param searchBean
     */
    Long countOfMonthUser(UserMonthDTO searchBean);

    /**
     *  分页查询单月最多用户数量
     * @param params
     */
    int querySswuDtoCount(Map<String, Object> params);

    /**
     *  分页查询单月最多用户
     * @param params
     */
    List<SswuDtoExport> querySswuDtoExp(Map<String, Object> params);

}
