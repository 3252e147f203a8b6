package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.common.Dictionary;
import pritania.ccmp.portal.common.DictionaryField;
import pritania.ccmp.portal.common.DictionaryGroupNames;
import pritania.ccmp.portal.module.communication.dto.account.Account;
import pritania.ccmp.portal.module.communication.dto.customer.Customer;
import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstance;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.CardPhysicalType;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ResType;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.SubscriberProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 用户信息DTO
 * @see pritania.ccmp.portal.module.communication.dto.subscriber.enums.SubscriberProperty
 */
@Dictionary
@Data
public class Subscriber {
	
	/**
	 * 用户ID
	 */
	private BigDecimal subsId;

	/**
	 * 用户号码，MSISDN
	 */
	private String msisdn;

	/**
	 * 业务实例ID
	 */
	@DictionaryField(groupName = DictionaryGroupNames.BEID)
	private String beId;

	/**
	 * ICCID
	 */
	private String iccid;

	/**
	 * IMSI
	 */
	private String imsi;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 客户信息
	 */
	private Customer customer;

	/**
	 * IMEI
	 */
	private String imei;

	/**
	 * 账号信息
	 */
	private Account account;

	/**
	 * 资源类型
	 */
	private ResType resType;

	/**
	 * 网络类型
	 */
	private SubscriberProperty.NetTypeEnum netType;

	/**
	 * 卡物理类型
	 */
	private CardPhysicalType cardPhysicalType;

	/**
	 * 卡在线状态(ENUM)
	 */
	private SubscriberProperty.CardOnlineStatusEnum onlineStatus;

	/**
	 * 卡生命周期状态(ENUM)
	 */
	private SubscriberProperty.CardLifeCycleStatusEnum cardLifeCycleStatus;

	/**
	 * 产品服务实例
	 */
	private List<OfferingInstance> offeringInst;

	/**
	 * 用户业务状态信息
	 */
	private SubsServiceStatus serviceInfo;

	/**
	 * 白卡激活时间
	 */
	private Date activeDate;

	/**
	 * 业务生效时间
	 */
	private Date effectDate;

	/**
	 * 业务失效时间
	 */
	private Date expiryDate;

	/**
	 * 上次开机时间
	 */
	private Date openTime;

	/**
	 * 卡生命周期状态变化时间
	 */
	private Date cardLifeCycleStatusDate;

	/**
	 * 流量总量
	 */
	private BigDecimal dataAmount;

	/**
	 * 短信总量
	 */
	private BigDecimal smsAmount;

	/**
	 * 卡在线状态
	 */
	@Deprecated
	private String isOnLine;
}
