/*
 * Carries one trigger-log entry back to API callers as a Serializable value object. Lombok's @Data
 * generates the getters, setters, equals/hashCode and toString, and the two constructor
 * annotations allow building it empty or with every field at once. Swagger annotations document
 * each field for the API description.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询触发日志列表的返回类
 *
 * @rule_type:"规则类型",
 * @general_rule_code:"总体规则编码",
 * @general_rule_name:"总体规则名称",
 */
@ApiModel(value = "查询触发日志列表的返回类", description = "查询触发日志列表的返回类")
@AllArgsConstructor
@NoArgsConstructor
@Data
public class TriggerLogsResponse implements Serializable {

    /**
     * An explicit serial version stops Java serialization from deriving one from the class shape,
     * which would change whenever a field is added or removed.
     */
    private static final long serialVersionUID = -6725357846998816903L;

    @ApiModelProperty("触发日志ID")
    private Long triggerLogId;

    @ApiModelProperty("自定义规则名称")
    private String definedRuleName;

    @ApiModelProperty("规则类型 1：卡状态监控类;2：通信监控类;3：用量监控类;4：LPWA监控类")
    private String ruleType;

    @ApiModelProperty("总体规则编码")
    private String generalRuleCode;

    @ApiModelProperty("总体规则名称")
    private String generalRuleName;

    /**
     * Held as a java.util.Date rather than a raw number, so how it is rendered as a timestamp
     * depends on the JSON serializer's date handling.
     */
    @ApiModelProperty("通知发送时间 时间戳")
    private Date triggerLogSendTime;

    /**
     * The action codes are kept as strings, like ruleType, so they are compared as "1" to "4" and
     * not as integers.
     */
    @ApiModelProperty("1:短信、2:邮件、3:api、4:变更卡服务")
    private String actionType;

    @ApiModelProperty("触发日志内容")
    private String content;

    @ApiModelProperty("自定义规则编码")
    private String definedRuleCode;

}
