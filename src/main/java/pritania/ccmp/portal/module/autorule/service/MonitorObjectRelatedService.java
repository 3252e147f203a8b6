/*
 * Declares customer-scoped queries used when choosing what a monitor rule watches: the groups
 * under an offering, whether cards fall within the customer's range, and the instances that link
 * offerings to rules. The latter two are paged and each has a count. It also declares an existence
 * check and an insert for range-check files looked up by name.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeRequest;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GroupsResponse;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingResponse;

import java.util.List;

/**
 * Each paged list method has a count method that takes the same request and user but no Page, so
 * the totals cover all matches.
 */
public interface MonitorObjectRelatedService {

    /**
     *  查询商品下所有群组
     */
    List<GroupsResponse> queryCustAllGroup(String offeringCode, User user);

    /**
     * 查询该卡是否在范围内
     */
    List<CardUnderRangeResponse> queryCardUnderRange(CardUnderRangeRequest request, Page page,User
            user);

    /**
     * 根据条件查询卡是否在客户范围内的结果的数量
     */
    long countByRange(CardUnderRangeRequest request, User user);

    /**
     * 查询商品和规则的底层实例的详情
     */
    List<RuleRelOfferingResponse> queryCustRuleRelOffer(RuleRelOfferingRequest request, User user, Page page);

    /**
     * 查询全部数量
     */
    Long countCustRuleRelOffer(RuleRelOfferingRequest request,User user);

    /**
     * 查询卡在范围的是否存在
     */
    Long queryExist(User user, String fileName);

    /**
     * 插入卡在范围的文件
     */
    void insertFileRange(Long id,String fileName);
}
