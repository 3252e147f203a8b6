/*
 * Request body reporting that a monitoring rule fired, documented for Swagger and checked by Bean
 * Validation wherever validation is applied. Rule ID and measure ID must be non-blank, while usage
 * value and both timestamps must be non-null. Subscriber, customer and group IDs are unchecked and
 * may all be null.
 */
package pritania.ccmp.portal.module.autorule.model.vo.forwardinterfacemutual;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@ApiModel(value = "监控规则触发数据的请求类", description = "监控规则触发数据的请求类")
@Data
public class MonitorTriggerDataRequest implements Serializable {


    private static final long serialVersionUID = -343063651899558350L;

    @ApiModelProperty(value = "监控规则唯一标识")
    @NotBlank(message = "监控规则唯一标识不能为空")
    private String monitorRuleId;

    /**
     * No constraint ties these three IDs together, so a request may carry any subset of them,
     * including none.
     */
    @ApiModelProperty(value = "用户Id")
    private String subsId;

    @ApiModelProperty(value = "客户Id")
    private String custId;

    @ApiModelProperty(value = "群组Id")
    private String groupId;

    @ApiModelProperty(value = "实际使用值， 若“监控模板类型”是累积量，则返回累积量；若“监控模板类型”是免费资源剩余量，则返回剩余量； ")
    @NotNull(message = "实际使用值不能为空 ")
    private Long usageValue;

    @ApiModelProperty(value = "规则触发时间 时间戳 ")
    @NotNull(message = "规则触发时间不能为空 ")
    private Date occurrenceTime;

    @ApiModelProperty(value = "规则通知发送时间 时间戳 ")
    @NotNull(message = "规则通知发送时间不能为空 ")
    private Date createTime;

    @ApiModelProperty(value = "单位")
    @NotBlank(message = "单位不能为空 ")
    private String measureId;



}
