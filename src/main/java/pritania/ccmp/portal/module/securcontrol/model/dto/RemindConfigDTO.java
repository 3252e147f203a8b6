/*
 * Lookup key for one notification setting. The integer codes follow the ranges named in the
 * annotations, and nothing here checks them.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 查询单个通知设置：按ID，或按配置类型、通知类型、通知时间和通知方式
 */
@Data
public class RemindConfigDTO {

    @ApiModelProperty("ID")
    private String id;

    @ApiModelProperty("配置类别,0：套餐，1：费用，2：安全")
    private Integer configType;

    @ApiModelProperty("通知类型")
    private String remindType;

    @ApiModelProperty("提醒推送类别，0：全天，1：日间")
    private Integer timeType;

    @ApiModelProperty("发送方式,0：短信，1：邮件，2：api")
    private Integer sendWay;

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String custId;
}
