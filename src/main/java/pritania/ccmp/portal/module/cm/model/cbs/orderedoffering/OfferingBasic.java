/*
 * Holds one subscribed offering instance as a mutable bean of eighteen string fields, set up for
 * Jackson binding with plain getters and setters. The class-level annotation makes Jackson skip
 * unknown JSON properties instead of failing, so extra fields in a payload do not break binding.
 * The Swagger annotations only document each field. Nothing here checks codes, flags or date
 * formats, so any string, or null, is stored as given. Instances are grouped by OfferingBasicList,
 * and toString prints every field.
 */
package pritania.ccmp.portal.module.cm.model.cbs.orderedoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <pre>
 * 商品类
 * </pre>
 */
@ApiModel("商品类")
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingBasic {

    /**
     * Read this together with ownerEntityType, because the two setters are independent. A caller
     * that changes one must keep the other consistent itself.
     */
    @ApiModelProperty("归属实体标识:ownerEntityType=C，则表示客户标识;ownerEntityType=S，则表示用户标识；")
    private String ownerEntityId;
    /**
     * Expected to hold a single-letter code, but it is stored unchecked. Unlike the request's
     * ownerEntityType, no validation annotation is declared here.
     */
    @ApiModelProperty("归属实体类别 - C: 客户。- A: 账户。 - P: 主产品实例（电信解决方案不使用）。 - S: 用户。 - G: 群用户 - M: 群成员。")
    private String ownerEntityType;
    @ApiModelProperty(value = "商品标识")
    private String offeringId;
    @ApiModelProperty("商品实例标识")
    private String offeringInstId;
    /**
     * Kept as a string code rather than a number or enum. Comparisons must use string equality,
     * such as "2".equals(status), and an unexpected code passes through untouched.
     */
    @ApiModelProperty(value = "商品实例状态"
            + ":数据字典编码：CM_SUBS_OFFER_STATUS。 - 1: 待激活。 - 2: 有效。 - 4: 暂停（Suspend） "
            + "- 8: 预退订。 - 9: 已退订。 - 3: 半停。 - 5: 挂起。")
    private String status;
    /**
     * All date fields here are plain strings with no parsing or format check. Ordering or date
     * arithmetic needs the caller to parse them first, and a date missing from the payload stays
     * null.
     */
    @ApiModelProperty("订购时间")
    private String acceptDate;
    @ApiModelProperty("生效时间")
    private String effDate;
    @ApiModelProperty("失效时间")
    private String expDate;
    /**
     * The setter accepts any string, so readers must handle null or a value other than Y and N.
     */
    @ApiModelProperty("主体商品标识:Y 是 N 不是")
    private String primaryFlag;
    @ApiModelProperty("生效模式")
    private String effMode;
    @ApiModelProperty("激活时间")
    private String activeDate;
    @ApiModelProperty("激活模式")
    private String activeMode;
    @ApiModelProperty("作用对象运营实体标识")
    private String applyObjBeId;
    @ApiModelProperty("作用对象标识")
    private String applyObjId;
    /**
     * Like the other coded fields, this is stored unchecked, so readers should not assume one of
     * the listed letters is present.
     */
    @ApiModelProperty(
            value = "作用对象类型 ;"
                    + "- M: 成员。"
                    + "- R: 赠送。"
                    + "- O: 受赠。"
                    + "- X: 成员订购。"
                    + "- Y: 网外号码。"
                    + "- N: 默认，无作用类型。")
    private String applyObjType;
    @ApiModelProperty("状态变更时间")
    private String statusDate;
    @ApiModelProperty("商品编码")
    private String offeringCode;
    @ApiModelProperty("商品名称")
    private String offeringName;

    public String getOwnerEntityId() {
        return ownerEntityId;
    }

    public void setOwnerEntityId(String ownerEntityId) {
        this.ownerEntityId = ownerEntityId;
    }

    public String getOwnerEntityType() {
        return ownerEntityType;
    }

    public void setOwnerEntityType(String ownerEntityType) {
        this.ownerEntityType = ownerEntityType;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public String getOfferingInstId() {
        return offeringInstId;
    }

    public void setOfferingInstId(String offeringInstId) {
        this.offeringInstId = offeringInstId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    /**
     * The effDate and expDate setters sit apart from their getters further down. Each pair still
     * reads and writes the same field, so bean tooling sees ordinary properties.
     */
    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getPrimaryFlag() {
        return primaryFlag;
    }

    public void setPrimaryFlag(String primaryFlag) {
        this.primaryFlag = primaryFlag;
    }

    public String getEffMode() {
        return effMode;
    }

    public void setEffMode(String effMode) {
        this.effMode = effMode;
    }

    public String getActiveMode() {
        return activeMode;
    }

    public void setActiveMode(String activeMode) {
        this.activeMode = activeMode;
    }

    public String getApplyObjBeId() {
        return applyObjBeId;
    }

    public void setApplyObjBeId(String applyObjBeId) {
        this.applyObjBeId = applyObjBeId;
    }

    public String getApplyObjId() {
        return applyObjId;
    }

    public void setApplyObjId(String applyObjId) {
        this.applyObjId = applyObjId;
    }

    public String getApplyObjType() {
        return applyObjType;
    }

    public void setApplyObjType(String applyObjType) {
        this.applyObjType = applyObjType;
    }

    public String getEffDate() {
        return effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    @Override
    public String toString() {
        // Prints all eighteen fields in declaration order, each wrapped in single quotes. A null
        // field shows as 'null' and an empty string as '', which keeps the two cases apart when
        // reading output.
        return "OfferingBasic{"
                + "ownerEntityId='" + ownerEntityId + '\''
                + ", ownerEntityType='" + ownerEntityType + '\''
                + ", offeringId='" + offeringId + '\''
                + ", offeringInstId='" + offeringInstId + '\''
                + ", status='" + status + '\''
                + ", acceptDate='" + acceptDate + '\''
                + ", effDate='" + effDate + '\''
                + ", expDate='" + expDate + '\''
                + ", primaryFlag='" + primaryFlag + '\''
                + ", effMode='" + effMode + '\''
                + ", activeDate='" + activeDate + '\''
                + ", activeMode='" + activeMode + '\''
                + ", applyObjBeId='" + applyObjBeId + '\''
                + ", applyObjId='" + applyObjId + '\''
                + ", applyObjType='" + applyObjType + '\''
                + ", statusDate='" + statusDate + '\''
                + ", offeringCode='" + offeringCode + '\''
                + ", offeringName='" + offeringName + '\''
                + '}';
    }


}
