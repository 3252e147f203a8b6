package pritania.ccmp.portal.module.autorule.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.autorule.model.dto.CmSubscriberDTO;
import pritania.ccmp.portal.module.autorule.model.dto.GroupsDTO;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeReq;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * countOfCardByGroup returns primitive long, so its SQL must always yield a value; on a null count
 * MyBatis throws rather than returning zero.
 */
@Mapper
@Repository
public interface AutoRuleGroupMapper {

    /**
     * 查找客户群组列表
     *
     * @param groupDTO 查询条件
     * @return 群组列表
     */
    List<GroupsDTO> findGroup(GroupsDTO groupDTO);

    /**
     * 群组下的卡
     * @param cardUnderRangeReq 请求对象
     * @return 结果
     */
    List<CmSubscriberDTO> findCardByGroup(SearchBean cardUnderRangeReq);

    /**
     * 群组下的卡数量
     * @param request 请求对象
     * @return 数量
     */
    long countOfCardByGroup(CardUnderRangeReq request);
}
