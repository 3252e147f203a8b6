/*
 * Code/value pair carried as an extra property of a detail record.
 */
package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import lombok.Data;

/**
 * 附加属性
 */
@Data
public class AdditionalProperty {

    private String code;

    private String value;
}
