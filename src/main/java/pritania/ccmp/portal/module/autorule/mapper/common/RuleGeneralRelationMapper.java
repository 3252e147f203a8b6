package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.module.autorule.model.dto.RuleRelOfferDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper linking general rules to offerings and monitored objects. Lookups are keyed by
 * offering id, or by general rule code plus object id. Single-value queries return null when
 * nothing matches.
 */
@Mapper
@Repository
public interface RuleGeneralRelationMapper {

    /**
     * 根据规则通用类型和资费名称(支持模糊)查询资费
     *
     * @param param 规则通用id和资费名称
     * @return 资费id(规则总体下的资费)
     */
    List<RuleRelOfferDTO> queryOfferingIdByGeneralCode(Map<String, Object> param);

    /**
     * 通过规则总体下的资费查询监控对象的类型
     *
     * @param offeringId 资费id
     * @return 监控对象类型
     */
    String queryMonitorTypeCode(@Param("offeringId") String offeringId);
    /**
     * 根据offerId查询对应的规则和类型
     * @param offeringId 资费id
     * @return 规则和类型
     */
    RuleRelOfferDTO queryTypeByOffering(@Param("offeringId") String offeringId);
    /**
     * 根据通用规则id和监控对象id，查询累计流量监控对象对应的监控类型
     *
     * @param generalRuleCode 通用规则id
     * @param objId           监控对象id
     * @return 监控对象类型
     */
    String getAccmUsageMonitorTypeCode(@Param("generalRuleCode") String generalRuleCode, @Param("objId") String objId);
}
