/*
 * Carries one customer usage statistic: the statistics date, customer, type code and date type,
 * with the usage and accumulated amounts. Accessors are written by hand, and only setTypeCode
 * changes the value it is given.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.model.BaseEntity;
import pritania.ccmp.portal.module.cm.validate.StatCustUsageQuery;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * Declares Serializable directly as well as extending BaseEntity, and the serialVersionUID field
 * below fixes the serialized version.
 */
public class StatCustUsage  extends BaseEntity implements Serializable {
    private Integer statDate;  //统计日期

    @NotNull(message = "custId can not be null",groups = StatCustUsageQuery.class)
    private int custId; //客户ID

    @NotNull(message = "typeCode can not be null",groups = StatCustUsageQuery.class)
    private String typeCode;    //类型代码

    @NotNull(message = "dateType can not be null",groups = StatCustUsageQuery.class)
    private String dateType;       //日期类型

    private BigDecimal usageBalance;    //使用量

    private BigDecimal accmBalance;     //累计量

    private Date createTime;    //创建时间

    private static final long serialVersionUID = 1L;

    public Integer getStatDate() {
        return statDate;
    }

    public void setStatDate(Integer statDate) {
        this.statDate = statDate;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        // Trims surrounding whitespace, so " 01 " is stored as "01", and null is kept as null
        // rather than being dereferenced.
        this.typeCode = typeCode == null ? null : typeCode.trim();
    }

    public BigDecimal getUsageBalance() {
        return usageBalance;
    }

    public void setUsageBalance(BigDecimal usageBalance) {
        this.usageBalance = usageBalance;
    }

    public BigDecimal getAccmBalance() {
        return accmBalance;
    }

    public void setAccmBalance(BigDecimal accmBalance) {
        this.accmBalance = accmBalance;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        // Stored as given: unlike typeCode, dateType is not trimmed.
        this.dateType = dateType;
    }
}
