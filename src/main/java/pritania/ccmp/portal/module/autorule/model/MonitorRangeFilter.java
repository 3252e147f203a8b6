/*
 * Carries the criteria that pick the cards under a rule, namely customer, number, subscriber,
 * group, service type and offering ids, and is the parameter of countOfCardsUnderRule in the
 * subscriber mapper.
 */
package pritania.ccmp.portal.module.autorule.model;

import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;

import java.util.List;

import lombok.Data;

@Data
public class MonitorRangeFilter {
    private String custId;
    private String msisdn;
    private List<String> subsIds;
    private List<String> groupIds;  //单条规则施加的群组
    private String status;
    private String groupId;
    private String serviceType;
    private String definedRuleCode;

    private List<String> subOfferingIds;    // 订购id集合
    private List<String> mainOfferingIds;
    private String subOfferingId;    // 二级订购id
    private String mainOfferingId;
    private String groupOfferingId; // 群组订购id

    private DefinedRuleDTO rule;

}
