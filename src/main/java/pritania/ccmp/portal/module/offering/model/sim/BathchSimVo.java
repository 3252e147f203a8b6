/*
 * Carries a batch SIM subscription request: customer and province, SIM query filters, the main
 * offering ID, the new and old offering lists, an order number and an uploaded file name. Bean
 * Validation requires the main offering ID and the offering list for the SimBatchSubOrder,
 * SimBatchSubCancle and SimBatchSubChange groups, and the old list only for SimBatchSubChange,
 * cascading into each list element through @Valid. Helper methods reshape the request in place by
 * clearing the query filters or the old list, or by pushing an operation type or package offering
 * ID into every element of one list. Each list helper does nothing when its list is null or empty.
 */
package pritania.ccmp.portal.module.offering.model.sim;

import pritania.ccmp.portal.module.offering.model.common.OfferingInfo;
import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;

public class BathchSimVo {

    /**
     * SIM卡用户归属集团客户
     */
    @ApiModelProperty("SIM卡用户归属集团客户")
    private String custId;

    /**
     * SIM卡所属省
     */
    private String beId;

    /**
     * 号码
     */
    private String msisdn;

    /**
     * 状态
     */
    private String status;

    /**
     * iccid
     */
    private String iccid;

    /**
     * imsi卡
     */
    private String imsi;

    /**
     * 网络类型
     */
    private String netType;

    /**
     * 激活日期，开始时间
     */
    private Long activeDateStart;

    /**
     * 激活日期，结束时间
     */
    private Long activeDateEnd;

    /**
     * 开户日期，开始时间
     */
    private Long openTimeStart;

    /**
     * 开户日期，结束时间
     */
    private Long openTimeEnd;


    /**
     * 备注
     */
    private String remark;



    /**
     * 主体商品编码
     */
    @ApiModelProperty("主体商品编码")
    @NotEmpty(message = "mainOfferingId不能为空",
            groups = {Groups.SimBatchSubOrder.class, Groups.SimBatchSubCancle.class,Groups.SimBatchSubChange.class})
    private String mainOfferingId;
    /**
     * 包信息列表
     */
    @ApiModelProperty("商品信息列表")
    @NotEmpty(message = "offeringInfo不能为空",
            groups = {Groups.SimBatchSubOrder.class, Groups.SimBatchSubCancle.class,Groups.SimBatchSubChange.class})
    @Valid
    private List<OfferingInfo> offeringInfo;

    /**
     * 原包信息列表
     */
    @ApiModelProperty("原商品信息列表")
    @NotEmpty(message = "oldOfferingInfo不能为空",
            groups = {Groups.SimBatchSubChange.class})
    @Valid
    private List<OfferingInfo> oldOfferingInfo;

    /**
     * 运管平台侧订单号
     */
    @ApiModelProperty("运管平台侧订单号")
    private String cmpOrderId;


    /**
     * 上传文件名称
     */
    @ApiModelProperty("上传文件名称")
    private String fileName;


    /**
     * Nulls every filter field from msisdn through remark. It leaves custId, beId, mainOfferingId,
     * both offering lists, cmpOrderId and fileName untouched, so the request keeps its order data
     * but carries no filter values.
     */
    public void setQueryConditionNull() {
        this.msisdn = null;
        this.status = null;
        this.iccid = null;
        this.imsi = null;
        this.netType = null;
        this.activeDateStart = null;
        this.activeDateEnd = null;
        this.openTimeStart = null;
        this.openTimeEnd = null;
        this.remark = null;
    }

    public void setOldOfferNull() {
        this.oldOfferingInfo = null;
    }

    /**
     * Calls changeOperType with the same operType on every element of offeringInfo;
     * oldOfferingInfo is not touched, which lets the two lists carry different types.
     */
    public void changeOperType(String operType) {
        if (null != this.offeringInfo && !this.offeringInfo.isEmpty()) {
            this.offeringInfo.forEach(o -> o.changeOperType(operType));
        }
    }

    /**
     * Counterpart of changeOperType for oldOfferingInfo, so in a change request the old elements
     * can get a different operation type from the new ones.
     */
    public void changeOldOperType(String oldOperType) {
        if (null != this.oldOfferingInfo && !this.oldOfferingInfo.isEmpty()) {
            this.oldOfferingInfo.forEach(o -> o.changeOperType(oldOperType));
        }
    }

