/*
 * Row returned by SuggestMapper.queryFaultNumberInfo; Lombok generates its accessors.
 */
package pritania.ccmp.service.module.suggest.model.vo;

import lombok.Data;

@Data
public class FaultNumberVO {
    private String beId;
    private String regionId;
    private String custId;
    private String custName;
    private String msisdn;
}
