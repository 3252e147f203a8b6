/*
 * SIM detail query by number and time range. required=true in Swagger only documents the fields
 * and does not reject a missing value.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * SIM卡详单查询条件
 */
@Data
public class SimDetailDTO {

    @ApiModelProperty(value = "卡号", required = true)
    private String msisdn;

    @ApiModelProperty(value = "起始时间", required = true)
    private Date startTime;

    @ApiModelProperty(value = "结束时间", required = true)
    private Date endTime;
}
