/*
 * Request to set several power-saving parameters on one card. The msisdn must be non-blank and
 * pass the Msisdn constraint. The list of DimoutParamDTO entries must be non-empty, and @Valid
 * validates each entry in turn. checkParams separately detects a repeated configuration type.
 */
package pritania.ccmp.portal.module.lpwa.model;

import pritania.ccmp.portal.common.validate.Msisdn;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

@ApiModel("终端配置(多个)")
public class DimoutSetDTO implements Serializable{

    /** 手机号 */
    @ApiModelProperty(value = "物联卡卡号",required = true,example = "15011000000")
    @NotBlank(message = "${lpwa.dimout.msisdnNotBlack}")
    @Msisdn(message = "${lpwa.dimout.msisdNotPattern}")
    private String msisdn;

    /** 配置参数 */
    @ApiModelProperty(value = "终端节电配置参数" , required = true)
    @NotEmpty(message = "${lpwa.dimout.configParamDefect}")
    @Valid
    private List<DimoutParamDTO> setParams;

    /**
     * Hidden from the Swagger docs and carries no validation constraint.
     */
    @ApiModelProperty(hidden = true)
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * 校验参数(重复)
     * @return
     */
    public boolean checkParams(){
        // Scans in order and remembers each type seen. For types [1, 2, 1] the third entry is
        // already listed, so the result is false; [1, 2] gives true. Two null types also count as
        // a repeat, since List.contains matches null. A null setParams throws NullPointerException
        // at the loop.
        List<Integer> list = new ArrayList<>();
        for(DimoutParamDTO mp : setParams){
            if(list.contains(mp.getParamType())){
                return false;
            }
            list.add(mp.getParamType());
        }
        return true;
    }

    @Override
    public String toString() {
        return "DimoutSetDTO{" +
                "msisdn='" + msisdn + '\'' +
                ", setParams=" + setParams +
                '}';
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public List<DimoutParamDTO> getSetParams() {
        return setParams;
    }

    public void setSetParams(List<DimoutParamDTO> setParams) {
        this.setParams = setParams;
    }
}
