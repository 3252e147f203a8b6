/*
 * Holds one card's session status as it is returned inside a GGSN response, with Lombok generating
 * the accessors.
 */
package pritania.ccmp.portal.common.client.ggsn.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

@ApiModel(value = "卡会话信息状态", description = "卡会话状态信息")
@Data
public class GgsnStatus {

    @ApiModelProperty(value = "msisdn")
    private String msisdn;

    /**
     * Per the annotation, "00" marks offline and "01" marks online.
     */
    @ApiModelProperty(value = "在线状态 00：离线 01：在线")
    private String status;

    @ApiModelProperty(value = "创建或更新时间")
    private Date statusDate;

    @ApiModelProperty(value = "ip")
    private String ip;

    private String apnid;

    private String imei;

    @ApiModelProperty(value = "3GPP接入方式")
    private String accessType;

    @ApiModelProperty(value = "创建时间")
    private Date createDate;

    /**
     * This field is primitive, so an absent value reads as 0 rather than null.
     */
    private long statusTimestamp;


}
