/*
 * Cumulative usage for one accumulation type: an amount plus the begin and end dates it covers.
 */
package pritania.ccmp.portal.module.cm.model.cbs;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 *  实例累计量
 */
@Data
public class AccmUsage {

    /**
     *  累计量类型编码
     */
    private String accmTypeCode;

    private BigDecimal amount;

    private Date beginDate;

    private Date endDate;
}
