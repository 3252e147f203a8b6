/*
 * Holds one notification setting as a Lombok data object: the generated accessors let Jackson read
 * and write the visible fields, and the Swagger annotations describe those fields in the API docs.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SearchNotify {

    @ApiModelProperty(value = "ID")
    private String id;

    @ApiModelProperty(value = "套餐：0，或费用类型：1")
    private Integer type;

    @ApiModelProperty(value = "套餐状态,0：开启，1关闭")
    private Integer status;

    @ApiModelProperty(value = "提醒推送类别，0：全天，1：日间")
    private Integer remindType;

    @ApiModelProperty(value = "发送方式,0：短信，1：邮件，2：api")
    private Integer sendWay;

    @ApiModelProperty(value = "发送地址")
    private String sendAddress;

    @ApiModelProperty(value = "通知类型")
    private String notifyCode;

    @ApiModelProperty(value = "通知类型名")
    private String notifyCodeName;

    /**
     * This field and the three after it are hidden from the API docs and ignored by Jackson, so
     * request JSON cannot fill them and response JSON leaves them out.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String notifyType;

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String notifyName;

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String custId;

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String operCode;

}
