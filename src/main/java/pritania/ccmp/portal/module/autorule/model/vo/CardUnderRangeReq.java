/*
 * Request bean carrying the filters for a query on cards under a range; Lombok @Data supplies
 * accessors, equals, hashCode and toString, and nothing here requires any field to be set.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import lombok.Data;

import java.util.List;

@Data
public class CardUnderRangeReq {

    /** 集团id */
    private String custId;

    private String rangeId;

    /** 选择的规则状态 */
    private String status;

    /** 手机号 */
    private String msisdn;

    /** 卡的subsId */
    private String subsId;

    /** 用户实体类型 */
    private String entityType;

    /** 套餐订购关系id */
    private String offeringId;

    /** offeringId集合 */
    private List<String> offeringIds;

    /** 规则原状态 */
    private String ruleOldStatus;

    /** 受控规则组 */
    private String groupId;
}
