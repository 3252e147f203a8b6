/*
 * Holds the input of a changeable-offering search: customer and province identifiers, the main and
 * supplementary offering IDs, subscriber details and a paging object. Bean Validation checks the
 * two offering IDs only when the Groups.searchChangeableOfferings group is validated, requiring
 * each to be non-null and 1 to 32 characters long. Fields marked hidden are left out of the
 * Swagger model, and no constraint applies to them. All state moves through plain getters and
 * setters with no logic of their own.
 */
package pritania.ccmp.portal.module.offering.model.searchchangeable;

import pritania.ccmp.portal.module.offering.model.PageQuery;
import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 商品推荐入参
 */
public class ChangeableOfferVO implements Serializable {

    /**
     * ECID
     */
    @ApiModelProperty(value = "custId", example = "4001")
    private String custId;
    /**
     * 省份
     */
    @ApiModelProperty(value = "beId", example = "230")
    private String beId;
    /**
     * 主商品ID
     */
    @ApiModelProperty(value = "mainOfferingId", example = "4001")
    @NotNull(message = "mainOfferingId缺失", groups = Groups.searchChangeableOfferings.class)
    @Size(min = 1, max = 32, groups = Groups.searchChangeableOfferings.class)
    private String mainOfferingId;
    /**
     * 从商品ID
     */
    @ApiModelProperty(value = "supplendOfferingId", example = "4001")
    @NotNull(message = "supplendOfferingId缺失", groups = Groups.searchChangeableOfferings.class)
    @Size(min = 1, max = 32, groups = Groups.searchChangeableOfferings.class)
    private String supplendOfferingId;
    /**
     * Hidden from the Swagger model like subsId and page, and it carries no constraint, so it
     * stays null unless a setter fills it.
     */
    @ApiModelProperty(hidden = true)
    private String subsType;
    /**
     * 用户编码
     */
    @ApiModelProperty(hidden = true)
    private String subsId;
    /**
     * Page对象
     */
    @ApiModelProperty(hidden = true)
    private PageQuery page;


    /**
     * Lists all seven fields in declaration order, quoting each String, so a missing value prints
     * as subsType='null' while page prints through its own toString.
     */
    @Override
    public String toString() {
        return "ChangeableOfferVO{" +
                "custId='" + custId + '\'' +
                ", beId='" + beId + '\'' +
                ", mainOfferingId='" + mainOfferingId + '\'' +
                ", supplendOfferingId='" + supplendOfferingId + '\'' +
                ", subsType='" + subsType + '\'' +
                ", subsId='" + subsId + '\'' +
                ", page=" + page +
                '}';
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getBeId() {
        return beId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public String getMainOfferingId() {
        return mainOfferingId;
    }

    public void setMainOfferingId(String mainOfferingId) {
        this.mainOfferingId = mainOfferingId;
    }

    public String getSupplendOfferingId() {
        return supplendOfferingId;
    }

    /**
     * Nothing is checked here; the 1 to 32 length rule only applies when a validator runs with the
     * searchChangeableOfferings group, so a 40-character ID set here is kept until that validation
     * rejects it.
     */
    public void setSupplendOfferingId(String supplendOfferingId) {
        this.supplendOfferingId = supplendOfferingId;
    }

    public String getSubsType() {
        return subsType;
    }

    public void setSubsType(String subsType) {
        this.subsType = subsType;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public PageQuery getPage() {
        return page;
    }

    public void setPage(PageQuery page) {
        this.page = page;
    }
}
