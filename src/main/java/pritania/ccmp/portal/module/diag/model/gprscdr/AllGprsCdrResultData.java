/*
 * Total record count as a string, plus the page of records returned.
 */
package pritania.ccmp.portal.module.diag.model.gprscdr;

import lombok.Data;
import java.util.List;

/**
 * 所有GPRS话单查询结果数据
 */
@Data
public class AllGprsCdrResultData {

    private String totalCDRNum;

    private List<AllGprsCdrResultCardInfoNode> cdrInfo;
}
