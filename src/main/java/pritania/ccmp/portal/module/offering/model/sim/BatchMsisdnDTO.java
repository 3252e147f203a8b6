/*
 * Card row for batch actions: subscriber id, number, ICCID, IMSI, status, network type, activation
 * and open dates, remark.
 */
package pritania.ccmp.portal.module.offering.model.sim;

import lombok.Data;

/**
 * 可批量操作的卡
 */
@Data
public class BatchMsisdnDTO {
    private String subsId;
    private String msisdn;
    private String iccid;
    private String imsi;
    private String status;
    private String netType;
    private String activeDate;
    private String openTime;
    private String remark;
}
