/*
 * Holds the area filters, enterprise code and name, and paging bounds for an enterprise-customer
 * query as a serializable request. Because the getters and setters are written out by hand, @Data
 * adds only what is absent: equals, hashCode and toString over all six fields.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmCustomerReq implements Serializable {
    /**
     * Fixed, so serialized forms stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = -9109408827201620792L;
    /**
     * 应用地市：集团企管号01
     */
    private String areaCode;
    /* *
     * 地市标识汇总模式：01 集团企管归属地 02:集团客户归属地
     */
    private String areaCodeType;

    private String ecCode;//企管客户代码
    private String ecName;//企业客户名称
    private Long startNum;//分页开始页数
    private Long endNum;//分页结束页数


    /**
     * Arguments follow field order, so swapping two String arguments or the two Long arguments
     * still compiles but fills the wrong fields.
     */
    public CmCustomerReq(String areaCode, String areaCodeType, String ecCode, String ecName, Long startNum, Long endNum) {
        this.areaCode = areaCode;
        this.areaCodeType = areaCodeType;
        this.ecCode = ecCode;
        this.ecName = ecName;
        this.startNum = startNum;
        this.endNum = endNum;
    }

    /**
     * Java drops the default constructor once the six-argument one is declared, so this one keeps
     * no-argument creation available.
     */
    public CmCustomerReq() {
    }


    /**
     * 应用地市：集团企管号01
     */
    public String getAreaCode() {
        return areaCode;
    }

    /*
     * 地市标识汇总模式：01 集团企管归属地 02:集团客户归属地
     */
    public String getAreaCodeType() {
        return areaCodeType;
    }

    public String getEcCode() {
        return ecCode;
    }

    public String getEcName() {
        return ecName;
    }

    /**
     * Returns the boxed value, which may be null, so unboxing it without a check can throw.
     */
    public Long getStartNum() {
        return startNum;
    }

    public Long getEndNum() {
        return endNum;
    }


    /**
     * 应用地市：集团企管号01
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /*
     * 地市标识汇总模式：01 集团企管归属地 02:集团客户归属地
     */
    public void setAreaCodeType(String areaCodeType) {
        this.areaCodeType = areaCodeType;
    }

    public void setEcCode(String ecCode) {
        this.ecCode = ecCode;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public void setStartNum(Long startNum) {
        this.startNum = startNum;
    }

    public void setEndNum(Long endNum) {
        this.endNum = endNum;
    }

}
