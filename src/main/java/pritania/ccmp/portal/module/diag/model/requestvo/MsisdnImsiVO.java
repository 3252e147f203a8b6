/*
 * Request body pairing an msisdn with an imsi. The same five validation groups require both
 * fields, so they are always checked together.
 */
package pritania.ccmp.portal.module.diag.model.requestvo;

import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

public class MsisdnImsiVO {
	
	@ApiModelProperty(value = "msisdn号码",required = true)
	@NotBlank(message="${diag.cardinfo.msisdnNotNull}",groups={GroupDiag.queryNetworkStatus.class,GroupDiag.queryOnOffStatus.class,
														GroupDiag.querySimInteractInfo.class,GroupDiag.resetService.class,GroupDiag.cancleNum.class})
	public String msisdn;
	
	@ApiModelProperty(value = "imsi号码",required = true)
	@NotBlank(message="${diag.cardinfo.imsiNotNull}",groups={GroupDiag.queryNetworkStatus.class,GroupDiag.queryOnOffStatus.class,
														GroupDiag.querySimInteractInfo.class,GroupDiag.resetService.class,GroupDiag.cancleNum.class})
	public String imsi;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
}
