/*
 * One data session row: begin and end time, usage and region, all strings.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * 数据通信记录
 */
@Data
public class DataRecord {

    private String beginDate;

    private String endDate;

    private String dataUsage;

    private String region;
}
