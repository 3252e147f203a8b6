/*
 * Id and display name of one OTA operator, with Lombok-generated accessors.
 */
package pritania.ccmp.portal.module.ota.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * OTA运营商
 */
@Data
public class OperatorVO {

    @ApiModelProperty("运营商ID")
    private String operatorId;

    @ApiModelProperty("运营商名称")
    private String operatorName;
}
