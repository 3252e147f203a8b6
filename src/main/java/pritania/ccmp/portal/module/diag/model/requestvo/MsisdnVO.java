/*
 * Request body with a single msisdn that must be non-blank under any of six validation groups,
 * from queryDeploy through sendTestSms. The field is public and is also exposed through a getter
 * and setter.
 */
package pritania.ccmp.portal.module.diag.model.requestvo;

import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

public class MsisdnVO {
	
	@ApiModelProperty(value = "卡号",required = true)
	@NotBlank(message="${diag.cardinfo.msisdnNotNull}",groups={GroupDiag.queryDeploy.class,GroupDiag.getCommuCardStatusByNum.class,GroupDiag.querySessionInfo.class,
														GroupDiag.queryDataRecord.class,GroupDiag.querySmsWhilte.class,GroupDiag.sendTestSms.class})
	public String msisdn;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	
}
