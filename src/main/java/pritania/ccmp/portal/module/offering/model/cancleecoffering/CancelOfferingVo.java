/*
 * Request body for cancelling one offering instance, serializable and documented for Swagger.
 * effectMode, offeringInstId and offeringId carry @NotEmpty without groups, so they are enforced
 * only when validation runs the Default group, while the two package identifiers are optional.
 */
package pritania.ccmp.portal.module.offering.model.cancleecoffering;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotEmpty;

public class CancelOfferingVo implements Serializable {
    @ApiModelProperty("生效模式")
    @NotEmpty(message = "effectMode不能为空")
    private String effectMode;
    @ApiModelProperty("实例资费Id")
    @NotEmpty(message = "offeringInstId不能为空")
    private String offeringInstId;
    @ApiModelProperty("资费Id")
    @NotEmpty(message = "offeringId不能为空")
    private String offeringId;
    /**
     * Both package fields have no constraint, so they stay null when the caller omits them and
     * toString prints "null" for them.
     */
    @ApiModelProperty("实例包资费Id")
    private String pkgOfferingInstId;
    @ApiModelProperty("包资费Id")
    private String pkgOfferingId;

    public String getPkgOfferingInstId() {
        return pkgOfferingInstId;
    }

    public void setPkgOfferingInstId(String pkgOfferingInstId) {
        this.pkgOfferingInstId = pkgOfferingInstId;
    }

    public String getPkgOfferingId() {
        return pkgOfferingId;
    }

    public void setPkgOfferingId(String pkgOfferingId) {
        this.pkgOfferingId = pkgOfferingId;
    }

    public String getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(String effectMode) {
        this.effectMode = effectMode;
    }

    public String getOfferingInstId() {
        return offeringInstId;
    }

    public void setOfferingInstId(String offeringInstId) {
        this.offeringInstId = offeringInstId;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    @Override
    public String toString() {
        return "CancelOfferingVo [effectMode=" + effectMode + ", offeringInstId=" + offeringInstId + ", offeringId="
                + offeringId + ", pkgOfferingInstId=" + pkgOfferingInstId + ", pkgOfferingId=" + pkgOfferingId + "]";
    }
}