    /**
     * Reads the package offering ID from the first old element only, and returns whatever that
     * element holds, which may itself be null. With a null or empty old list the result is "".
     */
    public String getOldPagOfferingId() {
        String pkgOfferingId = "";
        if (null != this.oldOfferingInfo && !this.oldOfferingInfo.isEmpty()) {
            pkgOfferingId = oldOfferingInfo.get(0).getPkgOfferingId();
        }
        return pkgOfferingId;
    }

    /**
     * Overwrites the package offering ID with null on every old element, so a caller that needs
     * the value must read it through getOldPagOfferingId before this runs.
     */
    public void setOldPagOfferingIdNull() {
        if (null != this.oldOfferingInfo && !this.oldOfferingInfo.isEmpty()) {
            this.oldOfferingInfo.forEach(o -> o.setPkgOfferingId(null));
        }
    }

    /**
     * Writes the same package offering ID into every new element, replacing whatever each one
     * held; the final modifier only stops the parameter being reassigned.
     */
    public void setPagOfferingId(final String pagOfferingId) {
        if (null != this.offeringInfo && !this.offeringInfo.isEmpty()) {
            this.offeringInfo.forEach(o -> o.setPkgOfferingId(pagOfferingId));
        }
    }

    public String getCustId() {
        return custId;
    }

    public String getBeId() {
        return beId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getStatus() {
        return status;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getNetType() {
        return netType;
    }

    public Long getActiveDateStart() {
        return activeDateStart;
    }

    public Long getActiveDateEnd() {
        return activeDateEnd;
    }

    public Long getOpenTimeStart() {
        return openTimeStart;
    }

    public Long getOpenTimeEnd() {
        return openTimeEnd;
    }

    public String getRemark() {
        return remark;
    }

    public String getMainOfferingId() {
        return mainOfferingId;
    }

    public List<OfferingInfo> getOfferingInfo() {
        return offeringInfo;
    }

    public List<OfferingInfo> getOldOfferingInfo() {
        return oldOfferingInfo;
    }

    public String getCmpOrderId() {
        return cmpOrderId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setActiveDateStart(Long activeDateStart) {
        this.activeDateStart = activeDateStart;
    }

    public void setActiveDateEnd(Long activeDateEnd) {
        this.activeDateEnd = activeDateEnd;
    }

    public void setOpenTimeStart(Long openTimeStart) {
        this.openTimeStart = openTimeStart;
    }

    public void setOpenTimeEnd(Long openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMainOfferingId(String mainOfferingId) {
        this.mainOfferingId = mainOfferingId;
    }

    public void setOfferingInfo(List<OfferingInfo> offeringInfo) {
        this.offeringInfo = offeringInfo;
    }

    public void setOldOfferingInfo(List<OfferingInfo> oldOfferingInfo) {
        this.oldOfferingInfo = oldOfferingInfo;
    }

    public void setCmpOrderId(String cmpOrderId) {
        this.cmpOrderId = cmpOrderId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Prints every field through its getter, so the two lists appear through their own toString
     * and their element detail depends on OfferingInfo.toString.
     */
    @Override
    public String toString() {
        return "BathchSimVo(custId=" + this.getCustId() + ", beId=" + this.getBeId() + ", msisdn=" + this.getMsisdn() + ", status=" + this.getStatus() + ", iccid=" + this.getIccid() + ", imsi=" + this.getImsi() + ", netType=" + this.getNetType() + ", activeDateStart=" + this.getActiveDateStart() + ", activeDateEnd=" + this.getActiveDateEnd() + ", openTimeStart=" + this.getOpenTimeStart() + ", openTimeEnd=" + this.getOpenTimeEnd() + ", remark=" + this.getRemark() + ", mainOfferingId=" + this.getMainOfferingId() + ", offeringInfo=" + this.getOfferingInfo() + ", oldOfferingInfo=" + this.getOldOfferingInfo() + ", cmpOrderId=" + this.getCmpOrderId() + ", fileName=" + this.getFileName() + ")";
    }
}
