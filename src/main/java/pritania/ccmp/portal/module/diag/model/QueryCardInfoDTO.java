/*
 * Basic card data from CRM: number, ICCID, IMSI, customer, subscriber name, status with its time,
 * activation and open dates, and offer name.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * CRM卡基本信息
 */
@Data
public class QueryCardInfoDTO {

    private String msisdn;

    private String iccid;

    private String imsi;

    private String custId;

    private String subsName;

    private String status;

    private String statusTime;

    private String activeDate;

    private String openTime;

    private String offerName;
}
