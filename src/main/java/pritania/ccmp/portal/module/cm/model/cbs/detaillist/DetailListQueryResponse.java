/*
 * Holds a paged detail-list result: the counts and row window, with summary and per-record lists
 * that stay null until set.
 */
package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import lombok.Data;

import java.util.List;

@Data
public class DetailListQueryResponse {
    private int totalCDRNum;
    private int beginRowNum;
    private int fetchRowNum;
    private List<CdrSummary> cdrSummary;
    private List<CdrInfo> cdrInfo;
}
