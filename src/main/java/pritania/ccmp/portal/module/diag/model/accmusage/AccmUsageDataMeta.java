/*
 * Request payload: the number and the accumulation type code to query.
 */
package pritania.ccmp.portal.module.diag.model.accmusage;

import lombok.Data;

/**
 * 累计量查询请求数据
 */
@Data
public class AccmUsageDataMeta {

    private String msisdn;

    private String accmTypeCode;
}
