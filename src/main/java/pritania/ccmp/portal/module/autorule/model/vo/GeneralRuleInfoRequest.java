/*
 * Serializable request naming the general rule whose details are queried; Lombok @Data supplies
 * the accessors.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

/**
 * The NotBlank check on generalRuleCode runs only when validation is invoked with the
 * QueryGeneralRuleDetail group, so validation under the default group lets a blank code through.
 */
@Data
@ApiModel(value = "查询监控总规则的规则信息请求类", description = "查询监控总规则的规则信息请求类")
public class GeneralRuleInfoRequest implements Serializable {

    private static final long serialVersionUID = 4006562650402948216L;

    /**
     * 总体规则编码
     */
    @ApiModelProperty("总体规则编码")
    @NotBlank(message = "${autorule.rule.codeNotBlack}", groups = AutoRuleValidateGroups.QueryGeneralRuleDetail.class)
    private String generalRuleCode;
}
