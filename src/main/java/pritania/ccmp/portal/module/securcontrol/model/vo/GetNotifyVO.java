/*
 * A notification setting written by @Data: an id, a remind type (0 all day, 1 daytime), a send way
 * (0 SMS, 1 email, 2 API) and an address.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetNotifyVO {
    @ApiModelProperty(value = "ID")
    private String id;

    @ApiModelProperty(value = "提醒推送类别，0：全天，1：日间")
    private Integer remindType;

    @ApiModelProperty(value = "发送方式,0：短信，1：邮件，2：api")
    private Integer sendWay;

    @ApiModelProperty(value = "发送地址")
    private String sendAddress;
}
