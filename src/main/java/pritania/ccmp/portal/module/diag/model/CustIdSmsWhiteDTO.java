/*
 * One whitelisted SMS number of a customer, with its creation time as text.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * 客户的短信白名单号码
 */
@Data
public class CustIdSmsWhiteDTO {

    private String custId;

    private String custCode;

    private String msisdn;

    private String createTime;
}
