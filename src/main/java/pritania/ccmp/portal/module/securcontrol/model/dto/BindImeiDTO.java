/*
 * Request body pairing one MSISDN with an IMEI or TAC; no validation annotation limits either
 * value here.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * IMEI/TAC绑定、变更的请求参数
 */
@Data
public class BindImeiDTO {

    @ApiModelProperty("MSISDN")
    private String msisdn;

    @ApiModelProperty("IMEI(15位)或TAC")
    private String imei;
}
