/*
 * Report filter: an ecid plus month and week date strings.
 */
package pritania.ccmp.portal.module.diag.model.machinecard;

import lombok.Data;

/**
 * 机卡分离报表查询条件
 */
@Data
public class MachineCardVO {

    private String ecid;

    private String monthDate;

    private String weekDate;
}
