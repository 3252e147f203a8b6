/*
 * Query parameters for listing trigger logs. searchType chooses the mode: 0 is quick search, which
 * the field comments tie to searchParam as a fuzzy match on rule name, and 1 is advanced search
 * over the other fields. For actionType, 0 means all types, 1 SMS, 2 email and 3 API. A ruleType
 * of 0 means all types, and any other value is read as a general rule code.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
@ApiModel(value = "查询触发日志列表的请求类", description = "查询触发日志列表的请求类")
public class TriggerLogsRequest implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -5555125005131316163L;

    /**
     * 查询类型 快速查询：0，高级查询：1
     */
    @ApiModelProperty(value = "查询类型 快速查询：0，高级查询：1")
    private String searchType;

    /**
     * 快速查询字段，其他为高级查询字段；可以对规则名称进行模糊查询
     */
    @ApiModelProperty(value = "快速查询字段，其他为高级查询字段；可以对规则名称进行模糊查询")
    private  String searchParam;

    /**
     * 自定义规则名称，可模糊查询
     */
    @ApiModelProperty(value = "自定义规则名称，可模糊查询")
    private String definedRuleName;

    /**
     * 自定义规则编码
     */
    @ApiModelProperty(value = "自定义规则编码")
    private String definedRuleCode;

    /**
     * 动作类型 0:全部；1:短信；2:邮件；3:api
     */
    @ApiModelProperty(value = "动作类型 0:全部、1:短信、2:邮件、3:api")
    private String actionType;

    /**
     * 开始时间 时间戳
     */
    @ApiModelProperty(value = "开始时间 时间戳")
    private Date startTime;

    /**
     * 结束时间 时间戳
     */
    @ApiModelProperty(value = "结束时间 时间戳")
    private Date endTime;

    /**
     * 规则类型 : 0：全部;  其余值为总体规则编码
     */
    @ApiModelProperty(value = "规则类型 : 0：全部;  其余值为总体规则编码")
    private String ruleType;
}
