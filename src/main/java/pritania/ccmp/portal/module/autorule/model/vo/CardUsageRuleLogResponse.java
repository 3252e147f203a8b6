/*
 * One trigger-log entry for a card's usage rule, giving the remaining amount with its unit and the
 * outcome of the resulting service change.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "查询卡用量对应的返回类", description = "查询卡用量对应的返回类")
@Data
public class CardUsageRuleLogResponse implements Serializable {

    private static final long serialVersionUID = 6198847470616417555L;
    @ApiModelProperty(value = "自定义规则名称")
    private String msisdn;

    @ApiModelProperty(value = "触发日志时间 时间戳")
    private Date triggerTime;

    @ApiModelProperty(value = "剩余量")
    private String surplus;

    @ApiModelProperty(value = "剩余量单位")
    private String unit;

    /**
     * This is a String, so check the outcome with "0".equals(status) rather than a numeric
     * comparison.
     */
    @ApiModelProperty(value = "卡服务变更执行结果 0 : 成功 ； 1：失败")
    private String status;

    @ApiModelProperty(value = "卡服务变更时间")
    private Date serverChangeTime;
    // apn类型
    private String apnType;
}
