package pritania.ccmp.portal.module.autorule.model.dto;

import lombok.Data;

/**
 * 用户/组织/号码查询构成的触发规则
 */
@Data
public class RuleRelOfferDTO {

    /**
     * 用户/组织编码
     */
    private String offeringId;

    /**
     * 用户名称
     */
    private String offeringName;

    /**
     * 规则编码
     */
    private String typeId;

    /**
     * 规则名称
     */
    private String typeName;
}
