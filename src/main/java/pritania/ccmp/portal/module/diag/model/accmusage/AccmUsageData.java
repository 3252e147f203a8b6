/*
 * Wraps the list of usage items returned by an accumulation query.
 */
package pritania.ccmp.portal.module.diag.model.accmusage;

import lombok.Data;
import java.util.List;

/**
 * 累计量查询结果数据
 */
@Data
public class AccmUsageData {

    private List<AccmUsageInfo> accmUsageList;
}
