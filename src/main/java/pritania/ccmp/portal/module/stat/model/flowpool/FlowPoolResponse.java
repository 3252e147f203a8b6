/*
 * Lombok @Data result holder pairing a subscriber key with its list of AccmUsageInfo entries and a
 * Float total.
 */
package pritania.ccmp.portal.module.stat.model.flowpool;

import java.util.List;

import lombok.Data;

/**
 * Package:pritania.ccmp.portal.module.stat.model.flowpool
 * className:FlowPoolResponse
 **/
@Data
public class FlowPoolResponse {
    private List<AccmUsageInfo> accmUsageList;

    private String subscriberKey;

    private Float totalAmount;
}
