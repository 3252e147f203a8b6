/*
 * Holds one application's details as a serializable response body whose fields Swagger documents
 * through their annotations. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString from these fields, so the class has no hand-written behaviour.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "查询应用详细信息返回类", description = "查询应用详细信息返回类")
@Data
public class OMAppInfoDetailResponse implements Serializable {
	/**
	 * Fixed so that Java serialization stays compatible; changing it makes earlier serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 3570786059334076573L;

	@ApiModelProperty(value = "应用ID")
	private String appId;

    @ApiModelProperty(value = "应用名称")
	private String appName;

    /**
     * The code is held as a String, so callers compare against "1" or "2" rather than numbers.
     */
    @ApiModelProperty(value = "服务类型\n" +
			"业务属性是自有业务还是第三方业务类型（用于判断是否对该业务消息作白名单的鉴权）1—自有业务；\n" +
			"2—第三方业务 一期只做2")
	private String serviceType;

    @ApiModelProperty(value = "应用类型 1：集成应用类，采用标准的WMMP协议；\n" +
			"2：企业自建应用，使用WMMP协议；一期只做2")
	private String appType;

    @ApiModelProperty(value = "企业签名")
	private String compSign;

    @ApiModelProperty(value = "省份编码")
	private String beId;

    @ApiModelProperty(value = "联系人")
	private String contacts;

    @ApiModelProperty(value = "联系电话")
	private String contactsPhone;

    @ApiModelProperty(value = "短信接入码")
	private String smsAccessNo;

	@ApiModelProperty(value = "管理平台发送短信和彩信时使用的企业代码。如果有短信彩信的接入需求，此项为必填。")
	private String vaspId;

	/**
	 * A list, so one application can carry several service codes.
	 */
	@ApiModelProperty(value = "业务代码	对应CMPP中的Service_Id")
	private List<String> smsVasId;

	@ApiModelProperty(value = "应用平台IP	用于IP鉴权")
	private String clientIP;

	@ApiModelProperty(value = "短信流量控制	限制每秒不超过的条数")
	private Long smsFlow;

	@ApiModelProperty(value = "业务网关登录用户名")
	private String userName;

	@ApiModelProperty(value = "业务网关登录密码")
	private String password;

	/**
	 * The boxed Long can be null, which is distinct from 0 (0 is documented as meaning no limit),
	 * so readers should check for null before unboxing.
	 */
	@ApiModelProperty(value = "每日下发短信的最大条数	每日下发的最大条数，0表示不限制")
	private Long maxItemPerDay;

	@ApiModelProperty(value = "每月下发短信的最大条数	每月下发的最大条数，0表示不限制。\n" +
			"如果是预付费业务，每月下发的最大条数通过“EC业务预付费信息”进行变更，此处将不能变更。")
	private Long maxItemPerMon;

	/**
	 * The elements reuse the request type, so the same time-span shape serves both input and this
	 * response.
	 */
	@ApiModelProperty(value = "短彩不允使用下发时间限制许下发时间段列表	（含多组数据，每组数据的内容：序号、起始时间、截止时间）\n" +
			"如果没有此节点，则时间段不进行限制；如有时间段列表，最多4个时间段，时间段之间不能有交叉和包含。")
	private List<OMInvalidTimeSpanRequest> invalidTimeSpanList;

	@ApiModelProperty(value = "白名单长度限制倍数")
	private Long whiteLimitMultiple;

	@ApiModelProperty(value = "白名单长度限制数量	集团的物联卡数量为0时，直接设置白名单上限")
	private Long whiteLimitNum;

	@ApiModelProperty(value = "白名单自然月允许删除总量百分比	比如30% 即传30。")
	private Long whiteAllowDelPrecent;

	@ApiModelProperty(value = "每日白名单例外下发短信最大条数")
	private Long whiteExcMaxNumMsg;

	@ApiModelProperty(value = "应用状态 1:启用中 2：停用中")
	private String status;

	@ApiModelProperty(value = "客户（提供商）名称")
	private String custName;

	@ApiModelProperty(value = "客户编码（提供商编码）")
	private String custId;

	/**
	 * A two-digit String code, so "01" and "1" are different values when compared.
	 */
	@ApiModelProperty(value = "客户（提供商编码）类型	01:省公司\n" +
			"02：集团客户\n" +
			"默认01")
	private String custType;

	@ApiModelProperty(value = "省份名称")
	private String beName;

	@ApiModelProperty(value = "地市编码")
	private String regionId;

	@ApiModelProperty(value = "地市名称")
	private String regionName;
}
