/*
 * SIM detail result that is generic in its row type T, so one class carries any list of detail
 * records together with the card's number, ICCID and IMSI.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * SIM卡详单
 */
@Data
public class SimDetailVO<T> {

    @ApiModelProperty("卡号")
    private String msisdn;

    @ApiModelProperty("ICCID")
    private String iccid;

    @ApiModelProperty("IMSI")
    private String imsi;

    @ApiModelProperty("详单列表")
    private List<T> list;
}
