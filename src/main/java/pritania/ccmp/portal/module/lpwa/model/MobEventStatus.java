/*
 * Pairs one event type with its subscription state, where 0 means subscribed and 1 not; Lombok
 * generates the accessors.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class MobEventStatus {

    @ApiModelProperty(value = "事件类型", required = true)
    private Integer eventType;

    @ApiModelProperty(value = "订阅状态,订阅:0/未订阅:1", required = true, allowableValues = "0,1")
    private Integer sbsStatus;
}
