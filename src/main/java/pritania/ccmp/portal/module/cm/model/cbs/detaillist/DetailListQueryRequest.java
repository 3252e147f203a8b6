/*
 * Holds the query parameters for a number's detail list over a time window, together with paging
 * fields; Lombok generates accessors.
 */
package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

@Data
public class DetailListQueryRequest {
    private String msisdn;
    /*
        设置时间的pattern 为yyyyMMddHHmmss
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyyMMddHHmmss")
    private Date startTime;
    /*
        设置时间的pattern 为yyyyMMddHHmmss
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyyMMddHHmmss")
    private Date endTime;
    /**
     * The int paging fields default to 0, while this Long stays null when it is not set.
     */
    private Long totalCDRNum;
    private int beginRowNum;
    private int fetchRowNum;
}
