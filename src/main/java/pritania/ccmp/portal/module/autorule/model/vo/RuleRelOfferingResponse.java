/*
 * Returns one offering that a rule may display, with its type, name, code, id and flow pool type,
 * all as strings.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes six Strings in field order, so reordering fields swaps values for
 * positional callers without a compile error.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "查询当前用户可展示规则列表的返回类",description = "查询当前用户可展示规则列表的返回类")
public class RuleRelOfferingResponse implements Serializable {


    private static final long serialVersionUID = 618127877807246981L;

    @ApiModelProperty(value = "资费类型id")
    private String offeringTypeId;

    @ApiModelProperty(value = "资费类型名称")
    private String offeringTypeName;

    @ApiModelProperty(value = "资费名称")
    private String offeringName;

    @ApiModelProperty(value = "资费编码")
    private String offeringCode;

    @ApiModelProperty(value = "资费id")
    private String offeringId;

    @ApiModelProperty(value = "流量池类型 1 : 共享流量池 对应为剩余量 ； 2：流量池 对应为使用量")
    private String flowPoolType;


}
