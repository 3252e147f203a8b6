/*
 * Query input naming one card; custId is hidden from the API docs only, so JSON can still set it.
 */
package pritania.ccmp.portal.module.ota.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 按卡号查询eSIM卡
 */
@Data
public class MsisdnDTO {

    @ApiModelProperty("卡号")
    private String msisdn;

    @ApiModelProperty(hidden = true)
    private String custId;
}
