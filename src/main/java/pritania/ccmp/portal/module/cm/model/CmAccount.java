/*
 * Holds one account record (codes, ids, name, type, class, payment type, parent account, status
 * and timestamps), extends BaseEntity and is serializable. The range checks on acctType and
 * acctClass run only when the GetCmAccountByType group is validated, and a null value passes them.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.model.BaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString here, and without callSuper its equals
 * and hashCode compare only the fields declared in this class, not those inherited from
 * BaseEntity.
 */
@Data
public class CmAccount extends BaseEntity implements Serializable {
    /**
     * 账户编码
     */
    private String acctCode;
    private String beId;
    /**
     * 客户id
     */
    private BigDecimal custId;
    /**
     * 账户ID
     */
    private BigDecimal acctId;
    /**
     * 账户名称
     */
    private String acctName;
    /**
     * 账户类型(支付账户、记账账户、资金账户、结算账户)
     */
    @Min(value = -1, message = "acctType:1 支付账户,2 记账账户，3 资金账户 ，4 结算账户", groups = pritania.ccmp.portal.module.cm.validate.CmAccount.GetCmAccountByType.class)
    @Max(value = 4, message = "acctType:1 支付账户,2 记账账户，3 资金账户 ，4 结算账户", groups = pritania.ccmp.portal.module.cm.validate.CmAccount.GetCmAccountByType.class)
    private Integer acctType;
    /**
     * 账户性质(正式账户、测试账户)
     */
    @Min(value = -1, message = "acctClass:1为正式账户，2为测试账户", groups = pritania.ccmp.portal.module.cm.validate.CmAccount.GetCmAccountByType.class)
    @Max(value = 2, message = "acctClass:1为正式账户，2为测试账户", groups = pritania.ccmp.portal.module.cm.validate.CmAccount.GetCmAccountByType.class)
    private Integer acctClass;
    /**
     * 付费类型
     */
    private Short paymentType;
    /**
     * 父账户id
     */
    private BigDecimal pAcctId;
    /**
     * 状态
     */
    private Short status;
    /**
     * 状态时间
     */
    private Date statusTime;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 修改时间
     */
    private Date modifyTime;
    /**
     * 备注
     */
    private String remark;

}
