/*
 * Holds one account notification for the API: account name, plus balance, arrears and top-up
 * amounts kept as strings, and the time the rule fired; Lombok @Data generates the accessors.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 账户通知信息
 */
@Data
public class NotifyAcctDetailsVO {

    @ApiModelProperty("账户名")
    private String acctName;

    @ApiModelProperty("账户余额")
    private String balance;

    @ApiModelProperty("欠费金额")
    private String arrearsMoney;

    @ApiModelProperty("缴费充值金额")
    private String paymentMoney;

    @ApiModelProperty("规则触发时间")
    private Date occurrenceTime;

}
