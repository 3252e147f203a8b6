/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for the four card
 * identity fields below.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SimDetails {

    @ApiModelProperty(value = "卡号")
    private String msisdn;

    /**
     * ICCID
     */
    @ApiModelProperty(value = "ICCID")
    private String iccid;

    /**
     * IMSI
     */
    @ApiModelProperty(value = "IMSI")
    private String imsi;
    /**
     * 客户编码
     */
    @ApiModelProperty(value = "客户编码")
    private String subsId ;



}
