/*
 * MyBatis mapper for a customer's offerings that can carry rules, both main and second-level ones;
 * findPageOffering returns one page of them from a SearchBean, while countOfOffering counts them
 * from a RuleRelOfferingRequest.
 */
package pritania.ccmp.portal.module.autorule.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.autorule.model.dto.OfferingDTO;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingRequest;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface AutoRuleOfferingMapper {

    /**
     * 客户下能挂载规则的所有订购关系（主订购/二级订购订购）列表
     *
     * @param pageable reqVO
     * @return 订购关系列表
     */
    List<OfferingDTO> findPageOffering(SearchBean pageable);


    /**
     * 客户下能挂载规则的所有订购关系（主订购/二级订购订购）数量
     *
     * @param request 请求对象
     * @return 数量
     */
    Long countOfOffering(RuleRelOfferingRequest request);


}
