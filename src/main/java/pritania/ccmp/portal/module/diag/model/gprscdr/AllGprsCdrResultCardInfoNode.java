/*
 * Start and end times of one record, with its list of volume entries and its list of extra
 * code/value properties.
 */
package pritania.ccmp.portal.module.diag.model.gprscdr;

import lombok.Data;
import java.util.List;

/**
 * 一条GPRS话单
 */
@Data
public class AllGprsCdrResultCardInfoNode {

    private String startTime;

    private String endTime;

    private List<AllGprsCdrResultVolumeInfo> volumeInfo;

    private List<AllGprsCdrResultProperty> additionalProperty;
}
