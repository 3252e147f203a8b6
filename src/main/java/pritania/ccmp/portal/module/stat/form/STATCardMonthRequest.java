/*
 * Customer id plus start and end dates for a monthly card statistics query, all held as strings.
 */
package pritania.ccmp.portal.module.stat.form;

import lombok.Data;

@Data
public class STATCardMonthRequest {

    private String custId;

    private String startDate;

    private String endDate;
}
