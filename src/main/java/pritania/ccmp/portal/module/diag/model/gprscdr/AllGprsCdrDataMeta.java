/*
 * Payload for a number's GPRS records in a time window, paged by begin row and fetch row count.
 */
package pritania.ccmp.portal.module.diag.model.gprscdr;

import lombok.Data;

/**
 * 所有GPRS话单查询请求数据，时间为yyyyMMddHHmmss
 */
@Data
public class AllGprsCdrDataMeta {

    private String msisdn;

    private String startTime;

    private String endTime;

    private Long totalCDRNum;

    private int beginRowNum;

    private int fetchRowNum;
}
