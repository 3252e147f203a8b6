package pritania.ccmp.portal.module.autorule.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.autorule.model.MonitorRangeFilter;
import pritania.ccmp.portal.module.autorule.model.dto.CmSubscriberDTO;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeReq;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeResponse;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Each paged list query is paired with a count over the same request type, and page totals agree
 * only if both apply the same filters. The primitive long counts throw in MyBatis on a null result
 * instead of giving zero.
 */
@Mapper
@Repository
public interface AutoRuleSubscriberMapper {

    /**
     * 按客户查卡
     *
     * @param searchBean 请求对象
     * @return 卡信息列表
     */
    List<CmSubscriberDTO> queryCardByCustId(SearchBean<CardUnderRangeReq> searchBean);

    /**
     * 按管理颗粒查卡
     *
     * @param searchBean 请求对象
     * @return 卡信息列表
     */
    List<CmSubscriberDTO> queryCardByServiceType(SearchBean<CardUnderRangeReq> searchBean);

    /**
     * 按群组查卡
     *
     * @param searchBean 请求对象
     * @return 卡信息列表
     */
    List<CmSubscriberDTO> queryCardByGroup(SearchBean<CardUnderRangeReq> searchBean);

    /**
     * 按客户查整卡数量
     *
     * @param cardUnderRangeReq 请求对象
     * @return 卡数量
     */
    long countCardByCustId(CardUnderRangeReq cardUnderRangeReq);

    /**
     * 群组下的卡数量
     *
     * @param cardUnderRangeReq 请求对象
     * @return 数量
     */
    long countCardByGroup(CardUnderRangeReq cardUnderRangeReq);

    /**
     * 按管理颗粒查卡数量
     *
     * @param cardUnderRangeReq 请求对象
     * @return 卡数量
     */
    long countCardByServiceType(CardUnderRangeReq cardUnderRangeReq);

    /**
     * Returns null, not zero, when no row comes back. Map keys are bound by name.
     */
    Long queryCardBelongOfCust(Map<String, Object> param);

    /**
     * Returns null when nothing matches, and MyBatis throws if more than one row matches.
     */
    String queryMsisdn(@Param("subsId") String subsId);

    /**
     * Follows the same single-row rule as queryMsisdn: null when nothing matches, an exception
     * when several rows do.
     */
    String getCustId(@Param("msisdn") String msisdn);

    /**
     * 按文件上传查询卡列表
     *
     * @param searchBean 参数
     * @return 卡列表
     */
    List<CmSubscriberDTO> queryCardByFileUpload(SearchBean<CardUnderRangeReq> searchBean);

    /**
     * 按文件上传统计数量
     *
     * @param request 参数
     * @return 总数
     */
    long countCardByFileUpload(CardUnderRangeReq request);


    /**
     * 查询规则关联的卡
     *
     * @param pageable 入参
     * @return 卡列表
     */
    List<CardUnderRangeResponse> findPageCardsUnderRule(SearchBean pageable);


    /**
     * 查询规则关联的卡数量
     *
     * @param param 入参
     * @return Long
     */
    Long countOfCardsUnderRule(MonitorRangeFilter param);
}
