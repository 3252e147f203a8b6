/*
 * Carries one terminal event subscription request: the event type and whether to subscribe or
 * cancel. Default-group validation requires a non-null eventType and keeps sbsStatus within 0 to
 * 1. The class-level ScriptAssert runs only for the NextStep group and evaluates checkParams
 * through a JavaScript engine, which limits eventType to the listed codes.
 */
package pritania.ccmp.portal.module.lpwa.model;

import pritania.ccmp.portal.module.lpwa.validate.NextStep;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;
import org.hibernate.validator.constraints.ScriptAssert;

/**
 * 终端事件参数对象DTO类
 */
@ApiModel("订阅事件参数")
@ScriptAssert(lang = "javascript", script = "_this.checkParams()",message = "订阅事件类型错误", groups = NextStep.class)
public class MobEventParamDTO implements Serializable {

    @ApiModelProperty(value = "事件类型", required = true, allowableValues = "0,1,3,4,5")
    @NotNull(message = "${lpwa.mobileEvent.typeNotNull}")
    private Integer eventType;

    /**
     * With only max set, Range accepts 0 to 1, so 2 or -1 fail, while a null value passes because
     * Range does not check null.
     */
    @ApiModelProperty(value = "订阅:0/取消订阅:1", required = true, allowableValues = "0,1")
    @Range(max = 1, message = "${lpwa.mobileEvent.sbsStatusError}")
    private Integer sbsStatus;

    //Range 只需要配置最大值，最小值默认是0

    public boolean checkParams() {
          return eventType == 0 || eventType == 1 || eventType == 3 || eventType == 4|| eventType == 5;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Integer getSbsStatus() {
        return sbsStatus;
    }

    public void setSbsStatus(Integer sbsStatus) {
        this.sbsStatus = sbsStatus;
    }

    @Override
    public String toString() {
        return "MobEventParamDTO{" +
                "eventType=" + eventType +
                ", sbsStatus=" + sbsStatus +
                '}';
    }
}
