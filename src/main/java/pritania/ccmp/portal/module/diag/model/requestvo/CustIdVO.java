/*
 * Request body holding the customer id for an enterprise whitelist query.
 */
package pritania.ccmp.portal.module.diag.model.requestvo;

import javax.validation.constraints.NotBlank;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

/**
 * 企业白名单查询参数
 */
@Data
public class CustIdVO {

	/**
	 * The blank check runs only when validation uses the queryCustIdSmsWhite group.
	 */
	@ApiModelProperty(value = "客户ID",required = true)
	@NotBlank(message="${auth.User.ECNotNull}",groups={GroupDiag.queryCustIdSmsWhite.class})
	private String custId;
}
