/*
 * Payment record query criteria, with the inherited beId and custId included in equality. Start
 * and end times are unparsed text, and userType is not checked here.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.paylist;

import lombok.EqualsAndHashCode;
import lombok.Data;
import pritania.ccmp.portal.module.orderpayment.model.BaseUserDTO;

/**
 * 缴费记录查询条件：userType 1号卡 2账户
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPaymentDTO extends BaseUserDTO {

    private String accountName;

    private String accountId;

    private String userType;

    private String accountCode;

    private String startTime;

    private String endTime;
}
