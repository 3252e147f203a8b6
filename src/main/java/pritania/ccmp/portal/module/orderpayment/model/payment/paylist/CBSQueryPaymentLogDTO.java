/*
 * Paging fields fetchRowNum and beginRowNum default to 0, while totalRowNum stays null until set.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.paylist;

import lombok.Data;

/**
 * CBS缴费记录查询请求数据
 */
@Data
public class CBSQueryPaymentLogDTO {

    private String accountCode;

    private String startTime;

    private String endTime;

    private int fetchRowNum;

    private Long totalRowNum;

    private int beginRowNum;
}
