/*
 * Request to subscribe one card to several mobility events: a msisdn, a non-empty list of
 * MobEventParamDTO entries with each one validated through @Valid, and a custId hidden from the
 * docs. The class-level ScriptAssert runs checkParams only in the NextStep group. A repeated event
 * type is therefore rejected, with a fixed conflict message, only when that group is validated.
 */
package pritania.ccmp.portal.module.lpwa.model;

import pritania.ccmp.portal.common.validate.Msisdn;
import pritania.ccmp.portal.module.lpwa.validate.NextStep;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.ScriptAssert;

/**
 * 多个订阅事件参数
 *
 */
@ApiModel("多个订阅事件参数")
@ScriptAssert(lang = "javascript",script = "_this.checkParams()", message = "相同的移动事件类型存在多个，发生冲突", groups = NextStep.class)
public class MobEventDTO implements Serializable{

    @ApiModelProperty(value = "物联卡卡号",example = "15011000000")
    @NotBlank(message = "${lpwa.dimout.msisdnNotBlack}")
    @Msisdn(message = "${NB卡号格式不匹配}")
    private String msisdn;

    @ApiModelProperty(value = "订阅参数列表")
    @NotEmpty(message = "${lpwa.dimout.configParamDefect}")
    @Valid
    private List<MobEventParamDTO> subParams;

    @ApiModelProperty(hidden = true)
    private String custId;

    /**
     * 校验参数(重复)
     * @return
     */
    public boolean checkParams(){
        // Keeps the event types seen so far and returns false at the first repeat. For example,
        // [0, 3, 0] fails at the third entry, while [0, 3, 5] passes. A null subParams throws
        // NullPointerException at the loop.
        List<Integer> list = new ArrayList<>();
        for(MobEventParamDTO mp : subParams){
            if(list.contains(mp.getEventType())){
                return false;
            }
            list.add(mp.getEventType());
        }
        return true;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public List<MobEventParamDTO> getSubParams() {
        return subParams;
    }

    public void setSubParams(List<MobEventParamDTO> subParams) {
        this.subParams = subParams;
    }

    @Override
    public String toString() {
        return "MobEventDTO{" +
                "msisdn='" + msisdn + '\'' +
                ", subParams=" + subParams +
                '}';
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustId() {
        return custId;
    }
}
