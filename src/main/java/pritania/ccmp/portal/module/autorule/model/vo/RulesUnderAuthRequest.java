/*
 * Request body for listing custom rules under an authority. Per its comment, searchType selects a
 * quick search by searchParam, an advanced search by the other fields, or otherwise a lookup by
 * rule code. The Swagger annotations only document the fields and declare no validation, so any
 * field may arrive null.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 查询授权下的自定义规则列表的请求类
 */
@Data
@ApiModel(value = "查询自定义规则列表的请求类", description = "查询自定义规则列表的请求类")
public class RulesUnderAuthRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 查询类型 快速查询：0，高级查询：1，其他：按规则编码
     */
    @ApiModelProperty(value = "查询类型 快速查询：0，高级查询：1")
    private String searchType;

    /**
     * 快速查询字段
     */
    @ApiModelProperty(value = "快速查询字段")
    private String searchParam;

    /**
     * 自定义规则名称
     */
    @ApiModelProperty(value = "自定义规则名称")
    private String definedRuleName;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private String createBy;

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
     * 规则状态 1:运行中；2:已暂停
     */
    @ApiModelProperty(value = "规则状态 1:运行中；2:已暂停")
    private String ruleStatus;

    /**
     * 规则类型 0:全部；其余值为总体规则编码
     */
    @ApiModelProperty(value = "规则类型 0:全部；其余值为总体规则编码")
    private String ruleType;
}
