/*
 * Status change for one number, with business entity and customer ids.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import lombok.Data;

/**
 * 单卡状态变更请求
 */
@Data
public class RequestUpdateStatusDTO {

	private String msisdn;

	/** 目标状态 */
	private String status;

	private String beId;

	private String custId;
}
