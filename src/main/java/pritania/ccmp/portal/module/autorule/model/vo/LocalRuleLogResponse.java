/*
 * Serializable response row for one locally executed rule trigger log entry. Only @Data is
 * present, so the class has just the implicit no-argument constructor and is filled through
 * setters.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @description 查询本地执行触发日志对应的返回类
 */
@Data
@ApiModel(value = "查询本地执行触发日志对应的返回类", description = "查询本地执行触发日志对应的返回类")
public class LocalRuleLogResponse implements Serializable {

    private static final long serialVersionUID = -5359644815146453135L;

    @ApiModelProperty(value = "MSISDN")
    private String msisdn;

    @ApiModelProperty(value = "触发日志时间 时间戳")
    private Date triggerTime;

    /**
     * Neither this field nor reason carries ApiModelProperty, so both appear in the API model
     * without any description.
     */
    private Date cardStatusTime;

    private String reason;


}
