/*
 * Carries the optional filters for a group-information query: customer id, province code, group
 * name, offering name and offering code. Each field is a nullable string with no validation
 * annotations, so a request may supply any subset of them. The ApiModelProperty annotations only
 * document the fields and their examples for Swagger.
 */
package pritania.ccmp.portal.module.offering.model.querygroupinfo;

import io.swagger.annotations.ApiModelProperty;

public class GroupInfoVO {
    
    /**
     * required = false only affects the Swagger documentation; nothing in this class rejects a
     * null or empty value.
     */
    @ApiModelProperty(value = "客户ID", required = false, example = "4001")
    private String custId;
    
    @ApiModelProperty(value = "省代码", required = false, example = "100")
    private String beId;
    
    @ApiModelProperty(value = "群组名称", required = false, example = "群组名称")
    private String groupCname;
    
    @ApiModelProperty(value = "资费名称", required = false, example = "资费名称")
    private String offeringName;
    
    @ApiModelProperty(value = "资费Code", required = false, example = "资费Code")
    private String offeringCode;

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

    public String getGroupCname() {
        return groupCname;
    }

    public void setGroupCname(String groupCname) {
        this.groupCname = groupCname;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    /**
     * Prints all five fields, so logs show which filters were supplied.
     */
    @Override
    public String toString() {
        return "GroupInfoVO [custId=" + custId + ", beId=" + beId + ", groupCname=" + groupCname + ", offeringName="
                + offeringName + ", offeringCode=" + offeringCode + "]";
    }
}
