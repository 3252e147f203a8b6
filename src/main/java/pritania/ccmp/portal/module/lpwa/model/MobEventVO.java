/*
 * Reports the outcome of subscribing to or cancelling one event type, echoing the type and status
 * with the business-layer result code and description; Lombok generates the accessors.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel("移动性事件订阅结果")
public class MobEventVO {

    @ApiModelProperty(value = "事件类型", required = true)
    private Integer eventType;

    @ApiModelProperty(value = "订阅:0/取消订阅:1", required = true, allowableValues = "0,1")
    private Integer sbsStatus;

    @ApiModelProperty(value = "业务层返回码", required = true)
    private String resultCode;

    @ApiModelProperty(value = "业务层返回码", required = true)
    private String resultDesc;
}
