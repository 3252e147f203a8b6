/*
 * A number's card status code and description, plus text for a failed status lookup.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * 卡状态（CRM）
 */
@Data
public class QueryCardStatus {

    private String msisdn;

    private String cardStatus;

    private String cardStatusDesc;

    private String statusErrorDesc;
}
