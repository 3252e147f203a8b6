/*
 * Serializable response describing a group's flow-pool figure in a rule trigger log; Lombok @Data
 * supplies accessors, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel(value = "查询流量池触发日志对应的返回类", description = "查询流量池触发日志对应的返回类")
public class FlowPoolUsageRuleLogResponse implements Serializable {

    private static final long serialVersionUID = -1341560917511577291L;
    @ApiModelProperty("群组id")
    private String groupId;
    @ApiModelProperty("群组名称")
    private String groupName;
    /**
     * Remaining or used amount, kept as text; flowPoolType tells which of the two it is, and unit
     * gives its measure.
     */
    @ApiModelProperty("剩余量或者是使用量")
    private String surplus;
    @ApiModelProperty("剩余量或者是使用量单位")
    private String unit;
    @ApiModelProperty("流量池类型 1 : 共享流量池 对应为剩余量 ； 2：流量池 对应为使用量")
    private String flowPoolType;
}
