/*
 * MyBatis mapper reading offerings as RuleRelOfferDTO. It returns a list filtered by the fields of
 * a RuleRelOfferingRequest, or a single offering looked up by the id bound as offeringId.
 */
package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.module.autorule.model.dto.RuleRelOfferDTO;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingRequest;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FreeOfferingMapper {

    /**
     * 查询所有的免费资费
     *
     * @param vo 查询条件
     * @return 资费集合
     */
    List<RuleRelOfferDTO> findAllOffering(RuleRelOfferingRequest vo);

    /**
     * 获取资费
     * @param offeringId 资费id
     * @return 资费
     */
    RuleRelOfferDTO get(@Param(value = "offeringId") String offeringId);
}
