/*
 * Holds the query parameters for an account lookup: an id, an id type and a customer id, plus
 * whatever BaseEntity supplies. The two annotated fields are checked when bean validation runs on
 * this object.
 */
package pritania.ccmp.portal.module.offering.model.queryaccount;

import pritania.ccmp.portal.common.model.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

public class QueryAccountVo extends BaseEntity {

    @ApiModelProperty("查询Id")
    @NotEmpty(message = "acctQryId不能为空,且必须为数字")
    private String acctQryId;

    @ApiModelProperty("查询对象类型")
    @NotNull(message = "acctQryType不能为空")
    private String acctQryType;

    /**
     * Carries no constraint and is set separately from the two query fields.
     */
    private String custId;

    public String getAcctQryId() {
        return acctQryId;
    }

    public void setAcctQryId(String acctQryId) {
        this.acctQryId = acctQryId;
    }

    public String getAcctQryType() {
        return acctQryType;
    }

    public void setAcctQryType(String acctQryType) {
        this.acctQryType = acctQryType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public String toString() {
        // Prints acctQryId and acctQryType.
        return "QueryAccountVo{" +
                "acctQryId='" + acctQryId + '\'' +
                ", acctQryType='" + acctQryType + '\'' +
                '}';
    }
}
