/*
 * Request filter for listing the offerings a general rule can show, narrowed by offering type,
 * type category, exact code or fuzzy name.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
@ApiModel(value = "查询规则下可以展示的资费id的请求类",description = "查询规则下可以展示的资费id的请求类")
public class RuleRelOfferingRequest implements Serializable {

    private static final long serialVersionUID = -516666783678113990L;

    /**
     * 规则code
     */
    @ApiModelProperty(value = "总体规则编码")
    @NotBlank(message = "${autorule.rule.codeNotBlack}")
    private String generalRuleCode;

    /**
     *  免费资源类型或者累计项的类型ID
     */
    @ApiModelProperty(value = "资费类型id 对应 免费资源类型或者累计项的类型ID")
    private String offeringTypeId;

    /**
     *  资费类型种类 1：免费资源类型  2：累计项
     */
    @ApiModelProperty(value = "资费类型种类 1：免费资源类型 ； 2：累计项")
    private String offeringTypeCategory;

    /**
     * 资费编码
     */
    @ApiModelProperty(value = "资费编码，非offeringId")
    private String offeringCode;

    /**
     * 资费名称
     */
    @ApiModelProperty(value = "资费名称，模糊匹配")
    private String offeringName;

    /**
     * custId, offeringId, type and offeringIds have no Swagger description, unlike the fields
     * above.
     */
    private String custId;

    private String offeringId;

    private String type;

    /**
     * offeringIds stays null unless set, because no default list is created.
     */
    private List<String> offeringIds;
}
