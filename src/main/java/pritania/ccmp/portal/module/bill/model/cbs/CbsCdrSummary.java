/*
 * Jackson-mapped summary row from a CBS detail response. It groups service, flow, roam and
 * bill-cycle codes with a list of volume figures. @JsonIgnoreProperties(ignoreUnknown = true) lets
 * extra incoming JSON fields be dropped instead of failing deserialization. It is reached through
 * CbsDetailResp.cdrSummary.
 */
package pritania.ccmp.portal.module.bill.model.cbs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * CBS汇总详单
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CbsCdrSummary {

    /**
     * 业务类型
     */
    private String serviceCategory;

    /**
     * 业务类别
     */
    private String seriveType;

    /**
     * 业务类别描述性名称
     */
    private String serviceTypeName;

    /**
     * 话单流程类型
     */
    private String flowType;

    /**
     * 漫游标识
     */
    private String roamFlag;

    /**
     * 计费周期标识
     */
    private String billCycleID;

    /**
     * 计费量信息
     */
    private List<CbsVolumeInfo> volumeInfo;

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    /**
     * Jackson derives the JSON key "seriveType" from this accessor pair, so renaming it changes
     * which incoming field is mapped.
     */
    public String getSeriveType() {
        return seriveType;
    }

    public void setSeriveType(String seriveType) {
        this.seriveType = seriveType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getRoamFlag() {
        return roamFlag;
    }

    public void setRoamFlag(String roamFlag) {
        this.roamFlag = roamFlag;
    }

    /**
     * The JSON key derived from this pair is "billCycleID", with that exact casing.
     */
    public String getBillCycleID() {
        return billCycleID;
    }

    public void setBillCycleID(String billCycleID) {
        this.billCycleID = billCycleID;
    }

    /**
     * Returns the stored list itself, which stays null when the JSON has no volumeInfo.
     */
    public List<CbsVolumeInfo> getVolumeInfo() {
        return volumeInfo;
    }

    public void setVolumeInfo(List<CbsVolumeInfo> volumeInfo) {
        this.volumeInfo = volumeInfo;
    }
}
