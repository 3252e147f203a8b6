/*
 * Start and end bounds of a query, held as strings rather than numbers.
 */
package pritania.ccmp.portal.module.profession.model.common;

import lombok.Data;

/**
 * 业务办理查询条件，时间为毫秒数
 */
@Data
public class ProfessionListReq {

    private String startTime;

    private String endTime;
}
