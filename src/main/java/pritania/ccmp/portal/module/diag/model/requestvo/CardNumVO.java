/*
 * Request body carrying one card number, which its Swagger description allows to be an msisdn,
 * iccid or imsi. The blank check applies only when validation runs with the getCardInfoByNum
 * group.
 */
package pritania.ccmp.portal.module.diag.model.requestvo;

import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

public class CardNumVO {
	
	@ApiModelProperty(value = "物联卡号码:msisdn/iccid/imsi",required = true)
	@NotBlank(message="${diag.cardinfo.cardNotNull}",groups={GroupDiag.getCardInfoByNum.class})
	public String cardNum;

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	} 
	
}
