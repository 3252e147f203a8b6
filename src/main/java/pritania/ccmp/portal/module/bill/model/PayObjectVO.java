/*
 * SIM card identifiers returned as a payable object: subscriber id, number, ICCID and IMSI, all
 * strings.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 付费对象(SIM卡)
 */
@Data
public class PayObjectVO {

    @ApiModelProperty("用户标识")
    private String subsId;

    @ApiModelProperty("卡号")
    private String msisdn;

    @ApiModelProperty("ICCID")
    private String iccid;

    @ApiModelProperty("IMSI")
    private String imsi;
}
