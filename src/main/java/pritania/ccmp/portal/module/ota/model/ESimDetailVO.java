/*
 * Response model holding one eSIM card's identifiers, its operator and its audit time; Lombok
 * @Data generates accessors, equals and hashCode.
 */
package pritania.ccmp.portal.module.ota.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * eSIM卡详情
 */
@Data
public class ESimDetailVO {

    @ApiModelProperty("卡号")
    private String msisdn;

    @ApiModelProperty("ICCID")
    private String iccid;

    @ApiModelProperty("IMSI")
    private String imsi;

    @ApiModelProperty("EUICCID")
    private String euiccId;

    @ApiModelProperty("运营商名称")
    private String operatorName;

    /**
     * No time zone is given, so Jackson formats auditDate in the ObjectMapper's configured zone.
     */
    @ApiModelProperty("审核时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date auditDate;
}
