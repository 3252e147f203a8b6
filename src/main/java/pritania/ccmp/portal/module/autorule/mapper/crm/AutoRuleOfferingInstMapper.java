package pritania.ccmp.portal.module.autorule.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.autorule.model.dto.OfferingDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * The count returns a boxed Long that can come back null, so check it before unboxing. Map keys
 * must match the SQL names.
 */
@Mapper
public interface AutoRuleOfferingInstMapper {

    /**
     * 根据条件分页查询用户订购关系
     * @param param 分页查询条件
     * @return 订购关系列表
     */
    List<OfferingDTO> queryOffByCondition(SearchBean param);


    /**
     * 根据条件统计用户订购关系数量
     * @param param 查询条件
     * @return 数量
     */
    Long countOffByCondition(Map<String, Object> param);


    /**
     * 查询施加群组规则的二级订购关系对应的主订购id
     * @param param 查询条件
     * @return 主订购id列表
     */
    List<String> queryGroupByOffering(Map<String, String> param);
}
