package pritania.ccmp.portal.module.orderpayment.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @描述： 账户基本信息操作类
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CmAccountDTO
{

	// Fields

	/**
	 * 平台编号
	 */
	private String beId;

	/**
	 * 客户编号
	 */
	private String custId;

	/**
	 * 账户编号
	 */
	private String acctId;

	/**
	 * 账户号码
	 */
	private String acctCode;

	/**
	 * 账户名字
	 */
	private String acctName;

	/**
	 * 账户等级
	 */
	private String acctType;

	/**
	 * 账户类型
	 */
	private String acctClass;

	/**
	 * 支付方式
	 */
	private String paymentType;

	/**
	 * 父账户编号
	 */
	private String pAcctId;

	/**
	 * 帐户当前状态
	 */
	private String status;

	/**
	 * 帐户当前状态原因标识
	 */
	private String statusReason;

	/**
	 * 帐户当前状态生效时间
	 */
	private String statusTime;

	/**
	 * 账户创建时间
	 */
	private String createTime;

	/**
	 * 账户最后修改时间
	 */
	private String modifyTime;

	/**
	 * 催缴标志
	 */
	private String dunningFlag;

	/**
	 * 账单语言
	 */
	private String billingLang;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 帐期类型标识
	 */
	private String billCycleTypeId;

	/**
	 * 账户所属责任人角色类型
	 */
	private String ownerPartyRoleType;

	/**
	 * 账户所属责任人角色编号
	 */
	private String ownerPartyRoleId;

	/**
	 * CCMP记录操作人员
	 */
	private String operCode;

	/**
	 * 预留字段
	 */
	private String exField5;

	/**
	 * 预留字段
	 */
	private String exField4;

	/**
	 * 预留字段
	 */
	private String exField3;

	/**
	 * 预留字段
	 */
	private String exField2;

	/**
	 * 预留字段
	 */
	private String exField1;

}
