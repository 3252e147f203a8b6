/*
 * Row of four strings. Lombok supplies accessors, equals, hashCode and toString over all of them.
 */
package pritania.ccmp.portal.module.lifecycle.model.crm;

import lombok.Data;

/**
 * 批量变更文件中的一行：号码、当前状态、目标状态，校验失败时带原因
 */
@Data
public class CardStatusChange {

    private String msisdn;

    private String fromStatus;

    private String toStatus;

    private String reason;
}
