/*
 * Holds an msisdn and a date string, both required to be non-blank when validated under the
 * queryTestSmsHistory group and unchecked otherwise.
 */
package pritania.ccmp.portal.module.diag.model.requestvo;

import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 测试短信历史查询参数
 */
public class MsisdnQuerydateVO {
	

	// 卡号
	@ApiModelProperty(value = "msisdn号码",required = true)
	@NotBlank(message="${diag.cardinfo.msisdnNotNull}",groups={GroupDiag.queryTestSmsHistory.class})
	public String msisdn;
	// 查询日期
	@ApiModelProperty(value = "查询日期",required = true)
	@NotBlank(message="${diag.querytestsms.dateNotNull}",groups={GroupDiag.queryTestSmsHistory.class})
	private String queryDate;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getQueryDate() {
		return queryDate;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}
	
	@Override
	public String toString() {
		return "MsisdnQuerydate [msisdn=" + msisdn + ", queryDate="
				+ queryDate + "]";
	}
	
}
