/*
 * Lombok holder for SIM card totals and for this month's additions and cancellations, all kept as
 * strings.
 */
package pritania.ccmp.portal.module.infopanel.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class SIMCardCountVO implements Serializable {

    /** SIM卡数量 */
    private String simCardCount;

    /** 本月新增 */
    private String monthAdd;

    /** 本月注销 */
    private String monthElimination;
}
